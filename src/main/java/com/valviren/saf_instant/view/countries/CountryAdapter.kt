/*
 * Binds a list of Country objects to rows of an AdapterView. Each row is inflated from
 * item_country and shows the country's name. Rows are recycled through a CountryViewHolder kept in
 * the view's tag, so each inflated row looks up its views only once.
 */
package com.valviren.saf_instant.view.countries

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.view.welcome.WelcomeActivity

class CountryAdapter(val context: Context, val list: List<Country>) : BaseAdapter() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A recycled convertView gets its holder back from the tag. Only views inflated here carry
     * that tag, so a recycled view must come from this adapter.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = convertView
        var holder: CountryViewHolder
        if (convertView == null) {
            view = mInflater.inflate(R.layout.item_country, parent, false)
            holder = CountryViewHolder(view)
            view.tag = holder
        } else {
            holder = view?.tag as CountryViewHolder
        }

        val country: Country = list.get(position)
        // the placeholder value is shown as an empty name
        holder.vTextName.text = country.name().let { if (it == WelcomeActivity.NULL_VALUE) null else it } ?: ""

        return view
    }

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
