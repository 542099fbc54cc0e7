/*
 * Backs a RecyclerView of attachment strings, inflating item_contact_attachment rows whose holders
 * show each string as an image. Items are only appended, through addItem, and keep their insertion
 * order.
 */
package com.valviren.saf_instant.view.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R

class ContactAttachmentRecyclerViewAdapter(private val context: Context) :
    RecyclerView.Adapter<ContactAttachmentViewHolder>() {

    private var mItems = arrayListOf<String>()

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
     */
    val items: ArrayList<String>
        get() {
            return mItems
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactAttachmentViewHolder {
        return ContactAttachmentViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_contact_attachment, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: ContactAttachmentViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    /**
     * Add an item and notify the data change.
     *
     * @param data [String]
     */
    fun addItem(data: String) {
        mItems.add(data)
        // Rebinds every row rather than just the new one; duplicate strings are kept.
        notifyDataSetChanged()
    }
}
