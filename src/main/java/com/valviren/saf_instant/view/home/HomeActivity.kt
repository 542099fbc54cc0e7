/*
 * Hosts the home screen's bottom navigation and switches the fragment shown in vContainerFragment
 * to match the selected item. onCreate observes three LiveData values from HomeViewModel:
 * connection status and challenge availability are cached in fields, while the challenge-feature
 * flag picks which menu the bar shows. onResume asks the view model to refresh all three, then
 * handles any post-sharing deep link in the intent. Item selection checks the device network and
 * the cached connection state.
 */
package com.valviren.saf_instant.view.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.util.NotificationUtil
import com.valviren.saf_instant.view.app.SIBaseActivity
import javax.inject.Inject

class HomeActivity : SIBaseActivity() {

    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Starts false, so the badges tab stays blocked until the first connection status arrives.
     */
    var mIsConnected : Boolean = false
    var mChallengeEnabled : Boolean = false

    lateinit var mViewModel : HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)

        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(HomeViewModel::class.java)

        // navigation menu: bottom
        findViewById<BottomNavigationView>(R.id.vBottomNavigation).setOnNavigationItemSelectedListener { onNavigationItemSelectedListener(it) }

        mViewModel.statusConnection.observe(this, Observer {
            // A null status counts as connected; only NOT_CONNECTED clears the flag.
            mIsConnected = it == null || it != STATUS_CONNECTION.NOT_CONNECTED
        })

        mViewModel.challengeEnable.observe(this, Observer {
            mChallengeEnabled = it
        })

        // Clearing before inflating keeps the two menus from merging; a null value matches neither
        // branch and leaves the bar empty.
        mViewModel.showChallengeFeature.observe(this, Observer {enabled ->
            findViewById<BottomNavigationView>(R.id.vBottomNavigation).menu.clear()
            when {
                enabled == true -> findViewById<BottomNavigationView>(R.id.vBottomNavigation).inflateMenu(R.menu.menu_home_navigation_activity)
                enabled == false -> findViewById<BottomNavigationView>(R.id.vBottomNavigation).inflateMenu(R.menu.menu_home_no_challenge_navigation_activity)
            }
        })

        NotificationUtil.getToken()

    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume so the values reflect changes made while the activity was in
        // the background.
        mViewModel.statusConnection()
        mViewModel.isChallengeEnable()
        findViewById<BottomNavigationView>(R.id.vBottomNavigation).invalidate()
        mViewModel.isShowChallengeFeature()

        handleDeeplink(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Returning false leaves the tapped item unselected. That happens when the device has no
     * network, or when badges are asked for while not connected.
     */
    private fun onNavigationItemSelectedListener(item: MenuItem) : Boolean {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
            return false
        }
        var options: NavOptions?
        when(item.itemId) {
            R.id.home_menu_job -> {
                // Popping up to and including the target before navigating keeps repeated taps on
                // the same tab from stacking copies of it.
                options = NavOptions.Builder().setPopUpTo(R.id.actionJob, true).build()
                findNavController(R.id.vContainerFragment).navigate(R.id.actionJob, null, options)
            }
            R.id.home_menu_challenge -> {
                options = NavOptions.Builder().setPopUpTo(R.id.actionChallenge, true).build()
                findNavController(R.id.vContainerFragment).navigate(R.id.actionChallenge, null, options)
            }
            R.id.home_menu_badges -> {
                when {
                    mIsConnected -> {
                        options = NavOptions.Builder().setPopUpTo(R.id.actionBadges, true).build()
                        findNavController(R.id.vContainerFragment).navigate(R.id.actionBadges, null, options)
                    }
                    else -> {
                        // badges need a connected user
                        showDialogNotConnected()
                        return false
                    }
                }
            }
            R.id.home_menu_business -> {
                options = NavOptions.Builder().setPopUpTo(R.id.actionBusiness, true).build()
                findNavController(R.id.vContainerFragment).navigate(R.id.actionBusiness, null, options)
            }
        }
        return true
    }

    /**
     * Acts only when the intent has extras with the deep-link flag set and its host equals
     * app_deeplink_post_share. The post observer is registered before findPost is called, so the
     * loaded post opens through goToPost.
     */
    private fun handleDeeplink(intent: Intent?) {
        if (intent != null && intent.extras != null && !intent.extras?.isEmpty!!) {
            val isDeepLink = intent.extras?.getBoolean(EXTRA_IS_DEEPLINK, false)
            val data : Uri? = intent.data
            if (isDeepLink == true && data != null && data.host == getString(R.string.app_deeplink_post_share)) {
                if (data.pathSegments.isNotEmpty()) {

                    mViewModel.post.observe(this, Observer {
                        goToPost(it)
                    })

                    // first path segment holds the post id
                    val id = data.pathSegments[0]
                    // Non-numeric ids are ignored: a path of /42 requests post 42, while /abc
                    // requests nothing.
                    id.toIntOrNull()?.let {
                        mViewModel.findPost(it)
                    }
                }
            }
            intent.extras?.putBoolean(EXTRA_IS_DEEPLINK, false)
        }
        // Clearing the data makes the same link fail the null check on the next resume, instead of
        // opening the post again.
        intent?.data = null
    }

}
