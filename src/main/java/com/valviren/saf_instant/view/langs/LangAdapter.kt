/*
 * Feeds a ListView with the names from a list of Lang values. Each row's LangViewHolder is kept in
 * the row's tag, so recycled rows are reused. A name equal to WelcomeActivity.NULL_VALUE is shown
 * as an empty string.
 */
package com.valviren.saf_instant.view.langs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Lang
import com.valviren.saf_instant.view.welcome.WelcomeActivity

/**************************************************************************************************
 * Adapter pour la Listview des langues
 *************************************************************************************************/
class LangAdapter(val context: Context, val list: List<Lang>): BaseAdapter() {
    //region Properties
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    //endregion

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, and getItem returns null, so callers must look up the Lang in
        // list by position.
        return 0
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val convertView: View
        val holder: LangViewHolder
        // A null view means there is no row to recycle, so one is inflated and its holder is
        // stored as the tag. Otherwise the tag set here earlier is read back.
        if (view == null) {
            convertView = mInflater.inflate(R.layout.item_country, parent, false)
            holder = LangViewHolder(convertView)
            convertView.tag = holder
        } else {
            convertView = view
            holder = (convertView.tag as LangViewHolder)
        }
        holder.vTextName.text = list[position].name().takeIf { it != WelcomeActivity.NULL_VALUE } ?: ""

        return convertView
    }
}
