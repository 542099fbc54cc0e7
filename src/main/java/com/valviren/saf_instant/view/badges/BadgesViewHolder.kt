/*
 * Fills one badge row: title, description, won date for obtained badges, percentage progress and a
 * rounded picture loaded with Glide. The views are looked up once per holder and reused each time
 * bind runs for a recycled row.
 */
package com.valviren.saf_instant.view.badges

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Badge
import java.text.SimpleDateFormat

class BadgesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val vImageBadge = itemView.findViewById<AppCompatImageView>(R.id.vImageBadge)

    private val vTextBadgeTitle = itemView.findViewById<AppCompatTextView>(R.id.vTextBadgeTitle)
    private val vTextBadgeDescription = itemView.findViewById<AppCompatTextView>(R.id.vTextBadgeDescription)
    private val vTextBadgeProgress = itemView.findViewById<AppCompatTextView>(R.id.vTextBadgeProgress)
    private val vProgressBadge = itemView.findViewById<ProgressBar>(R.id.vProgressBadge)
    private val vTextWonAt = itemView.findViewById<AppCompatTextView>(R.id.vTextBadgeWonAt)

    fun bind(item: Badge) {
        vTextBadgeTitle.text = item.name()
        vTextBadgeDescription.text = item.description()
        if(item.obtained()){
            // The pattern uses the default locale and time zone; Z expects an offset such as
            // +0100, and parse throws ParseException when wonAt does not match.
            val sdfIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            val wonAt = sdfIn.parse(item.wonAt())
            wonAt?.apply {
                vTextWonAt.visibility = View.VISIBLE
                vTextWonAt.text = "${itemView.context.resources.getString(R.string.badge_text_won_at, SimpleDateFormat("dd/MM/yyyy à HH:mm").format(wonAt))}"
            }
        }else{
            // Recycled holders keep the last visibility, so the date is hidden again explicitly
            // for badges not obtained.
            vTextWonAt.visibility = View.GONE
        }
        // A null progress is shown as 0.
        val progress = item.progress() ?: 0
        vTextBadgeProgress.text = itemView.context.getString(R.string.badges_item_percent, progress)
        // progress is read as a percentage and scaled to the bar's max, e.g. 45 with max 100 gives
        // 45, with max 1000 gives 450.
        vProgressBadge.progress = ((progress.toFloat() / 100) * vProgressBadge.max).toInt()
        // The picture is cropped to fill the view first, then its corners are rounded with a
        // 16-pixel radius.
        val options = RequestOptions().transforms(CenterCrop(),
                RoundedCorners(16))

        // Glide ties the load to the item view and replaces any earlier request on that view; the
        // placeholder shows until the picture loads.
        Glide.with(itemView)
                .load(item.pictureUrl())
                .apply(options)
                .placeholder(R.drawable.image_background_circle)
                .into(vImageBadge)


    }
}
