package com.valviren.saf_instant.component.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Shrinks and fades the pages beside the current one while they slide
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    // position is 0 for the page in the centre, -1 and 1 for the pages just beside it.
    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            // Off screen
            page.alpha = 0f
        } else {
            val scale = Math.max(MIN_SCALE, 1 - Math.abs(position))
            val vertMargin = page.height * (1 - scale) / 2
            val horzMargin = page.width * (1 - scale) / 2
            // Pulls the shrunk page back towards the centre, so the gap between pages stays even.
            page.translationX = if (position < 0) {
                horzMargin - vertMargin / 2
            } else {
                -horzMargin + vertMargin / 2
            }

            page.scaleX = scale
            page.scaleY = scale
            page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        }
    }
}
