package com.valviren.saf_instant.component.widget.post

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Post
import kotlinx.android.synthetic.main.view_post.view.*

/**
 * It is a custom view that inflate a post card, as shown in the forwarded pager and above the
 * comments, with :
 * - the post image
 * - the title
 * - content/description preview
 * - comment count
 * - global count like
 * - current user like
 * */
class PostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_post, this)
    }

    // Every call sets new click handlers, so only the latest listener is told of clicks.
    fun setUp(post: Post, listener: OnPostViewListener) {
        vTextTitle.text = post.title()
        vTextContentPreview.text = post.contentPreview()
        refreshComment(post)
        bindLike(post)
        Glide.with(this)
            .load(post.imageUrl())
            .apply(
                RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(16)
                    )
            )
            .into(vImagePost)

        vImagePost.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onDetailsPressed()
            }
        })

        vTextTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onDetailsPressed()
            }
        })

        vTextContentPreview.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onDetailsPressed()
            }
        })

        vButtonDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onDetailsPressed()
            }
        })

        vTextComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onCommentPressed()
            }
        })

        vTextLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onLikePressed()
            }
        })
    }

    // Sets the count and the icon together: red when liked, a black outline otherwise.
    fun bindLike(item: Post) {
        vTextLike.text = item.nbLike().toString()
        if (item.liked()) {
            vTextLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    vTextLike.context,
                    R.drawable.ic_like_red
                ), null, null, null
            )
        } else {
            vTextLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    vTextLike.context,
                    R.drawable.ic_like_bordered_black
                ), null, null, null
            )
        }
    }

    // Only the count is redrawn, after a comment was added or deleted.
    fun refreshComment(item: Post) {
        vTextComment.text = item.nbComment().toString()
    }
}
