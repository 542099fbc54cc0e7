/*
 * Fills the sort spinner, where each row shows one label from the given list and recycled row
 * views are reused with the holder stored in their tag.
 */
package com.valviren.saf_instant.view.vote

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.valviren.saf_instant.R

class SortMethodAdapter(val context: Context,
                        val list: List<String>): BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A recycled view already carries its holder in its tag, so only new views are inflated and
     * searched. BaseAdapter's default dropdown view also goes through this method, so the closed
     * and open spinner share this layout.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val holder: SortMethodViewHolder

        val vi: View = if (view == null) {
            val newView: View = mInflater.inflate(R.layout.item_sort_method, parent, false)
            holder = SortMethodViewHolder(newView)
            newView?.setTag(holder)
            newView
        } else {
            holder = view.tag as SortMethodViewHolder
            view
        }

        holder.vTextName.text = list[position]

        return vi
    }

    /**
     * Item and id are fixed placeholders. The spinner's user in this package reads only the
     * selected position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return list.size
    }
}
