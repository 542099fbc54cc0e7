/*
 * Binds one post to a PostItemListView and turns its detail, like and comment presses into
 * OnSearchPostListener calls. A like press also flips the post's liked state locally and redraws
 * the like. It does this only when the adapter says the user is logged in and the network is
 * available.
 */
package com.valviren.saf_instant.view.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.component.widget.post.OnPostViewListener
import com.valviren.saf_instant.component.widget.post.PostItemListView
import com.valviren.saf_instant.data.model.Post

class PostSearchViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    //region PROPERTIES

    private var vPost: PostItemListView = itemView.findViewById(R.id.vPost)

    //endregion

    //region ACTIONS

    fun bind(item: Post, listener: OnSearchPostListener, adapter: PostSearchRecyclerViewAdapter) {

        vPost.setUp(item, object : OnPostViewListener {
            override fun onDetailsPressed() {
                listener.detail(item)
            }

            override fun onLikePressed() {
                // Chooses by the state before the toggle below: a liked post sends unlike,
                // otherwise like.
                if (item.liked()) {
                    listener.unlike(item)
                } else {
                    listener.like(item)
                }

                // Make UI change, only when the request went out: signed in and online
                if (adapter.isLogged && NetworkUtil.isAvailable(itemView.context)) {
                    // Changes the Post object held in the adapter's list, so a later rebind shows
                    // the new state.
                    item.liked(item.liked().not())
                    vPost.bindLike(item)
                }
            }

            override fun onCommentPressed() {
                listener.comment(item)
            }
        })

    }

    //endregion

}
