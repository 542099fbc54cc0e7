/*
 * Shows the user's badges as a list with two tabs, earned and to complete, backed by
 * AllBadgesViewModel. onCreate selects the tab that matches the view model's filter and asks it
 * for badges. It then registers one observer that fills the adapter and switches between the list,
 * the empty layout and the progress spinner. Each tab click clears the list, shows the spinner and
 * switches the filter in the view model, whose new result reaches the same observer. Screen views
 * are logged on resume and on each tab change.
 */
package com.valviren.saf_instant.view.allbadges

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.BADGE_FILTER
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.ActionbarView
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.badges.BadgesRecyclerViewAdapter
import javax.inject.Inject

class AllBadgesActivity : SIBaseActivity() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mViewModel: AllBadgesViewModel

    private lateinit var mAdapter: BadgesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_all_badges)

        // Scoped to this activity, so the view model and its filter survive a rotation;
        // mViewModelFactory must already be injected here, or reading the lateinit throws.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AllBadgesViewModel::class.java)

        //Setup the actionbar here
        findViewById<ActionbarView>(R.id.vActionBar).setUp(object : OnActionbarViewListener {
            // Close, account and search do nothing on this screen; only back acts, by finishing
            // the activity.
            override fun onClosePressed() {
            }

            override fun onAccountPressed() {
            }

            override fun onSearchPressed() {
            }

            override fun onBackPressed() {
                finish()
            }
        })

        findViewById<AppCompatButton>(R.id.vButtonBadgesEarned).isSelected = mViewModel.mCurrentFilter == BADGE_FILTER.EARNED
        findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).isSelected = mViewModel.mCurrentFilter == BADGE_FILTER.TO_COMPLETE
        findViewById<ProgressBar>(R.id.vProgressLoading).visibility = View.VISIBLE
        // The selected tab matches the view model's filter, earned at first and kept across a
        // rotation. The result arrives later, and LiveData keeps it for the observer registered
        // below.
        mViewModel.badges()

        // The listeners only run after onCreate returns, and by then mAdapter, which is assigned
        // further down, is initialised. Tapping the tab that is already selected does nothing, so
        // there is no reload and no duplicate screen log.
        findViewById<AppCompatButton>(R.id.vButtonBadgesEarned).setOnClickListener {

            if (!findViewById<AppCompatButton>(R.id.vButtonBadgesEarned).isSelected) {

                mAnalyticsFactory.logScreen(this, "MesBadges-Tous-Obtenus")

                // The list and the empty layout stay hidden, and the spinner stays shown, until
                // the observer receives the next result and sets them again.
                findViewById<RecyclerView>(R.id.vListAllBadges).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.vLayoutBadgeEmpty).visibility = View.GONE
                findViewById<ProgressBar>(R.id.vProgressLoading).visibility = View.VISIBLE

                findViewById<AppCompatButton>(R.id.vButtonBadgesEarned).isSelected = true
                findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).isSelected = false

                // Clearing the adapter first keeps the previous filter's badges from showing if
                // the list reappears before the new result arrives.
                mAdapter.setItems(ArrayList())

                findViewById<RecyclerView>(R.id.vListAllBadges).adapter = mAdapter

                // Sets the filter to earned and fetches again; the result reaches the observer
                // registered below.
                mViewModel.filterEarned()

            }
        }

        findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).setOnClickListener {

            if (!findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).isSelected) {

                mAnalyticsFactory.logScreen(this, "MesBadges-Tous-AFaire")

                findViewById<RecyclerView>(R.id.vListAllBadges).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.vLayoutBadgeEmpty).visibility = View.GONE
                findViewById<ProgressBar>(R.id.vProgressLoading).visibility = View.VISIBLE

                findViewById<AppCompatButton>(R.id.vButtonBadgesEarned).isSelected = false
                findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).isSelected = true

                // Sets the filter to to-complete and fetches again, as the earned tab does.
                mViewModel.filterToComplete()

                mAdapter.setItems(ArrayList())

                findViewById<RecyclerView>(R.id.vListAllBadges).adapter = mAdapter

                mAdapter.setItems(ArrayList())

            }
        }

        findViewById<RecyclerView>(R.id.vListAllBadges).layoutManager = LinearLayoutManager(this)

        //Load an animation for the badges cells
        // This is replayed by scheduleLayoutAnimation in the observer each time a list is loaded.
        findViewById<RecyclerView>(R.id.vListAllBadges).layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_right)

        //Setup the adapter and observe all badges here
        mAdapter = BadgesRecyclerViewAdapter(this)

        // LiveData calls this on the main thread with the latest list. It also calls it right
        // after registration when a value is already held, as after a rotation. For example, an
        // empty list hides the list and shows vLayoutBadgeEmpty, while a list of three badges does
        // the reverse. Either way the spinner is hidden and the entry animation replays.
        mViewModel.badges.observe(this, Observer { badges ->

            mAdapter.setItems(badges)
            findViewById<RecyclerView>(R.id.vListAllBadges).adapter = mAdapter

            findViewById<RecyclerView>(R.id.vListAllBadges).visibility = if(badges.isEmpty()) View.GONE else View.VISIBLE
            findViewById<ConstraintLayout>(R.id.vLayoutBadgeEmpty).visibility = if(badges.isEmpty()) View.VISIBLE else View.GONE

            findViewById<RecyclerView>(R.id.vListAllBadges).scheduleLayoutAnimation()
            findViewById<ProgressBar>(R.id.vProgressLoading).visibility = View.GONE
        })
    }

    override fun onResume() {
        super.onResume()

        // Logs the name of the selected tab: to complete if that button is selected, otherwise
        // earned. This also covers the first resume, after onCreate selected the tab from the view
        // model's filter.
        mAnalyticsFactory.logScreen(this, if (findViewById<AppCompatButton>(R.id.vButtonBadgesToComplete).isSelected) "MesBadges-Tous-AFaire" else "MesBadges-Tous-Obtenus")
    }
}
