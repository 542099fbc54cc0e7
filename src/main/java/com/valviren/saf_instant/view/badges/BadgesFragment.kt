/*
 * Shows an account's level, points, name, avatar and earned badges, and lets the user pick a new
 * avatar from a modal. onCreate gets BadgesViewModel from the injected factory and observes the
 * avatar-update result once. Each onResume logs the screen, asks for the account and observes it
 * again, and every account value redraws the header and badge list through displayAccount. A
 * chosen avatar must pass a network check and a level check before updateAvatar is called. mModal
 * is shared between the click handler that builds it and the update observer that dismisses it.
 */
package com.valviren.saf_instant.view.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.BAKER_LEVEL
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Avatar
import com.valviren.saf_instant.view.app.SIBaseFragment
import com.valviren.saf_instant.view.avatar.AvatarModalFragment
import com.valviren.saf_instant.view.avatar.OnSelectAvatarListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_badges.*

class BadgesFragment : SIBaseFragment() {

    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    lateinit var mViewModel: BadgesViewModel
    lateinit var mAccount : Account
    private lateinit var mAdapter: BadgesRecyclerViewAdapter
    var mModal: AvatarModalFragment? = null
    @Inject lateinit var mAnalyticsFactory: AnalyticsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModelFactory must already be injected here, or the lateinit access throws; the view
        // model is kept for this fragment across resumes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(BadgesViewModel::class.java)

        // Observed once, so a result is shown once and not again on each resume.
        mViewModel.updateAvatar.observe(this, Observer<Pair<Boolean, String>>{
            // first tells success: on success the open modal closes, on failure a toast appears;
            // second is not read here.
            if(it.first){
                if(mModal != null) mModal?.dismiss()
            }else{
                Toast.makeText(context, getString(R.string.badges_text_avatar_select_error), Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_badges, container, false)
    }

    override fun onResume() {
        super.onResume()
        getSIActivity()?.apply{
            mAnalyticsFactory.logScreen(this,"HomeMesBadges")
        }
        // Runs on every resume, so listeners, layout manager, adapter and account observer are all
        // set up again each time.
        initialize()
    }

    private fun initialize(){
        vAvatar.setLoading(true)
        vImageAccount.setOnClickListener { getSIActivity()?.goToAccount() }
        vBtnAllBadges.setOnClickListener { getSIActivity()?.goToAllBadges() }

        // If account already holds a value, the observer attached below still receives it, since
        // LiveData hands its latest value to each newly active observer.
        mViewModel.account()
        this.vListBadges.layoutManager = LinearLayoutManager(context)
        // The new adapter is only attached to the list inside displayAccount, so rows appear once
        // an account value arrives.
        mAdapter = BadgesRecyclerViewAdapter(context!!)

        // The observer of the previous resume is replaced, not stacked.
        mViewModel.account.removeObservers(this)
        mViewModel.account.observe(this, Observer<Account> {
                mAccount = it
                displayAccount(it)
        })

    }

    private fun displayAccount(account: Account){
        mAccount = account

        val social = account.social()
        // The progress is fixed at 0.6 for every account.
        vAvatar.setProgress(0.6f)
        vTextLevel.text = social.level()
        vTextPoints.text = getString(R.string.badges_text_points, social.points())
        vTextProfile.text = mAccount.name()
        showAvatar(mAccount.pictureUrl())

        // An avatar is allowed when its levelRequired is at most this value, e.g. required 3 with
        // level 2 gives the level error toast.
        val level = BAKER_LEVEL.getLevelByWording(account.social().level())
        vAvatar.setOnClickListener {
            if(NetworkUtil.isAvailable(context!!)){
                // Each tap builds a new modal and overwrites mModal, which the updateAvatar
                // observer in onCreate dismisses on success.
                mModal = AvatarModalFragment(mAccount, object : OnSelectAvatarListener{
                    override fun onSelectAvatar(avatar: Avatar) {
                        if(NetworkUtil.isAvailable(context!!)){
                            if(avatar.levelRequired() <= level.value) {
                                mViewModel.updateAvatar(avatar.filename)
                                // The new picture is drawn at once, without waiting for the
                                // updateAvatar result observed in onCreate.
                                showAvatar(avatar.pictureUrl())
                            }else{
                                Toast.makeText(context, getString(R.string.badges_text_avatar_select_error_level), Toast.LENGTH_LONG).show()
                            }
                        }else{
                            getSIActivity()?.showDialogNoNetwork(null)
                        }
                    }
                })

                val fm: FragmentManager? = activity?.supportFragmentManager
                if(fm != null) this.mModal?.show(fm, "MODAL")
            }else{
                getSIActivity()?.showDialogNoNetwork(null)
            }
        }

        val badges = social.earned()
        mAdapter.setItems(badges)
        vListBadges.adapter = mAdapter
        // Exactly one of the list and the empty-state layout is visible.
        vListBadges.visibility = if (badges.isNotEmpty()) View.VISIBLE else View.GONE
        vLayoutBadgeEmpty.visibility = if (badges.isNotEmpty()) View.GONE else View.VISIBLE
    }

    fun showAvatar(pictureUrl: String){
        // The picture is drawn only once a token has been emitted, and again for each later token;
        // the observer of a previous picture is removed first.
        mViewModel.token.removeObservers(this)
        mViewModel.token.observe(this, Observer<String> {
            vAvatar.setAvatar(pictureUrl, it)
        })
    }
}
