/*
 * Shows one post above its comment thread, and lets the user like the post, add comments, and
 * report or delete comments. onCreate reads the Post from the launching intent, and init then
 * wires the views, listeners and observers before asking the view model to load the post's
 * comments. The view model's LiveData fields drive every screen change. The comment adapter is
 * built inside the innermost of three nested observers, so it exists only after the account, the
 * comments and the token have all emitted. Actions that need the network check for it first and
 * show a no-network dialog otherwise.
 */
package com.valviren.saf_instant.view.comments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.component.widget.post.OnPostViewListener
import com.valviren.saf_instant.data.model.AuthorComment
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.post.PostActivity
import com.valviren.saf_instant.view.profile.ProfileActivity
import kotlinx.android.synthetic.main.activity_comments.*
import javax.inject.Inject

class CommentsActivity : SIBaseActivity() {

    companion object {
        /**
         * Intent extra key under which callers pass the Post; without it the activity closes at
         * once.
         */
        val ARG_POST = "ARG_POST"
    }

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: CommentsViewModel
    /**
     * Like and comment state on this object is changed locally and redrawn through vPost rather
     * than reloaded.
     */
    private lateinit var mPost: Post

    /**
     * Assigned only in the token observer; the new-comment observer checks isInitialized before
     * using it.
     */
    private lateinit var mAdapter: CommentRecyclerViewAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)

        // mViewModelFactory is lateinit, so it must be injected before this line runs or the
        // access throws.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)[CommentsViewModel::class.java]

        if (intent.hasExtra(ARG_POST)) {
            mPost = intent.getParcelableExtra(ARG_POST) as Post
        } else {
            // Returning right after finish keeps init from touching mPost, which is still unset
            // and would throw.
            finish()
            return
        }

        init()
    }

    private fun init() {
        initComponents()
        initListener()
        // Observers are registered before the load request below, so its result has somewhere to
        // go.
        initObserver()

        // Load data
        mViewModel.comments(mPost.id())
    }

    private fun initComponents() {
        // Post
        vPost.setUp(mPost, object : OnPostViewListener {
            override fun onLikePressed() {
                if (NetworkUtil.isAvailable(this@CommentsActivity)) {

                    // The like is toggled optimistically. If liked is true, unlike is sent and
                    // liked becomes false at once, without waiting for the request's result.
                    if (mPost.liked()) {
                        mViewModel.unlike(mPost)
                    }
                    else {
                        mViewModel.like(mPost)
                    }

                    mPost.liked(!mPost.liked())
                    vPost.bindLike(mPost)
                }

                else {
                    showDialogNoNetwork(null)
                }
            }

            override fun onCommentPressed() {
                // Don't do anything cause we are on comments screen
            }

            override fun onDetailsPressed() {
                if (NetworkUtil.isAvailable(this@CommentsActivity)) {
                    val intent = Intent(this@CommentsActivity, PostActivity::class.java)
                    intent.putExtra(PostActivity.ARG_POST, mPost)
                    startActivity(intent)
                }

                else {
                    showDialogNoNetwork(null)
                }
            }
        })

        // RecyclerView
        val layoutManager = LinearLayoutManager(this)
        vListComments.layoutManager = layoutManager

        // Progress
        vProgressLoading.visibility = View.VISIBLE
    }

    private fun initListener() {
        // ActionBar
        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onClosePressed() {
                finish()
            }

            override fun onAccountPressed() {}
            override fun onSearchPressed() {}
            override fun onBackPressed() {}
        })

        vBtnSend.setOnClickListener {
            sendMessage()
        }

        // Only the IME send action is consumed (true); any other action returns false so default
        // handling still applies.
        vInputComment.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendMessage()
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }
    }

    private fun sendMessage() {
        if (NetworkUtil.isAvailable(this)) {
            val content: String = vInputComment.text.toString()

            // Input that is empty or only whitespace is ignored and left in the field; the field
            // is cleared only after a send.
            if (content.isNotBlank()) {
                mViewModel.send(mPost.id(), content)
                vInputComment.text?.clear()
            }
        }

        else {
            showDialogNoNetwork(null)
        }
    }

    private fun initObserver() {
        // Account
        mViewModel.account.observe(this, Observer { account ->

            // Comments
            mViewModel.comments.observe(this, Observer { listComments ->

                // Token
                mViewModel.token.observe(this, Observer { bearer ->

                    mAdapter =
                        CommentRecyclerViewAdapter(this, bearer, object : OnClickButtonHolderListener {
                            override fun onClickAvatar(authorComment: AuthorComment) {
                                if (NetworkUtil.isAvailable(this@CommentsActivity)) {
                                    val intent = Intent(this@CommentsActivity, ProfileActivity::class.java)
                                    intent.putExtra(ProfileActivity.ARG_PROFILE, authorComment.id())
                                    startActivity(intent)
                                }

                                else {
                                    showDialogNoNetwork(null)
                                }
                            }

                            override fun onClickReport(position: Int) {
                                // The adapter's item id for the tapped position, narrowed to Int,
                                // is the id passed to report; delete does the same.
                                mViewModel.report(mAdapter.getItemId(position).toInt())
                            }

                            override fun onClickDelete(position: Int) {
                                mViewModel.delete(mAdapter.getItemId(position).toInt())
                            }
                        })

                    mAdapter.setItems(listComments, account)
                    vListComments.adapter = mAdapter
                    displayCommentsList()
                })
            })
        })

        // New comment
        mViewModel.newComment.observe(this, Observer { comment ->
            if (comment == null) return@Observer
            // The null check above skips the value left by this reset, so each new comment is
            // handled once.
            mViewModel.resetNewComment()
            // commented() updates the post's comment state and refreshComment redraws it in the
            // header.
            mPost.commented()
            vPost.refreshComment(mPost)
            // Until the comments have loaded there is no adapter: they are loaded again instead,
            // with the new one among them.
            if (!::mAdapter.isInitialized) {
                mViewModel.comments(mPost.id())
                return@Observer
            }
            mAdapter.addItem(comment)

            // Setting the adapter again and recomputing visibility swaps the empty layout for the
            // list when the first comment arrives.
            vListComments.adapter = mAdapter
            displayCommentsList()
        })

        // Report
        mViewModel.isReported.observe(this, Observer { success ->
            if (success == null) return@Observer
            // The message is picked by the result flag; the flag is then reset so a null
            // re-delivery is ignored.
            showAlertMessage(getString(if (success) R.string.comments_text_report_success else R.string.comments_text_report_error))
            mViewModel.resetIsReported()
        })

        // Delete
        mViewModel.isDeleted.observe(this, Observer {isDeleted  ->

            if (isDeleted) {
                // After a delete the comment is not removed locally; the post state is updated and
                // the whole list is reloaded from the view model.
                mPost.uncommented()
                vPost.refreshComment(mPost)

                showAlertMessage(getString(R.string.comments_text_delete_success))
                mViewModel.resetIsDelete()
                mViewModel.comments(mPost.id())
            }
        })
    }

    private fun displayCommentsList() {
        // A missing adapter counts as zero items. With 0 items the list is hidden and the empty
        // layout shown; with any items it is the reverse.
        val hasComments = (vListComments.adapter?.itemCount ?: 0) > 0
        vProgressLoading.visibility = View.GONE
        vListComments.visibility = if (hasComments) View.VISIBLE else View.GONE
        vLayoutCommentEmpty.visibility = if (hasComments) View.GONE else View.VISIBLE
    }
}
