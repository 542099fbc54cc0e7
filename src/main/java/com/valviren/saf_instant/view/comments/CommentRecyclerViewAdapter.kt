/*
 * Shows a list of comments in a RecyclerView and marks which ones belong to the current account,
 * so each holder shows either delete or report. The list is replaced wholesale, prepended to or
 * trimmed, and every change redraws all rows.
 */
package com.valviren.saf_instant.view.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Comment

class CommentRecyclerViewAdapter(private val context: Context, private val bearer: String, private val listener: OnClickButtonHolderListener) : RecyclerView.Adapter<CommentViewHolder>() {

    /**
     * Must be set by setItems before any row binds; binding a row added only through addItem
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var account: Account
    private var items = arrayListOf<Comment>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
            CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false))

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int) = items[position].id().toLong()

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, item.author().id() == account.id(), bearer, position, listener)
    }

    fun setItems(comments: List<Comment>, account: Account) {
        // Copies into a fresh list so later changes to the caller's list do not reach the adapter.
        items = arrayListOf()
        items.addAll(comments)
        this.account = account
        notifyDataSetChanged()
    }

    fun addItem(comment: Comment) {
        items.add(0, comment)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }

}
