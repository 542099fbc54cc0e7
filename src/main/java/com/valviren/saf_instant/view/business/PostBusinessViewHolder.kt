/*
 * Binds one business post row. The PostItemListView is found once, when the holder is created. On
 * each bind it gets the post and a listener that forwards detail, like, unlike and comment taps. A
 * like tap asks for like or unlike based on the post's current state, then flips the post and
 * redraws the icon only when the adapter reports a login and the network is available.
 */
package com.valviren.saf_instant.view.business

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.post.OnPostViewListener
import com.valviren.saf_instant.component.widget.post.PostItemListView
import com.valviren.saf_instant.data.model.Post

class PostBusinessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val vPost: PostItemListView

    init {
        vPost = itemView.findViewById(R.id.vPost)
    }

    fun bind(item: Post, listener: OnBusinessPostListener, adapter: PostBusinessRecyclerViewAdapter) {
        // Each bind passes a new listener capturing this item, so a recycled row acts on the post
        // it now shows.
        vPost.setUp(item, object : OnPostViewListener {
            override fun onDetailsPressed() {
                listener.detail(item)
            }

            override fun onLikePressed() {
                // Decided from the state before the flip below: a liked post calls unlike, then
                // turns unliked locally if the check passes.
                if (item.liked()) listener.unlike(item) else listener.like(item)

                // Checked when the like is tapped. When logged out or offline, the post and its
                // icon keep their old like state.
                adapter.isLogged().let {
                    if (it && NetworkUtil.isAvailable(itemView.context)) {
                        item.liked(!item.liked())
                        vPost.bindLike(item)
                    }
                }
            }

            override fun onCommentPressed() {
                listener.comment(item)
            }
        })
    }
}
