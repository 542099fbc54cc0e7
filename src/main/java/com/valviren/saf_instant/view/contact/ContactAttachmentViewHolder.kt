/*
 * Holds one attachment row's image view and fills it from a string.
 */
package com.valviren.saf_instant.view.contact

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valviren.saf_instant.R

class ContactAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val vImageAttachment: AppCompatImageView = itemView.findViewById(R.id.vImageAttachment)

    fun bind(item: String) {
        // Glide loads the string asynchronously, with the request scoped to this item view.
        Glide.with(itemView)
            .load(item)
            .into(vImageAttachment)
    }
}
