/*
 * Shows a job feed screen: a pager of forwarded posts above a list of posts that can be filtered,
 * both fed by JobViewModel through LiveData observers. onCreate gets the view model, and each
 * onResume clears the old observers and watches the language. Any language other than LANG.DEFAULT
 * runs initialize, which wires the action bar, filter buttons, tutorial, pager, list, connection
 * status, like refresh and first-launch dialog, then asks the view model to load. Both adapters
 * share one tap listener whose comment, like and unlike actions depend on mAccountIsConnected,
 * which only the statusConnection observer sets.
 */
package com.valviren.saf_instant.view.job

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.LANG
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.component.widget.tutorial.OnTutorialViewListener
import com.valviren.saf_instant.component.widget.viewpager.ZoomOutPageTransformer
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.app.OnCloseDialogCallback
import com.valviren.saf_instant.view.app.SIBaseFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_job.*

class JobFragment : SIBaseFragment() {

    // Read by initialize for screen logging and the tutorial close event, so it must be injected
    // before the fragment resumes.
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory
    // Read in onCreate, so it must be injected before onCreate reaches the ViewModelProviders
    // call.
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mAdapter: PostJobRecyclerViewAdapter
    private lateinit var mAdapterForwarded: PostJobPagerAdapter
    private lateinit var mViewModel: JobViewModel
    // Stays false until statusConnection reports LOGGED or LOGGED_FACEBOOK. It decides whether
    // comment, like, unlike and the account button act or fall back to sign-in or the
    // not-connected dialog.
    private var mAccountIsConnected = false

    // One instance is handed to both the list adapter and the pager adapter, so a tap on a post
    // behaves the same in either view.
    private val mOnPostSelected = object : OnJobPostListener {
        override fun comment(post: Post) {
            if (mAccountIsConnected) {
                getSIActivity()?.goToComment(post)
            } else {
                getSIActivity()?.showDialogNotConnected()
            }
        }

        override fun detail(post: Post) {
            getSIActivity()?.goToPost(post)
        }

        // Login is checked before network, so a logged-out user who is offline sees the
        // not-connected dialog, not the no-network dialog.
        override fun like(post: Post) {
            if (mAccountIsConnected) {
                if (NetworkUtil.isAvailable(context!!)) {
                    mViewModel.like(post)
                } else {
                    getSIActivity()?.showDialogNoNetwork(null)
                }
            } else {
                getSIActivity()?.showDialogNotConnected()
            }
        }

        // Paging has no login or network check; only like and unlike test the network.
        override fun loadMore() {
            mViewModel.loadMore()
        }

        override fun unlike(post: Post) {
            if (mAccountIsConnected) {
                if (NetworkUtil.isAvailable(context!!)) {
                    mViewModel.unlike(post)
                } else {
                    getSIActivity()?.showDialogNoNetwork(null)
                }
            } else {
                getSIActivity()?.showDialogNotConnected()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same JobViewModel and its last LiveData values persist
        // across pause and resume.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(JobViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_job, container, false)
    }

    override fun onResume() {
        super.onResume()
        getSIActivity()?.let {
            // Logged on every resume, not once per fragment.
            mAnalyticsFactory.logScreen(it, "HomeMetier")
        }
        // Runs on every resume; only LANG.DEFAULT sends the user to the welcome screen, and any
        // other value, including null, rebuilds the screen through initialize. The observers of
        // the previous resume go first, so they don't pile up.
        with(mViewModel) {
            listOf(lang, isTutorialSeen, postsForwarded, postsIsLoading, posts, statusConnection, isLiked,
                isFirstLaunchShow)
                .forEach { it.removeObservers(this@JobFragment) }
        }
        mViewModel.lang.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                if (t == LANG.DEFAULT) {
                    getSIActivity()?.goToWelcome()
                } else {
                    initialize()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The pager is paused here and resumed again only when the postsForwarded observer
        // receives a non-empty list.
        vPagerPost.onPause()
    }

    // May run on every resume. Each call sets the listeners again, creates both adapters again and
    // resets the filter to All.
    private fun initialize() {

        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onBackPressed() {
                // Do nothing
            }

            override fun onClosePressed() {
                // Do nothing
            }

            override fun onAccountPressed() {
                if (mAccountIsConnected) {
                    getSIActivity()?.goToAccount()
                } else {
                    getSIActivity()?.goToSign()
                }
            }

            override fun onSearchPressed() {
                getSIActivity()?.goToSearch()
            }
        })

        // The three filter buttons act as a radio group with exactly one selected. All is selected
        // first to match the filterAll call further down.
        vButtonFilterAll.isSelected = true
        vButtonFilterSafinstant.isSelected = false
        vButtonFilterCommunity.isSelected = false
        vButtonFilterAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the filter that is already selected does nothing, so it triggers no
                // reload.
                if (vButtonFilterAll.isSelected.not()) {
                    vButtonFilterAll.isSelected = true
                    vButtonFilterSafinstant.isSelected = false
                    vButtonFilterCommunity.isSelected = false
                    mViewModel.filterAll()
                }
            }
        })
        vButtonFilterSafinstant.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (vButtonFilterSafinstant.isSelected.not()) {
                    vButtonFilterAll.isSelected = false
                    vButtonFilterSafinstant.isSelected = true
                    vButtonFilterCommunity.isSelected = false
                    mViewModel.filterSafInstant()
                }
            }
        })
        vButtonFilterCommunity.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (vButtonFilterCommunity.isSelected.not()) {
                    vButtonFilterAll.isSelected = false
                    vButtonFilterSafinstant.isSelected = false
                    vButtonFilterCommunity.isSelected = true
                    mViewModel.filterCommunity()
                }
            }
        })

        vWrapperTutorial.setOnTutorialViewListener(object : OnTutorialViewListener {
            override fun onClosePressed() {
                mAnalyticsFactory.eventHomePopinDemarrer()
                mViewModel.setTutorialSeen()
            }
        })
        // Only true hides the tutorial; false or null keeps it visible.
        mViewModel.isTutorialSeen
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    vWrapperTutorial.visibility =
                        if (t == true) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            })

        // PAGER
        vWrapperPager.visibility = View.GONE
        // Built before the statusConnection observer is registered, because that observer calls
        // setLogged on this adapter.
        mAdapterForwarded = PostJobPagerAdapter(context!!, mOnPostSelected)
        mViewModel.postsForwarded.observe(this, object : Observer<List<Post>?> {
            override fun onChanged(t: List<Post>?) {
                // A null list here throws. An empty list hides the whole pager area.
                if (t!!.isNotEmpty()) {
                    vWrapperPager.visibility = View.VISIBLE
                    mAdapterForwarded.setItems(t)
                    vPagerPost.adapter = mAdapterForwarded
                    // Adapter, transformer and indicator are set up again on every non-empty
                    // update, not just the first.
                    vPagerPost.setPageTransformer(true, ZoomOutPageTransformer())
                    vPagerPost.onResume()
                    vPagerIndicatorPost.setViewPager(vPagerPost)
                } else {
                    vWrapperPager.visibility = View.GONE
                }
            }
        })
        // Starts the load; the result arrives through the postsForwarded observer above.
        mViewModel.postForwarded()

        // LIST
        mViewModel.postsIsLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                vProgressLoading.visibility =
                    if (t == true) View.VISIBLE
                    else View.GONE
                // While loading, the list and the no-content text are hidden. When loading ends,
                // only the spinner is hidden, and the posts observer decides what shows. A null
                // value throws here.
                if (t!!) {
                    vList.visibility = View.GONE
                    vTextNoContent.visibility = View.GONE
                }
            }
        })
        val layoutManager = LinearLayoutManager(context)
        vList.layoutManager = layoutManager
        vTextNoContent.visibility = View.GONE
        mAdapter = PostJobRecyclerViewAdapter(context!!, mOnPostSelected)
        mViewModel.posts
            .observe(this, object : Observer<List<Post>> {
                override fun onChanged(t: List<Post>?) {
                    // Null and empty are treated alike, for example a filter that matches no posts
                    // shows the no-content text.
                    if (t.isNullOrEmpty()) {
                        vList.visibility = View.GONE
                        vTextNoContent.visibility = View.VISIBLE
                    } else {
                        vList.visibility = View.VISIBLE
                        vTextNoContent.visibility = View.GONE
                        mAdapter.setItems(t)
                        // The adapter is attached again on each update, after setItems has filled
                        // it.
                        vList.adapter = mAdapter
                    }
                }
            })
        // First list load uses the All filter, matching the button state set above.
        mViewModel.filterAll()

        // ACCOUNT
        mViewModel.statusConnection
            .observe(this, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    // Any other status, or null, counts as not connected. For example, only LOGGED
                    // or LOGGED_FACEBOOK give true.
                    mAccountIsConnected = t == STATUS_CONNECTION.LOGGED || t == STATUS_CONNECTION.LOGGED_FACEBOOK
                    // Relies on both lateinit adapters already being assigned earlier in
                    // initialize. Registering this observer before they exist would throw.
                    mAdapter.setLogged(mAccountIsConnected)
                    mAdapterForwarded.setLogged(mAccountIsConnected)
                }
            })
        // Requests the current status; the observer above then updates the flag and both adapters.
        mViewModel.statusConnection()
        // A failed like or unlike has put its post back; the list and the pager show it again.
        mViewModel.isLiked.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Refreshes every item in both views rather than one post, whatever value arrives.
                mAdapter.notifyDataSetChanged()
                mAdapterForwarded.notifyDataSetChanged()
            }
        })

        // DIALOG
        mViewModel.isFirstLaunchShow.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Only false opens the first-launch dialog, true does nothing, and null throws.
                // Closing the dialog calls setFirstLaunchShow on the view model.
                if (!t!!) {
                    getSIActivity()?.showDialogFirstLaunch(object : OnCloseDialogCallback {
                        override fun doOnNext() {
                            mViewModel.setFirstLaunchShow()
                        }
                    })
                }
            }
        })

    }
}
