/*
 * Shows one Participation as a list row (name, country flag, vote count and vote icon) and sends
 * taps to an OnVoteListener. Taps on the name, flag, play icon or text layout all call display. A
 * tap on the vote icon first flips the item's voted flag and redraws the icon and count, then
 * calls unvote or vote with that same item.
 */
package com.valviren.saf_instant.view.vote

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.model.Participation

class VoteViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    private val vImageCountry = itemView.findViewById<AppCompatImageView>(R.id.vImageCountry)
    private val vImageVote = itemView.findViewById<AppCompatImageView>(R.id.vImageVote)
    private val vImagePlay = itemView.findViewById<AppCompatImageView>(R.id.vImagePlay)
    private val vTextName = itemView.findViewById<AppCompatTextView>(R.id.vTextName)
    private val vTextVoteCount = itemView.findViewById<AppCompatTextView>(R.id.vTextVoteCount)
    private val lTextLayout = itemView.findViewById<LinearLayout>(R.id.lTextLayout)

    fun bind(
        item: Participation,
        listener: OnVoteListener
    ) {

        val context = itemView.context
        vTextName.text = item.participant().name()

        // With no country code, the row falls back to the French flag.
        if (item.participant()?.countryCode() == null) {
            vImageCountry.setImageResource(R.drawable.country_flag_fra)
        } else {
            // The flag is found by resource name, so a code "DE" looks up the drawable
            // "country_flag_de". getIdentifier returns 0 when no drawable has that name.
            val path = "country_flag_" + item.participant().countryCode().toLowerCase()
            val id = context.resources.getIdentifier(path, "drawable", context.packageName)
            vImageCountry.setImageResource(id)
        }

        vTextVoteCount.text = vTextVoteCount.context.getString(R.string.vote_count, item.count())
        if (item.voted()) vImageVote.setImageResource(R.drawable.ic_vote_blue)
        else vImageVote.setImageResource(R.drawable.ic_vote_empty)

        // Listeners are set again on every bind because rows are recycled. Each lambda captures
        // the item from the latest bind, not an earlier one.
        vTextName.setOnClickListener { listener.display(item) }
        vImageCountry.setOnClickListener { listener.display(item) }
        vImagePlay.setOnClickListener { listener.display(item) }
        lTextLayout.setOnClickListener { listener.display(item) }
        vImageVote.setOnClickListener {

            // The flag is flipped before the listener runs, so vote and unvote receive the item
            // already in its new state.
            if (item.voted()) {
                item.voted(!item.voted())
                vImageVote.setImageResource(R.drawable.ic_vote_empty)
                vTextVoteCount.text = vTextVoteCount.context.getString(R.string.vote_count, item.count())
                listener.unvote(item)

            } else {
                item.voted(!item.voted())
                vImageVote.setImageResource(R.drawable.ic_vote_blue)
                vTextVoteCount.text = vTextVoteCount.context.getString(R.string.vote_count, item.count())
                listener.vote(item)
            }
        }

    }

}
