package com.valviren.saf_instant.component.widget.viewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * It is a ViewPager that turns to its next page by itself, from the last page back to the first,
 * between onResume and onPause
 */
class ViewPagerAutoScroll : ViewPager {

    companion object {
        private const val DELAY_MS = 5000L
    }

    private val mHandler = Handler(Looper.getMainLooper())

    private val mNextPage = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                setCurrentItem((currentItem + 1) % count, true)
            }
            mHandler.postDelayed(this, DELAY_MS)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Restarts the delay, so calling it again while running never turns pages faster.
    fun onResume() {
        mHandler.removeCallbacks(mNextPage)
        mHandler.postDelayed(mNextPage, DELAY_MS)
    }

    fun onPause() {
        mHandler.removeCallbacks(mNextPage)
    }
}
