/*
 * Binds a list of Posts into a RecyclerView, one PostJobViewHolder per row. Each holder is handed
 * the listener and this adapter, so its like handler can read isLogged when a like is pressed.
 * setItems copies the given list and redraws every row, while setLogged changes only the flag.
 */
package com.valviren.saf_instant.view.job

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Post

class PostJobRecyclerViewAdapter(private val context: Context, private val listener: OnJobPostListener) :
    RecyclerView.Adapter<PostJobViewHolder>() {
    private var mItems = ArrayList<Post>()

    private var mAccountIsConnected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostJobViewHolder {
        val inflater = LayoutInflater.from(context)
        return PostJobViewHolder(inflater.inflate(R.layout.item_job_post, parent, false))
    }

    override fun getItemCount() = mItems.size

    override fun onBindViewHolder(holder: PostJobViewHolder, position: Int) {
        val post = mItems[position]
        // Passing the adapter lets the holder read the sign-in state when pressed, not when bound.
        holder.bind(post, listener, this)
    }

    fun isLogged(): Boolean {
        return mAccountIsConnected
    }

    fun setLogged(isLogged: Boolean) {
        mAccountIsConnected = isLogged
    }

    fun setItems(datas: List<Post>) {
        mItems = ArrayList(datas)
        notifyDataSetChanged()
    }
}
