package com.valviren.saf_instant.view.job

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.post.OnPostViewListener
import com.valviren.saf_instant.component.widget.post.PostItemListView
import com.valviren.saf_instant.data.model.Post

class PostJobViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val vPost = itemView.findViewById<PostItemListView>(R.id.vPost)

    fun bind(item: Post, listener: OnJobPostListener, adapter: PostJobRecyclerViewAdapter) {
        vPost.setUp(item, object : OnPostViewListener {
            override fun onDetailsPressed() {
                listener.detail(item)
            }

            override fun onLikePressed() {
                // The listener gets the state before the toggle: a liked post triggers unlike.
                if (item.liked()) listener.unlike(item) else listener.like(item)

                // The flip lands on the Post held in the adapter's list, so later binds show the
                // new state; only a request sent (signed in and online) flips it.
                if (adapter.isLogged() && NetworkUtil.isAvailable(itemView.context)) {
                    item.liked(!item.liked())
                    vPost.bindLike(item)
                }
            }

            override fun onCommentPressed() {
                listener.comment(item)
            }
        })
    }
}
