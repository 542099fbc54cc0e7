package com.valviren.saf_instant.view.langs

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valviren.saf_instant.R

/**************************************************************************************************
 * Viewholder pour la Listview des langues
 *************************************************************************************************/
class LangViewHolder(view: View?) {
    //region Properties
    val vTextName = view?.findViewById(R.id.vTextName) as AppCompatTextView
    //endregion
}
