/*
 * Keeps its own copy of the badge list and binds each entry to a BadgesViewHolder inflated from
 * item_badge. setItems replaces the whole list and redraws every row.
 */
package com.valviren.saf_instant.view.badges

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Badge

class BadgesRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<BadgesViewHolder>() {

    private var mItems = ArrayList<Badge>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false)
        return BadgesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: BadgesViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    fun setItems(datas: List<Badge>) {
        // A fresh list is built, so later changes to the caller's list are not shown;
        // notifyDataSetChanged redraws all rows without item animations.
        mItems = ArrayList()
        mItems.addAll(datas)
        notifyDataSetChanged()
    }

}
