/*
 * Caches a row's name text view, and the cast throws if the view or that id is missing.
 */
package com.valviren.saf_instant.view.bakerysize

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valviren.saf_instant.R

class BakerySizeViewHolder(view: View?) {

    val vTextName = view?.findViewById<AppCompatTextView>(R.id.vTextName) as AppCompatTextView

}
