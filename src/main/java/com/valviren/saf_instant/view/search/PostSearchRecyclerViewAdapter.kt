/*
 * Adapts a list of posts for a RecyclerView, inflating item_search_post rows and binding each
 * through PostSearchViewHolder with the shared listener. The adapter passes itself to each holder
 * so the holder can read isLogged when a like is pressed.
 */
package com.valviren.saf_instant.view.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Post

class PostSearchRecyclerViewAdapter(
        private val context: Context,
        private val listener: OnSearchPostListener)
    : RecyclerView.Adapter<PostSearchViewHolder>() {

    //region PROPERTIES

    var isLogged: Boolean = false

    private var mItems: ArrayList<Post> = arrayListOf()

    //endregion

    //region LIFECYCLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostSearchViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_post, parent, false)
        return PostSearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: PostSearchViewHolder, position: Int) {
        //Get Item
        val post: Post = mItems[position]

        //Bind Holder
        holder.bind(post, listener, this@PostSearchRecyclerViewAdapter)
    }

    //endregion

    //region SETTERS

    fun setItems(datas: List<Post>) {
        // A fresh list copies the input, so later changes to the caller's list do not reach the
        // adapter until setItems runs again. Every row is then redrawn.
        mItems = arrayListOf()
        mItems.addAll(datas)
        notifyDataSetChanged()
    }

    //endregion

}
