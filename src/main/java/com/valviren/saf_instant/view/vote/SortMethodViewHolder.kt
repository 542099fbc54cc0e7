/*
 * Caches the label view of a sort row. The cast throws if the view is null or lacks that id.
 */
package com.valviren.saf_instant.view.vote

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.valviren.saf_instant.R

class SortMethodViewHolder(view: View?) {
    val vTextName: AppCompatTextView = view?.findViewById<AppCompatTextView>(R.id.vTextName) as AppCompatTextView
}
