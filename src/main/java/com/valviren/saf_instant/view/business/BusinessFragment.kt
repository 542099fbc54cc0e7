/*
 * Shows a business home screen with a vertical list of posts and a paged strip of forwarded posts,
 * along with an action bar and a tutorial overlay. onCreate gets the view model from the injected
 * factory. onResume logs the screen, drops old observers and watches the language. Any language
 * other than the default runs initialize, which wires the views, registers observers and then asks
 * the view model to load posts and the connection status. The connection observer sets
 * mAccountIsConnected, which the action bar and the shared post listener read to gate account,
 * comment, like and unlike actions.
 */
package com.valviren.saf_instant.view.business

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.LANG
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.actionbar.ActionbarView
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.component.widget.tutorial.OnTutorialViewListener
import com.valviren.saf_instant.component.widget.tutorial.TutorialView
import com.valviren.saf_instant.component.widget.viewpager.ViewPagerAutoScroll
import com.valviren.saf_instant.component.widget.viewpager.ZoomOutPageTransformer
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.app.SIBaseFragment
import com.valviren.saf_instant.view.comments.CommentsActivity
import com.valviren.saf_instant.view.post.PostActivity
import com.pixelcan.inkpageindicator.InkPageIndicator

import javax.inject.Inject

class BusinessFragment : SIBaseFragment() {

    /**
     * Stays false until the statusConnection observer runs, so every account-gated action shows
     * the not-connected dialog until then.
     */
    private var mAccountIsConnected: Boolean = false
    lateinit private var mViewModel: BusinessViewModel
    /**
     * onCreate reads this factory, so it must be injected before onCreate runs.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    /**
     * Both adapters are rebuilt on each initialize call, before the observers that use them are
     * registered, so the statusConnection and isLiked observers always reach the current
     * instances.
     */
    lateinit private var mAdapter: PostBusinessRecyclerViewAdapter
    lateinit private var mAdapterForwarded: PostBusinessPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance and its LiveData are
        // returned for as long as this fragment's ViewModelStore lives.
        mViewModel =
            ViewModelProviders
                .of(this, mViewModelFactory)
                .get(BusinessViewModel ::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_business, container, false)
    }

    override fun onResume() {
        super.onResume()

        // The screen is logged only when getSIActivity returns an activity.
        getSIActivity()?.let { activity ->
            mAnalyticsFactory.logScreen(activity, "HomeBusiness")
        }

        // initialize() registers its observers again on each resume, so those of the previous
        // resume go first.
        with(mViewModel) {
            listOf(lang, isTutorialSeen, postsForwarded, postsIsLoading, posts, statusConnection, isLiked)
                .forEach { it.removeObservers(this@BusinessFragment) }
        }
        // The default language sends the user to the welcome screen and wires nothing; any other
        // value builds the screen through initialize.
        mViewModel.lang.observe(this, object : Observer<String> {
            override fun onChanged(lang: String?) {
                if (lang == LANG.DEFAULT) {
                    getSIActivity()?.goToWelcome()
                } else {
                    initialize()
                }
            }
        })
    }

    fun initialize() {
        // initialize dereferences view with !!, so it may only run after onCreateView has returned
        // a view, as it does when called from onResume.
        view!!.findViewById<ActionbarView>(R.id.vActionBar).setUp(
            object : OnActionbarViewListener {
                override fun onAccountPressed() {
                    // The account button opens the account screen when connected, otherwise the
                    // sign-in screen.
                    if (mAccountIsConnected) {
                        getSIActivity()?.goToAccount()
                    } else {
                        getSIActivity()?.goToSign()
                    }
                }

                override fun onSearchPressed() {
                    getSIActivity()?.goToSearch()
                }

                override fun onBackPressed() {}

                override fun onClosePressed() {}

            }
        )
        view!!.findViewById<TutorialView>(R.id.vWrapperTutorial)
            .setOnTutorialViewListener(object : OnTutorialViewListener {
                override fun onClosePressed() {
                    // Closing the tutorial only records it as seen; the isTutorialSeen observer
                    // below is what hides it.
                    mViewModel.setTutorialSeen()
                }
            })

        mViewModel.isTutorialSeen.observe(this, object : Observer<Boolean> {
            override fun onChanged(isTutorialSeen: Boolean?) {
                // Only true hides the overlay; null or false keeps it visible.
                view!!.findViewById<TutorialView>(R.id.vWrapperTutorial)
                    .visibility = if (isTutorialSeen == true) View.GONE else View.VISIBLE

            }
        })

        // Forwarded
        mAdapterForwarded = PostBusinessPagerAdapter(context!!, mOnBusinessPostListener)

        mViewModel.postsForwarded.observe(this, object : Observer<List<Post>> {
            override fun onChanged(posts: List<Post>) {
                // An empty forwarded list hides the whole pager wrapper, indicator included.
                if (!posts.isEmpty()) {
                    view!!.findViewById<LinearLayout>(R.id.vWrapperPager).visibility = View.VISIBLE

                    // Items are set on the adapter before it is attached, so the pager starts with
                    // the current list.
                    mAdapterForwarded.setItems(posts)
                    view!!.findViewById<ViewPagerAutoScroll>(R.id.vPagerPost)
                        .adapter = mAdapterForwarded
                    view!!.findViewById<ViewPagerAutoScroll>(R.id.vPagerPost)
                        .setPageTransformer(true, ZoomOutPageTransformer())
                    view!!.findViewById<ViewPagerAutoScroll>(R.id.vPagerPost).onResume()

                    // The indicator is bound after the adapter is set, so it reads the page count
                    // of the new list.
                    view!!.findViewById<InkPageIndicator>(R.id.vPagerIndicatorPost)
                        .setViewPager(view!!.findViewById<ViewPagerAutoScroll>(R.id.vPagerPost))
                } else {
                    view!!.findViewById<LinearLayout>(R.id.vWrapperPager).visibility = View.GONE
                }
            }
        })

        mViewModel.postsIsLoading.observe(this, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                view!!.findViewById<ProgressBar>(R.id.vProgressLoading)
                    .visibility = if (isLoading == true) View.VISIBLE else View.GONE
                // While loading, both the list and the empty text are hidden; the posts observer
                // shows one of them again when the data arrives.
                if (isLoading!!) {
                    view!!.findViewById<RecyclerView>(R.id.vList).visibility = View.GONE
                    view!!.findViewById<AppCompatTextView>(R.id.vTextNoContent).visibility = View.GONE
                }
            }
        })

        // Posts
        val layoutManager = LinearLayoutManager(context)
        // The layout manager is set before any adapter is attached, since the RecyclerView needs
        // one to lay out items.
        view!!.findViewById<RecyclerView>(R.id.vList).layoutManager = layoutManager

        // The empty text starts hidden until the posts observer decides which view to show.
        view!!.findViewById<AppCompatTextView>(R.id.vTextNoContent).visibility = View.GONE

        mAdapter = PostBusinessRecyclerViewAdapter(context!!, mOnBusinessPostListener)

        mViewModel.posts.observe(this, object : Observer<List<Post>?> {
            override fun onChanged(posts: List<Post>?) {
                // A null list is handled like an empty one and shows the no-content text instead
                // of the list.
                if (posts == null || posts.isEmpty()) {
                    view!!.findViewById<RecyclerView>(R.id.vList).visibility = View.GONE
                    view!!.findViewById<AppCompatTextView>(R.id.vTextNoContent).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<RecyclerView>(R.id.vList).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatTextView>(R.id.vTextNoContent).visibility = View.GONE
                    mAdapter.setItems(posts)
                    view!!.findViewById<RecyclerView>(R.id.vList).adapter = mAdapter
                }
            }
        })

        // The load is requested only after the posts observer is registered, so its result reaches
        // that observer.
        mViewModel.posts()

        mViewModel.statusConnection.observe(this, object : Observer<Int> {
            override fun onChanged(statusConnection: Int?) {
                // Only LOGGED and LOGGED_FACEBOOK count as connected; null or any other status
                // gives false.
                mAccountIsConnected = statusConnection != null &&
                        (statusConnection == STATUS_CONNECTION.LOGGED ||
                                statusConnection == STATUS_CONNECTION.LOGGED_FACEBOOK)

                // Both adapters receive the same flag, so the list and the pager agree on the
                // logged state.
                mAdapter.setLogged(mAccountIsConnected)
                mAdapterForwarded.setLogged(mAccountIsConnected)
            }
        })

        // Like posts(), this request is made after its observer exists so the status is applied.
        mViewModel.statusConnection()

        // A failed like or unlike has put its post back; the list and the pager show it again.
        mViewModel.isLiked.observe(this, object : Observer<Boolean> {
            override fun onChanged(isLiked: Boolean?) {
                // The whole data set is refreshed in both adapters because the change does not say
                // which post changed.
                mAdapter.notifyDataSetChanged()
                mAdapterForwarded.notifyDataSetChanged()
            }
        })
    }

    /**
     * One listener is shared by both adapters; as a property initializer it is set during
     * construction, so it is ready before initialize creates the adapters.
     */
    private val mOnBusinessPostListener =
        object : OnBusinessPostListener {
            // Commenting checks the account first and the network second, so a signed-out user
            // sees the not-connected dialog even when offline.
            override fun comment(post: Post) {
                if (mAccountIsConnected) {
                    if (NetworkUtil.isAvailable(context!!)) {
                        startActivity(
                            Intent(
                                context,
                                CommentsActivity::class.java
                            ).apply {
                                putExtra(CommentsActivity.ARG_POST, post)
                            }
                        )
                    } else {
                        getSIActivity()?.showDialogNoNetwork(null)
                    }
                } else {
                    getSIActivity()?.showDialogNotConnected()
                }
            }

            // Opening a post's detail needs only a network connection, not a signed-in account.
            override fun detail(post: Post) {
                if (NetworkUtil.isAvailable(context!!)) {
                    startActivity(
                        Intent(
                            context,
                            PostActivity::class.java
                        ).apply {
                            putExtra(PostActivity.ARG_POST, post)
                        }
                    )
                } else {
                    getSIActivity()?.showDialogNoNetwork(null)
                }
            }

            // Liking uses the same gate as commenting, in the same order: account first, then
            // network.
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

            override fun loadMore() {
                // Loading more is passed straight to the view model, without account or network
                // checks.
                mViewModel.loadMore()
            }

            // Unliking uses the same account-then-network gate as liking.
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
}
