/*
 * Shows the signed-in account's entry for a challenge passed in the launching intent, and lets the
 * user delete that entry while submissions are open. onCreate reads the challenge and sets the
 * delete button and notice visibility from the challenge and submission states. It then fills the
 * date and vote count from the account participation, or shows pending text when there is none. A
 * ViewEntryViewModel, built through the injected factory, reports connection status and the delete
 * result through LiveData. A tap on delete shows progress until that result arrives, and a
 * non-null result logs an analytics screen and closes the activity.
 */
package com.valviren.saf_instant.view.viewentry

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.CHALLENGE_STATE
import com.valviren.saf_instant.component.constants.PARTICIPATION_STATE
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.view.app.SIBaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_view_entry.*

class ViewEntryActivity: SIBaseActivity() {

    companion object {
        /**
         * Intent extra key under which the caller must put a Parcelable Challenge; if it is
         * missing, the non-null assertion in onCreate throws a NullPointerException.
         */
        const val ARG_CHALLENGE = "ARG_CHALLENGE"
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mViewModel: ViewEntryViewModel
    private lateinit var mChallenge: Challenge
    private var mAccountIsConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_entry)
        // Reading mViewModelFactory here needs injection to have set it already, since an unset
        // lateinit throws UninitializedPropertyAccessException.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ViewEntryViewModel::class.java)
        mChallenge = intent.getParcelableExtra(ARG_CHALLENGE)!!

        // Example: a SUBMISSION challenge whose submit state is PENDING shows the delete button
        // and hides the notice, while the same challenge in VOTING shows the notice instead;
        // UPCOMING and PREPARING only hide the button and leave vTextDelete as the layout sets it.
        when (mChallenge.stateChallenge()) {
            CHALLENGE_STATE.UPCOMING -> {
                vBtnDeleteEntry.visibility = View.GONE
            }
            CHALLENGE_STATE.PREPARING -> {
                vBtnDeleteEntry.visibility = View.GONE
            }
            CHALLENGE_STATE.SUBMISSION -> {
                when (mChallenge.submitState()) {
                    PARTICIPATION_STATE.AVAILABLE -> {
                        vTextDelete.visibility = View.GONE
                        vBtnDeleteEntry.visibility = View.VISIBLE
                    }
                    PARTICIPATION_STATE.PENDING -> {
                        vTextDelete.visibility = View.GONE
                        vBtnDeleteEntry.visibility = View.VISIBLE

                    }
                    PARTICIPATION_STATE.NONE -> {
                        vTextDelete.visibility = View.VISIBLE
                        vBtnDeleteEntry.visibility = View.GONE
                    }
                }
            }
            CHALLENGE_STATE.MODERATION -> {
                vTextDelete.visibility = View.VISIBLE
                vBtnDeleteEntry.visibility = View.GONE
            }
            CHALLENGE_STATE.VOTING -> {
                vTextDelete.visibility = View.VISIBLE
                vBtnDeleteEntry.visibility = View.GONE
            }
            CHALLENGE_STATE.RESULT -> {
                vTextDelete.visibility = View.VISIBLE
                vBtnDeleteEntry.visibility = View.GONE
            }
            CHALLENGE_STATE.CLOSED -> {
                vTextDelete.visibility = View.VISIBLE
                vBtnDeleteEntry.visibility = View.GONE
            }
        }

        // Progress starts hidden and is shown only while a delete request is running.
        vProgress.visibility = View.GONE

        mViewModel.statusConnection.observe(this, Observer {
            // Only the two LOGGED statuses count as connected; any other value sets the flag to
            // false.
            mAccountIsConnected =  it == STATUS_CONNECTION.LOGGED || it == STATUS_CONNECTION.LOGGED_FACEBOOK
        })
        // Requests a fresh status; the result arrives later through the observer above.
        mViewModel.statusConnection()

        // On a null response the progress is hidden and the button restored so the user can retry;
        // on success the button is also made visible just before finish closes the screen.
        mViewModel.deleteResponse.observe(this, Observer { response ->
            vProgress.visibility = View.GONE
            vBtnDeleteEntry.visibility = View.VISIBLE
            response?.let {
                mAnalyticsFactory.logScreen(this@ViewEntryActivity,"SafChallenge-ParticipationSupprimee")
                finish()
            }
        })

        //ActionBarView
        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onBackPressed() {
                this@ViewEntryActivity.onBackPressed()
            }

            override fun onAccountPressed() {}

            override fun onClosePressed() {}

            override fun onSearchPressed() {}

        })


        //On affiche les informations
        val part = mChallenge.accountParticipation()
        if (part != null) {
            vImageViewPlayer.visibility = View.VISIBLE
            vTextSubmissionPending.visibility = View.GONE
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            // Date and time both come from the same part.date() value, formatted as dd/MM/yyyy and
            // 24-hour HH:mm in the device locale.
            vTextDate.text = getString(R.string.add_entry_import_date, dateFormat.format(part.date()),timeFormat.format(part.date()))

            //On affiche le nombre de votes
            if(part.count() <= 1) {
                // Counts of 0 and 1 use the singular string; 2 and above use the plural one.
                vTextVote.text = getString(R.string.view_entry_text_nb_vote, part.count())
            } else {
                vTextVote.text = getString(R.string.view_entry_text_nb_votes, part.count())
            }
        } else {
            vImageViewPlayer.visibility = View.GONE
            vTextSubmissionPending.visibility = View.VISIBLE
            //On affiche le nombre de votes
            vTextVote.text = getString(R.string.view_entry_text_nb_vote, 0)
            // With no participation, the vote line shows zero and both the date and pending views
            // show the same pending string.
            vTextDate.text = getString(R.string.view_entry_text_pending)
            vTextSubmissionPending.text = getString(R.string.view_entry_text_pending)
        }
        //Vidéo player

        vWrapperVideo.setOnClickListener {
            // Reads the participation again at click time, so a tap does nothing when there is
            // none.
            val p = mChallenge.accountParticipation()
            if (p != null) {
                goToVideo(p.video())
            }
        }

        //Delete entry
        vBtnDeleteEntry.setOnClickListener {
            // Hiding the button blocks a second tap while the request runs; the deleteResponse
            // observer restores it.
            vProgress.visibility = View.VISIBLE
            vBtnDeleteEntry.visibility = View.GONE
            mViewModel.deleteParticipation(mChallenge)
        }

    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen logs it again.
        mAnalyticsFactory.logScreen(this, "SafChallenge-MaParticipation")

    }
}
