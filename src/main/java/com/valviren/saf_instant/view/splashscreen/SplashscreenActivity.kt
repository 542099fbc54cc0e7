package com.valviren.saf_instant.view.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.valviren.saf_instant.R
import com.valviren.saf_instant.view.app.SIBaseActivity
import javax.inject.Inject

/**
 * مرحلة في بداية التطبيق
 */
class SplashscreenActivity : SIBaseActivity() {

    private lateinit var mViewModel: SplashscreenViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    private val mHandler = Handler(Looper.getMainLooper())
    private val mGoToHome = Runnable { goToHome() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splashscreen)
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SplashscreenViewModel::class.java)

        handleDeeplink(intent)
    }

    private fun handleDeeplink(intent: Intent?) {
        val action: String? = intent?.action
        val data: Uri? = intent?.data

        // If there is not deeplink, show splashscreen then go to home
        if (action == null || action != Intent.ACTION_VIEW) {
            // Not a VIEW intent (or no intent at all): the splashscreen stays for 3000 ms on the
            // main looper before going home; leaving the screen first cancels it.
            mHandler.postDelayed(mGoToHome, 3000)
        } else {
            // A VIEW intent goes home at once, but only when its host matches the post-share
            // deeplink and it has at least one path segment. Any other VIEW intent goes home
            // after the same delay.
            if (data != null && data.host == getString(R.string.app_deeplink_post_share)) {
                val paths = data.pathSegments
                if (paths.isNotEmpty()) {
                    goToHome(intent)
                } else {
                    mHandler.postDelayed(mGoToHome, 3000)
                }
            } else {
                mHandler.postDelayed(mGoToHome, 3000)
            }
        }

        // Clear intent
        intent?.data = null
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(mGoToHome)
        super.onDestroy()
    }

}
