/*
 * Caches the row's vTextName view; construction throws if the view is null or lacks it.
 */
package com.valviren.saf_instant.view.countries

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valviren.saf_instant.R

class CountryViewHolder(view: View?) {

    val vTextName: AppCompatTextView = view?.findViewById<View>(R.id.vTextName) as AppCompatTextView

}
