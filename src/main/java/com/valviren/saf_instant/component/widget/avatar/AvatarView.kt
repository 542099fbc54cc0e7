/*
 * Shows a circular avatar fetched with Glide, along with a loading indicator and an animated level
 * bar. setAvatar builds the image address from a system property and the given path. Both its
 * success and failure callbacks hide the loading indicator, but nothing here shows it, so callers
 * call setLoading(true) before loading. setProgress works on its own and restarts its bar
 * animation from zero on every call.
 */
package com.valviren.saf_instant.component.widget.avatar

import android.content.Context
import android.graphics.Bitmap
import android.animation.ObjectAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.GlideUtil
import kotlinx.android.synthetic.main.view_avatar.view.*

/**
 * It is a custom view that inflate an avatar view
 * */
class AvatarView : CoordinatorLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // No layout attributes are read, so every constructor just inflates the same layout into
        // this view.
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this)
    }

    fun setLoading(isLoading: Boolean) {
        with(vProgressLoading) {
            visibility = if (isLoading)
                View.VISIBLE
            else
                View.GONE
        }
    }

    fun setProgress(progress: Float) {
        // Scales a fraction to the bar's range and truncates it. For example, 0.75 with a max of
        // 100 gives 75, and 0.999 gives 99.
        val to = (progress * vProgressLevel.max).toInt()

        // Animates the level bar from empty up to the given fraction
        ObjectAnimator.ofInt(
            vProgressLevel,
            "progress",
            0,
            to
        ).apply {
            interpolator = LinearOutSlowInInterpolator()
            // The animation length is read from an integer resource and used as milliseconds.
            duration = resources.getInteger(R.integer.animation_duration_xxlarge).toLong()
            start()
        }
    }

    fun setAvatar(pictureUrl: String, token: String) {
        // The base address is the saf.api.url system property, with a local fallback. A blank
        // pictureUrl becomes null and is replaced by a fixed default avatar path, so a blank path
        // still loads an image. That full address and the token are passed together to
        // GlideUtil.imageWithAuth.
        Glide.with(this).asBitmap()
            .load(
                GlideUtil.imageWithAuth(
                    "${System.getProperty("saf.api.url", "http://127.0.0.1:8080/")}${pictureUrl.ifBlank { null }
                        ?: "api/v1/Image/avatar/Mobile.API.Avatars.avatar-1-1.png"}",
                    token
                )
            )
            .circleCrop()
            .error(R.drawable.image_avatar_placeholder)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to show the error placeholder; only the
                    // spinner is hidden here.
                    setLoading(false)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the bitmap into vImageAvatar itself.
                    setLoading(false)
                    return false
                }

            })
            .into(vImageAvatar)
    }
}
