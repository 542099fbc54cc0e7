package com.valviren.saf_instant.component.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Post
import kotlinx.android.synthetic.main.view_post.view.*
import kotlinx.android.synthetic.main.view_post_item_list.view.*

/**
 * It is a custom view that inflate a post card, as shown in the forwarded pager and above the
 * comments: a PostItemListView on a card.
 * */
class PostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post, this)
    }

    fun setUp(post: Post, listener: OnPostViewListener) {
        vPostItem.setUp(post, listener)
    }

    fun bindLike(item: Post) {
        vPostItem.bindLike(item)
    }

    // Only the count is redrawn, after a comment was added or deleted.
    fun refreshComment(item: Post) {
        vTextComment.text = item.nbComment().toString()
    }
}
