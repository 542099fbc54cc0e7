/*
 * Fills one comment row: it loads the author's avatar with the bearer token, shows name, date and
 * text, and wires the report, delete and avatar buttons to the listener passed to bind. Views are
 * looked up once in init, while the listener and click handlers are replaced on every bind as the
 * holder is recycled.
 */
package com.valviren.saf_instant.view.comments

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.GlideUtil
import com.valviren.saf_instant.data.model.Comment

class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val vImageAuthor: AppCompatImageView
    private val vTextAuthor: AppCompatTextView
    private val vTextDate: AppCompatTextView
    private val vTextContent: AppCompatTextView
    private val vBtnReport: AppCompatImageView
    private val vBtnDelete: AppCompatImageView

    private lateinit var mListener: OnClickButtonHolderListener

    init {
        vImageAuthor = itemView.findViewById(R.id.vImageAuthor)
        vTextAuthor = itemView.findViewById(R.id.vTextAuthor)
        vTextDate = itemView.findViewById(R.id.vTextDate)
        vTextContent = itemView.findViewById(R.id.vTextContent)
        vBtnReport = itemView.findViewById(R.id.vBtnReport)
        vBtnDelete = itemView.findViewById(R.id.vBtnDelete)
    }

    fun bind(item: Comment, isMyComment: Boolean, bearer: String, position: Int, listener: OnClickButtonHolderListener) {
        mListener = listener
        // The avatar URL is the saf.api.url system property, or its built-in default, joined with
        // the author's imageUrl and wrapped with the bearer by GlideUtil.imageWithAuth; on failure
        // the placeholder avatar is shown.
        Glide.with(itemView)
                .load(GlideUtil.imageWithAuth(System.getProperty("saf.api.url", "http://127.0.0.1:8080/") + item.author().imageUrl(), bearer))
                .circleCrop()
                .error(R.drawable.image_avatar_placeholder)
                .into(vImageAuthor)
        vTextAuthor.text = item.author().name()
        vTextContent.text = item.content()
        vTextDate.text = item.date()
        // Exactly one of delete and report is visible: delete for the user's own comments, report
        // for everyone else's.
        vBtnDelete.visibility = if (isMyComment) View.VISIBLE else View.GONE
        vBtnReport.visibility = if (isMyComment) View.GONE else View.VISIBLE
        // The position is captured at bind time, so it stays correct only while the adapter
        // rebinds after each list change.
        vBtnReport.setOnClickListener { mListener.onClickReport(position) }
        vBtnDelete.setOnClickListener { mListener.onClickDelete(position) }
        vImageAuthor.setOnClickListener { mListener.onClickAvatar(item.author()) }
    }

}
