/*
 * Shows posts found for words typed into a search box and lets the user open, like, unlike or
 * comment on them. A search runs when the keyboard's search or send action fires. The view model's
 * posts LiveData then decides which of the list, the no-result text or the description text is
 * visible. A second LiveData carries the connection status, which sets mAccountIsConnected and the
 * adapter's isLogged flag. Row actions go through mOnPostSelected, which checks that flag before
 * liking, unliking or commenting.
 */
package com.valviren.saf_instant.view.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.app.SIBaseActivity

import kotlinx.android.synthetic.main.activity_search.*

import javax.inject.Inject

class SearchActivity : SIBaseActivity() {


    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: SearchViewModel

    private lateinit var mAdapter: PostSearchRecyclerViewAdapter

    private var mAccountIsConnected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // mViewModelFactory must already be injected when this runs; reading an unset lateinit
        // property throws.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SearchViewModel::class.java)
        initialize()

    }

    private fun initialize() {

        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onBackPressed() {
            }

            override fun onSearchPressed() {
            }

            override fun onAccountPressed() {
            }

            override fun onClosePressed() {
                finish()
            }

        })

        val layoutManager = LinearLayoutManager(this)
        vList.layoutManager = layoutManager

        // The adapter is built before the observers below so their callbacks can use it.
        // mOnPostSelected is a property set during construction, so it already exists here even
        // though it is declared further down.
        mAdapter =
                PostSearchRecyclerViewAdapter(
                    this,
                    mOnPostSelected
                )

        mViewModel.posts.observe(this, Observer {
            // A null or empty result with an empty search box, as after the initial search for "",
            // shows the description. With text such as "cat" and no match, the no-result text
            // shows instead.
            if (it == null || it.isEmpty()) {
                vList.visibility = View.GONE
                if (vInputSearch.text.toString() == "") {
                    vTextNoResult.visibility = View.GONE
                    vTextDescription.visibility = View.VISIBLE
                } else {
                    vTextNoResult.visibility = View.VISIBLE
                    vTextDescription.visibility = View.GONE
                }
            } else {
                vList.visibility = View.VISIBLE
                vTextNoResult.visibility = View.GONE
                vTextDescription.visibility = View.GONE
                mAdapter.setItems(it)
                // The list gets its adapter only once a non-empty result arrives.
                vList.adapter = mAdapter
            }
        })


        // An initial search with no words puts the screen into one of the states handled above.
        mViewModel.postsByWords("")

        mViewModel.statusConnection.observe(this, Observer {
            // Only these two states count as logged in; any other value, null included, keeps
            // liking, unliking and commenting blocked.
            mAccountIsConnected = it == STATUS_CONNECTION.LOGGED || it == STATUS_CONNECTION.LOGGED_FACEBOOK
            mAdapter.isLogged = mAccountIsConnected
        })

        mViewModel.statusConnection()

        // A failed like or unlike has put its post back; the rows show it again.
        mViewModel.isLiked.observe(this, Observer {
            mAdapter.notifyDataSetChanged()
        })

        vInputSearch.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(textView: TextView?, actionCode: Int, event: KeyEvent?): Boolean {
                // Either the search or the send action runs the search and returns true to consume
                // the event. Every other action returns false and keeps its default handling.
                if ((actionCode == EditorInfo.IME_ACTION_SEARCH) or (actionCode == EditorInfo.IME_ACTION_SEND)){
                    mViewModel.postsByWords(vInputSearch.text.toString())
                    hideKeyboard()
                    return true
                }
                return false
            }

        })

    }

    private val mOnPostSelected = object: OnSearchPostListener {
        override fun detail(post: Post) {
            goToPost(post)
        }

        override fun loadMore() {

        }

        // The account is checked first: a logged-out user always gets the not-connected dialog,
        // and only a logged-in user without network gets the no-network dialog.
        override fun like(post: Post) {
            if (mAccountIsConnected) {
                if (NetworkUtil.isAvailable(this@SearchActivity)) {
                    mViewModel.like(post)
                } else {
                    showDialogNoNetwork(
                        null)
                }
            } else {
                showDialogNotConnected()
            }
        }

        override fun unlike(post: Post) {
            if (mAccountIsConnected) {
                if (NetworkUtil.isAvailable(this@SearchActivity)) {
                    mViewModel.unlike(post)
                } else {
                    showDialogNoNetwork(
                        null)
                }
            } else {
                showDialogNotConnected()
            }
        }

        // Commenting needs a logged-in account but, unlike liking, has no network check here.
        override fun comment(post: Post) {
            if (mAccountIsConnected) {
                goToComment(post)
            } else {
                showDialogNotConnected()
            }
        }
    }
}
