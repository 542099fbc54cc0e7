/*
 * RecyclerView adapter that binds each Avatar to an AvatarViewHolder, together with a shared
 * bearer string, the user's level and the selection listener. setItems and setBearer replace state
 * and rebind every row through notifyDataSetChanged.
 */
package com.valviren.saf_instant.view.avatar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.BAKER_LEVEL
import com.valviren.saf_instant.data.model.Avatar

class AvatarRecyclerViewAdapter(private val context: Context,
                                private var bearer: String,
                                private val level: BAKER_LEVEL,
                                private val listener: OnSelectAvatarListener) : RecyclerView.Adapter<AvatarViewHolder>() {
    /**
     * Owned by the adapter. Only setItems replaces it.
     */
    private var mItems = ArrayList<Avatar>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false)
        return AvatarViewHolder(view)
    }

    override fun getItemCount(): Int { return mItems.size }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val item = mItems[position]
        holder.bind(item, level, bearer, listener)
    }

    fun setItems(datas: List<Avatar>) {
        // Copies into a fresh list, so later changes to the caller's list do not change what is
        // shown without a notify.
        mItems = ArrayList()
        mItems.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row so each image reloads with the new bearer.
     */
    fun setBearer(bearer: String) {
        this.bearer = bearer
        notifyDataSetChanged()
    }
}
