/*
 * Lists business posts in a RecyclerView, one PostBusinessViewHolder per item_business_post row.
 * Each bind passes the holder the listener and this adapter, so the holder can read the login flag
 * through isLogged when a like is tapped. setItems copies the given posts into a fresh list and
 * redraws all rows.
 */
package com.valviren.saf_instant.view.business

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Post

import java.util.ArrayList

class PostBusinessRecyclerViewAdapter(private val context: Context, private val listener: OnBusinessPostListener) : RecyclerView.Adapter<PostBusinessViewHolder>() {
    /**
     * The adapter's own copy; setItems replaces it wholesale, so later changes to the caller's
     * list are not shown.
     */
    private var mItems = ArrayList<Post>()
    private var mAccountIsConnected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostBusinessViewHolder {
        val view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_business_post, parent, false)
        return PostBusinessViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: PostBusinessViewHolder, position: Int) {
        val post = mItems[position]
        holder.bind(post, listener, this)
    }

    /**
     * Read by the holder at tap time, so a setLogged change applies to the next like without
     * rebinding.
     */
    fun isLogged(): Boolean {
        return mAccountIsConnected
    }

    fun setLogged(isLogged: Boolean) {
        mAccountIsConnected = isLogged
    }

    fun setItems(datas: List<Post>) {
        mItems = ArrayList()
        mItems.addAll(datas)
        notifyDataSetChanged()
    }
}
