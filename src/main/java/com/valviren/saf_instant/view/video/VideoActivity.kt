/*
 * Plays the video whose URI string comes in the intent under ARG_URI, starting it once prepared
 * and hiding its controls 2000 ms later.
 */
package com.valviren.saf_instant.view.video

import android.net.Uri
import android.os.Bundle
import com.valviren.saf_instant.R
import com.valviren.saf_instant.view.app.SIBaseActivity
import kotlinx.android.synthetic.main.activity_video.*

/**
 * Video activity
 */
class VideoActivity : SIBaseActivity() {

    companion object {
        const val ARG_URI = "ARG_URI"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        val videoUri = intent.getStringExtra(ARG_URI)
        vVideo.setActivity(this)
        vVideo.setVideoURI(Uri.parse(videoUri))

        vVideo.setOnPreparedListener {
            vVideo.start()

            // Hide controls
            Thread(Runnable {
                Thread.sleep(2000)
                // The sleep runs on a separate thread so the UI stays responsive, and hiding comes
                // back to the UI thread, where views must be changed.
                runOnUiThread {
                    vVideo?.hideControls()
                }
            }).start()
        }
    }

}
