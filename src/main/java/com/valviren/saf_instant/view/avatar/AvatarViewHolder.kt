/*
 * Binds one avatar cell. It greys the image when the avatar's required level is above the user's
 * level value, loads the picture with the bearer attached, and passes taps to the listener.
 */
package com.valviren.saf_instant.view.avatar

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.BAKER_LEVEL
import com.valviren.saf_instant.component.util.GlideApp
import com.valviren.saf_instant.component.util.GlideUtil
import com.valviren.saf_instant.data.model.Avatar

class AvatarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val vImageAvatar: AppCompatImageView = itemView.findViewById(R.id.vImageAvatar)

    fun bind(item: Avatar, level: BAKER_LEVEL, bearer: String, listener: OnSelectAvatarListener) {
        // An equal level counts as unlocked. Clearing the filter matters because a recycled view
        // may still be grey from an earlier item.
        if (item.levelRequired() <= level.value) {
            vImageAvatar.clearColorFilter()
        } else {
            // Avatars above the user's level are shown in greyscale
            val matrix = ColorMatrix()
            // Saturation 0 removes all colour and leaves only brightness.
            matrix.setSaturation(0F)

            val filter = ColorMatrixColorFilter(matrix)
            vImageAvatar.colorFilter = filter
        }

        // The URL is the saf.api.url system property, or the built-in default, with pictureUrl
        // appended directly and no separator added. A failed load shows the placeholder drawable.
        GlideApp.with(itemView)
                .asBitmap()
                .load(GlideUtil.imageWithAuth(System.getProperty("saf.api.url", "http://127.0.0.1:8080/") + item.pictureUrl(), bearer))
                .error(R.drawable.image_avatar_placeholder)
                .into(vImageAvatar)

        // Locked, greyed avatars stay clickable, and the listener receives them too.
        vImageAvatar.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { listener.onSelectAvatar(item) }})
    }
}
