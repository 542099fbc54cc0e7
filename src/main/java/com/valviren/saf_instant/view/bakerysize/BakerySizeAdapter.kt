/*
 * Binds a list of strings to rows of an AdapterView, and reuses recycled rows through a view
 * holder kept in each row's tag.
 */
package com.valviren.saf_instant.view.bakerysize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.valviren.saf_instant.R

class BakerySizeAdapter(
    val context: Context,
    val list: List<String>
): BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view = convertView
        var holder: BakerySizeViewHolder
        // A recycled row already carries its holder, so inflation and the text view lookup happen
        // only for new rows.
        if (view == null) { // If a new row needs to be created
            view = mInflater.inflate(R.layout.item_country, parent, false)
            holder = BakerySizeViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as BakerySizeViewHolder
        }

        holder.vTextName.text = list[position]

        // Never null here, because it is either the recycled row or the one just inflated.
        return view!!
    }

    override fun getItem(position: Int): String? = null

    override fun getItemId(position: Int) = 0L

    override fun getCount() = list.size

}
