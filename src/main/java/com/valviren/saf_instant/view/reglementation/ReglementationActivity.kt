/*
 * Shows a challenge's regulation as a PDF. It reads the challenge id from the launching intent,
 * asks the view model for the regulation and observes the view model's LiveData body. A non-null
 * body is copied into a file in the cache directory and loaded into the PDF viewer. A null body
 * shows an alert instead. Of the action bar's buttons, only close does anything: it finishes the
 * activity.
 */
package com.valviren.saf_instant.view.reglementation

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.github.barteksc.pdfviewer.PDFView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.widget.actionbar.ActionbarView
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.app.SIBaseActivity
import java.io.File
import javax.inject.Inject
import okhttp3.ResponseBody

class ReglementationActivity : SIBaseActivity() {
    //region PROPERTIES

    private lateinit var mViewModel: ReglementationViewModel

    /**
     * -1 means no id: onCreate calls finish when the extra is absent or holds -1.
     */
    private var mChallengeId: Int = -1

    /**
     * Must be injected before onCreate builds the view model from it.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    //endregion


    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reglementation)

        // Scoped to this activity, so the same view model and its last body survive a
        // configuration change.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ReglementationViewModel::class.java)

        val vActionBar: ActionbarView = findViewById(R.id.vActionBar)
        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onBackPressed() {
            }

            override fun onClosePressed() {
                finish()
            }

            override fun onSearchPressed() {
            }

            override fun onAccountPressed() {
            }
        })

        if (intent.hasExtra(ARG_CHALLENGE_ID)) {
            mChallengeId = intent.getIntExtra(ARG_CHALLENGE_ID, -1)
        } else {
            finish()
        }

        if (mChallengeId == -1) {
            finish()
        }

        // LiveData resends the last body after recreation, so the file is loaded again. A failed
        // request sends no body.
        mViewModel.responseBody.observe(this, Observer { response ->
            if (response == null) displayReglementationError() else dowloadAndDisplayRegulation(response)
        })

        // Call server
        mViewModel.challengeRegulation(mChallengeId)
    }

    //endregion

    //region

    private fun dowloadAndDisplayRegulation(responseBody: ResponseBody) {
        // Every challenge uses the same file name, so each new download overwrites the previous
        // one.
        val file = File(cacheDir, "saf-instant-regulation.pdf")

        // use closes both streams even when the copy throws. A body resent after recreation was
        // already read into the file, which is kept.
        if (!responseBody.source().exhausted()) {
            responseBody.byteStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }

        // The viewer reads from the cached file, not from the response stream, so a resent,
        // already read body still shows the PDF.
        val pdfView: PDFView = findViewById(R.id.vWrapperPdf)
        pdfView.fromFile(file)
                .enableAntialiasing(true)
                .load()
    }

    private fun displayReglementationError() {
        showAlertMessage(getString(R.string.reglementation_text_error_not_found))
    }

    //endregion

    //region COMPANION OBJECT

    companion object {
        /**
         * Key of the Int extra that the launching intent must carry.
         */
        val ARG_CHALLENGE_ID = "ARG_CHALLENGE_ID"
    }

    //endregion

}
