/*
 * Shows one account's profile: avatar, level, points, name, earned badges and description.
 * onCreate builds ProfileViewModel from the injected factory and reads the account id from the
 * intent. Each onResume wires the views and requests the account. displayAccount starts observing
 * the token only after the account arrives, because the avatar needs both the picture path and the
 * token string.
 */
package com.valviren.saf_instant.view.profile

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.badges.BadgesRecyclerViewAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : SIBaseActivity() {

    companion object {
        /**
         * Intent extra key for the id that is passed to ProfileViewModel.account; if the extra is
         * absent, the activity finishes.
         */
        val ARG_PROFILE = "ARG_PROFILE"
        /**
         * Relative image path used when the account's picture URL is empty.
         */
        val DEFAULT_AVATAR = "api/v1/Image/avatar/Mobile.API.Avatars.avatar-1-1.png"
    }

    // Must be injected before onCreate reaches ViewModelProviders, or reading this lateinit field
    // throws.
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: ProfileViewModel

    private lateinit var mAdapter: BadgesRecyclerViewAdapter
    private lateinit var mIdBaker: String

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        mViewModel = ViewModelProviders.of(this, mViewModelFactory)
            .get(ProfileViewModel::class.java)

        if (intent.hasExtra(ARG_PROFILE)) {
            mIdBaker = intent.getStringExtra(ARG_PROFILE)
        } else {
            // Finishing inside onCreate skips onResume, so initialize never reads the unset
            // mIdBaker.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account is fetched again each time the screen returns to
        // the foreground.
        initialize()
    }
    //endregion

    //region Private API

    /**
     * Configure view
     */
    private fun initialize() {

        vAvatar.setLoading(true)

        vBtnBack.setOnClickListener {
            finish()
        }

        vListBadges.layoutManager = LinearLayoutManager(this)

        mAdapter = BadgesRecyclerViewAdapter(this)

        mViewModel.account.observe(this, Observer { account ->
            displayAccount(account)
        })
        mViewModel.account(mIdBaker)
    }

    private fun displayAccount(account: Account) {

        val social = account.social()

        vAvatar.setProgress(0.6f)
        vTextLevel.text = social.level()
        vTextPoints.text = getString(R.string.badges_text_points, social.points())
        vTextProfile.text = account.name()

        // For example, an empty pictureUrl "" gives DEFAULT_AVATAR, while any non-empty value is
        // used as it is.
        val pictureUrl = account.pictureUrl().takeIf { it.isNotEmpty() } ?: DEFAULT_AVATAR
        mViewModel.token.observe(this, Observer { token ->
            vAvatar.setAvatar(pictureUrl, token)
        })

        val badges = social.earned()
        mAdapter.setItems(badges)
        vListBadges.adapter = mAdapter
        // Exactly one of the list and the empty message is visible; with no badges, only
        // vTextBadgeEmpty shows.
        vListBadges.visibility = if (badges.isNotEmpty()) View.VISIBLE else View.GONE
        vTextBadgeEmpty.visibility = if (badges.isEmpty()) View.VISIBLE else View.GONE

        val description = account.bakery().description()
        // A blank description, such as only spaces, counts as empty and shows the placeholder in
        // italics.
        if (description.isNotBlank()) {
            vTextWhoAmI.text = description
        } else {
            vTextWhoAmI.text = getString(R.string.profile_text_who_am_i_empty)
            vTextWhoAmI.setTypeface(vTextWhoAmI.typeface, Typeface.ITALIC)
        }
    }

    //endregion
}
