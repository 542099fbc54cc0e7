/*
 * Binds participations to vote rows for the RecyclerView, giving every row the same OnVoteListener
 * so that row actions reach the host.
 */
package com.valviren.saf_instant.view.vote

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Participation

class VoteRecyclerViewAdapter(private val context: Context, private val listener: OnVoteListener) : RecyclerView.Adapter<VoteViewHolder>() {

    private var mItems: ArrayList<Participation> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_vote, parent, false)
        return VoteViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: VoteViewHolder, position: Int) {
        holder.bind(mItems[position], listener)
    }

    /**
     * Copies the data into a fresh list, so later changes to the caller's list do not show until
     * the next call. It then redraws every row.
     */
    fun setItems(datas: List<Participation>) {
        mItems = ArrayList()
        mItems.addAll(datas)
        notifyDataSetChanged()
    }
}
