/*
 * Shows the current challenge: its dates, prize, step, a countdown to the next deadline and the
 * buttons for entering, viewing an entry, voting and reading the rules. Each resume shows the
 * loading panel, asks the view model for the connection status and the challenge, and the LiveData
 * observers set up once per view then swap in the challenge or no-challenge panel. Two flags
 * filled by observers, connection and profile completeness, are read when buttons are clicked, not
 * when the screen is built. The challenge's step picks one display method, which sets every
 * button's visibility and may start a background countdown thread. That thread is interrupted when
 * a new countdown starts or the view is destroyed.
 */
package com.valviren.saf_instant.view.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.valviren.saf_instant.view.app.SIBaseFragment
import kotlinx.android.synthetic.main.fragment_challenge.*
import javax.inject.Inject

class ChallengeFragment : SIBaseFragment() {
    //region models

    private lateinit var mViewModel: ChallengeViewModel

    /**
     * onCreate reads this factory, so it has to be injected before that call.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    //endregion

    //region value

    private var mTimerThread: Thread? = null

    /**
     * True only for the LOGGED or LOGGED_FACEBOOK status; the action bar and the vote,
     * participation and add-entry buttons read it at click time.
     */
    private var mAccountIsConnected = false
    /**
     * Mirrors the view model's challengeEnable value; a false value makes the buttons show the
     * disabled dialog instead of navigating.
     */
    private var mChallengeEnabled = false

    //endregion

    //region system

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, not to its view, so the same view model and its data outlive a
        // view rebuilt from the back stack.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)[ChallengeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_challenge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added once per view; each resume only asks again.
        initialize()
    }

    override fun onResume() {
        super.onResume()

        // Logging is skipped when there is no hosting activity.
        getSIActivity()?.let {
            mAnalyticsFactory.logScreen(it, "HomeSafChallenge")
        }

        mViewModel.statusConnection()

        // Reset to loading before each request, so a stale challenge or empty panel is not shown
        // while the new answer is pending.
        vWrapperLoading.visibility = View.VISIBLE
        vWrapperChallenge.visibility = View.GONE
        vWrapperNoChallenge.visibility = View.GONE

        // The answer arrives through the challenge or isEmptyList observers registered in
        // initialize.
        mViewModel.retrieveChallenge()
    }

    override fun onDestroyView() {
        // The countdown writes to this view, so it ends with it rather than at its target.
        mTimerThread?.interrupt()
        super.onDestroyView()
    }

    //endregion

    //region initialize

    private fun initialize() {
        // Only the account button acts; back, close and search are left empty for this screen.
        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onAccountPressed() {
                if (mAccountIsConnected) {
                    getSIActivity()?.goToAccount()
                } else {
                    getSIActivity()?.goToSign()
                }
            }

            override fun onBackPressed() {
            }

            override fun onClosePressed() {
            }

            override fun onSearchPressed() {
            }
        })

        // The status may be null, which counts as not connected.
        mViewModel.statusConnection.observe(viewLifecycleOwner, Observer { t ->
            mAccountIsConnected =
                    t != null && (t == STATUS_CONNECTION.LOGGED || t == STATUS_CONNECTION.LOGGED_FACEBOOK)
        })

        mViewModel.challengeEnable.observe(viewLifecycleOwner, Observer { status ->
            mChallengeEnabled = status
        })

        // Only a true value changes the panels; false leaves them as they are until the challenge
        // observer fires.
        mViewModel.isEmptyList.observe(viewLifecycleOwner, Observer { isEmpty ->
            if (isEmpty) {
                vWrapperLoading.visibility = View.GONE
                vWrapperChallenge.visibility = View.GONE
                vWrapperNoChallenge.visibility = View.VISIBLE
            }
        })
        // Each emission rebinds the texts and click listeners, so the listeners always capture the
        // latest challenge object.
        mViewModel.challenge.observe(viewLifecycleOwner, Observer { challenge ->
            vWrapperLoading.visibility = View.GONE
            vWrapperChallenge.visibility = View.VISIBLE
            vWrapperNoChallenge.visibility = View.GONE

            vTextTitle.text = getString(R.string.challenge_title)
            vTextDates.text =
                getString(R.string.challenge_date, challenge.startFormatted(), challenge.endFormatted())
            // An empty prize hides the line. A non-empty prize shows it again with the text.
            if (challenge.prize().isEmpty()) {
                vTextPrize.visibility = View.GONE
            } else {
                vTextPrize.visibility = View.VISIBLE
                vTextPrize.text = getString(R.string.challenge_text_prize, challenge.prize())
            }

            // The vote, participation and add-entry handlers share one rule: not connected shows
            // the connect dialog, connected but not enabled shows the profile dialog, and only
            // both true navigates. Each case is logged.
            vBtnVote.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mAccountIsConnected) {
                        if (mChallengeEnabled) {
                            getSIActivity()!!.goToChallengeVote(challenge)
                        } else {
                            logNotFilledProfile()
                            getSIActivity()?.showDialogChallengeDisable()
                        }
                    } else {
                        logNotConnected()
                        getSIActivity()?.showDialogNotConnected()
                    }
                }
            })
            // Unlike the other buttons, the rules open without any connection or profile check.
            vBtnRegulation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mAnalyticsFactory.eventViewItem()
                    getSIActivity()!!.goToChallengeRegulation(challenge)
                }
            })

            vBtnParticipation.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mAccountIsConnected) {
                        if (mChallengeEnabled) {
                            getSIActivity()!!.goToChallengeViewEntry(challenge)
                        } else {
                            logNotFilledProfile()
                            getSIActivity()?.showDialogChallengeDisable()
                        }
                    } else {
                        logNotConnected()
                        getSIActivity()?.showDialogNotConnected()
                    }
                }
            })

            vBtnAddEntry.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (mAccountIsConnected) {
                        if (mChallengeEnabled) {
                            getSIActivity()?.goToChallengeAddEntry(challenge)
                        } else {
                            logNotFilledProfile()
                            getSIActivity()?.showDialogChallengeDisable()
                        }
                    } else {
                        logNotConnected()
                        getSIActivity()?.showDialogNotConnected()
                    }
                }
            })

            // Each step calls exactly one display method; a step matching none of these seven
            // leaves the state views as the previous emission set them.
            val step = challenge.stateChallenge()
            if (step == CHALLENGE_STATE.UPCOMING) {
                displayUpcoming(challenge)
            } else if (step == CHALLENGE_STATE.PREPARING) {
                displayPreparing(challenge)
            } else if (step == CHALLENGE_STATE.SUBMISSION) {
                displaySubmission(challenge)
            } else if (step == CHALLENGE_STATE.MODERATION) {
                displayModeration(challenge)
            } else if (step == CHALLENGE_STATE.VOTING) {
                displayVoting(challenge)
            } else if (step == CHALLENGE_STATE.RESULT) {
                displayResult(challenge)
            } else if (step == CHALLENGE_STATE.CLOSED) {
                displayClosed(challenge)
            }
        })
    }

    //endregion

    //region tracking

    private fun logNotConnected() {
        // The screen names passed to analytics here label why a participation attempt was refused
        // or confirmed.
        getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "SafChallenge-Participer-SeConnecter") }
    }

    private fun logNotFilledProfile() {
        getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "SafChallenge-Participer-CompleterProfil") }
    }

    private fun logParticipated() {
        getSIActivity()?.let {
            mAnalyticsFactory.logScreen(it, "SafChallenge-Participation-Confirmation")
        }
    }

    //endregion

    //region util

    private fun startTimer(targetTimestamp: Long) {
        // Only one countdown thread may write to the text, so the old one is stopped before the
        // new one starts.
        if (mTimerThread != null) {
            mTimerThread!!.interrupt()
        }
        // Shows again the text that a countdown which reached its target hid.
        vTextRemainingTime.visibility = View.VISIBLE
        mTimerThread = Thread(object : Runnable {
            override fun run() {
                try {
                    // Thread.interrupted clears and checks the flag between ticks; an interrupt
                    // during the sleep exits through the catch below instead.
                    while (!Thread.interrupted()) {
                        // The first text appears after one second, so the field keeps its previous
                        // value until then.
                        Thread.sleep(1000)

                        // Time left in milliseconds against the device clock, so a wrong device
                        // clock shifts the countdown.
                        val rs = targetTimestamp - System.currentTimeMillis()
                        if (rs < 0) {
                            // Views may only be changed on the main thread; the safe calls skip
                            // the change when the fragment has no activity.
                            activity?.runOnUiThread {
                                vTextRemainingTime?.visibility = View.GONE
                            }
                            break
                        }

                        // Worked example: rs = 90061000 gives d = 1, hl = 25, so days show "01"
                        // and hl becomes 3661000 / 3600000 = 1; minutes are 61000 / 60000 = 1 and
                        // seconds 1000 / 1000 = 1, so the text reads "01:01:01:01".
                        val d = rs / 86400000L
                        var daysStr = "00"
                        var hl = rs / 3600000L
                        // days are only shown once more than 24 hours remain
                        if (hl > 24) {
                            daysStr = if (d < 10) {
                                "0$d"
                            } else {
                                "$d"
                            }
                            // With days shown, hours become the rest after whole days; otherwise
                            // hl stays the total hours, for example "00:05:…" for five hours.
                            hl = rs % 86400000L / 3600000L
                        }
                        val hStr = if (hl < 10) {
                            "0$hl"
                        } else {
                            "$hl"
                        }

                        // The remainder after whole hours, turned into whole minutes and padded to
                        // two digits.
                        val mnl = rs % 3600000L / 60000L
                        val mnStr = if (mnl < 10) {
                            "0$mnl"
                        } else {
                            "$mnl"
                        }

                        // The remainder after whole minutes, turned into whole seconds; the
                        // millisecond part is dropped.
                        val sl = rs % 60000L / 1000L
                        val sStr = if (sl < 10) {
                            "0$sl"
                        } else {
                            "$sl"
                        }

                        // Fields are joined as days:hours:minutes:seconds.
                        activity?.runOnUiThread {
                            vTextRemainingTime?.text = "$daysStr:$hStr:$mnStr:$sStr"
                        }
                    }
                } catch (e: InterruptedException) {
                }
            }
        })
        mTimerThread!!.start()
    }

    //endregion

    //region display

    private fun displayUpcoming(challenge: Challenge) {
        // Before submissions open, the countdown targets the submission start; the !! requires
        // that date to be present.
        vWrapperRemainingTime.visibility = View.VISIBLE
        startTimer(challenge.submitStart()!!.time)
        vBtnVote.visibility = View.GONE
        vBtnAddEntry.visibility = View.GONE
        vBtnParticipation.visibility = View.GONE
        vTextStateParticipation.visibility = View.GONE
        vImageStateChallenge.setImageResource(R.drawable.circle_red)
        vTextStateChallenge.text = getString(R.string.challenge_step_upcoming)
    }

    /**
     * Same layout as upcoming, told apart only by the orange marker and its label.
     */
    private fun displayPreparing(challenge: Challenge) {
        vWrapperRemainingTime.visibility = View.VISIBLE
        startTimer(challenge.submitStart()!!.time)
        vBtnVote.visibility = View.GONE
        vBtnAddEntry.visibility = View.GONE
        vBtnParticipation.visibility = View.GONE
        vTextStateParticipation.visibility = View.GONE
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_preparing)
    }

    private fun displaySubmission(challenge: Challenge) {
        vWrapperRemainingTime.visibility = View.VISIBLE
        // During submission the countdown targets the submission end date.
        startTimer(challenge.submitEnd()!!.time)
        vBtnVote.visibility = View.GONE

        val state = challenge.submitState()
        // AVAILABLE and PENDING both mean an entry exists: the user can view it, the add button is
        // hidden, and the participation is logged. NONE offers only the add button.
        if (state == PARTICIPATION_STATE.AVAILABLE) {
            logParticipated()
            vBtnParticipation.visibility = View.VISIBLE
            vTextStateParticipation.visibility = View.VISIBLE
            vBtnAddEntry.visibility = View.GONE
        } else if (state == PARTICIPATION_STATE.PENDING) {
            logParticipated()
            vBtnParticipation.visibility = View.VISIBLE
            vTextStateParticipation.visibility = View.VISIBLE
            vBtnAddEntry.visibility = View.GONE
        } else if (state == PARTICIPATION_STATE.NONE) {
            vBtnParticipation.visibility = View.GONE
            vTextStateParticipation.visibility = View.GONE
            vBtnAddEntry.visibility = View.VISIBLE
        }
        vImageStateChallenge.setImageResource(R.drawable.circle_green)
        vTextStateChallenge.text = getString(R.string.challenge_step_submission)
    }

    private fun displayModeration(challenge: Challenge) {
        vWrapperRemainingTime.visibility = View.VISIBLE
        // In moderation the countdown runs to the vote start; entries can no longer be added.
        startTimer(challenge.voteStart()!!.time)
        vBtnVote.visibility = View.GONE
        vBtnAddEntry.visibility = View.GONE
        // Without a participation for the account, the entry button and state text stay hidden,
        // whatever submitState returns.
        if (challenge.accountParticipation() != null) {
            val state = challenge.submitState()
            if (state == PARTICIPATION_STATE.AVAILABLE) {
                logParticipated()
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.PENDING) {
                logParticipated()
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.NONE) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.GONE
            }
        } else {
            vBtnParticipation.visibility = View.GONE
            vTextStateParticipation.visibility = View.GONE
        }
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_moderation)
    }

    private fun displayVoting(challenge: Challenge) {
        vWrapperRemainingTime.visibility = View.VISIBLE
        // Voting is the only step that shows the vote button; the countdown runs to the vote end.
        startTimer(challenge.voteEnd()!!.time)
        vBtnVote.visibility = View.VISIBLE
        vBtnAddEntry.visibility = View.GONE
        if (challenge.accountParticipation() != null) {
            val state = challenge.submitState()
            if (state == PARTICIPATION_STATE.AVAILABLE) {
                logParticipated()
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.PENDING) {
                logParticipated()
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.NONE) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.GONE
            }
        } else {
            vBtnParticipation.visibility = View.GONE
            vTextStateParticipation.visibility = View.GONE
        }
        vImageStateChallenge.setImageResource(R.drawable.circle_green)
        vTextStateChallenge.text = getString(R.string.challenge_step_voting)
    }

    private fun displayResult(challenge: Challenge) {
        // From the result step on, no deadline remains, so the countdown panel is hidden.
        vWrapperRemainingTime.visibility = View.GONE
        vBtnVote.visibility = View.GONE
        vBtnAddEntry.visibility = View.GONE
        if (challenge.accountParticipation() != null) {
            val state = challenge.submitState()
            // After voting, only an AVAILABLE entry can still be opened; a PENDING one shows just
            // its state text. No participation is logged here.
            if (state == PARTICIPATION_STATE.AVAILABLE) {
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.PENDING) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.NONE) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.GONE
            }
        } else {
            vBtnParticipation.visibility = View.GONE
            vTextStateParticipation.visibility = View.GONE
        }
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_result)
    }

    /**
     * Same visibility rules as the result step, with a red marker and the closed label.
     */
    private fun displayClosed(challenge: Challenge) {
        vWrapperRemainingTime.visibility = View.GONE
        vBtnVote.visibility = View.GONE
        vBtnAddEntry.visibility = View.GONE
        if (challenge.accountParticipation() != null) {
            val state = challenge.submitState()
            if (state == PARTICIPATION_STATE.AVAILABLE) {
                vBtnParticipation.visibility = View.VISIBLE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.PENDING) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.VISIBLE
            } else if (state == PARTICIPATION_STATE.NONE) {
                vBtnParticipation.visibility = View.GONE
                vTextStateParticipation.visibility = View.GONE
            }
        } else {
            vBtnParticipation.visibility = View.GONE
            vTextStateParticipation.visibility = View.GONE
        }
        vImageStateChallenge.setImageResource(R.drawable.circle_red)
        vTextStateChallenge.text = getString(R.string.challenge_step_closed)
    }

    //endregion

    //region injection

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    //endregion

}
