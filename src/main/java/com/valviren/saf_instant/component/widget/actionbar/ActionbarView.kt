/*
 * Inflates a fixed action bar layout into itself and uses four boolean XML attributes to decide
 * which of its account, back, close and search images are shown and clickable. A visible image
 * sends its tap to the one listener stored by setUp. Clicks read that field when the tap happens,
 * so setUp can be called before or after inflation, and taps made before it are dropped.
 */
package com.valviren.saf_instant.component.widget.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valviren.saf_instant.R
import kotlinx.android.synthetic.main.view_actionbar.view.*

/**
 * It is a custom view that inflate a header view with account, back, closing and search button
 * Also create a basic listener with callback event of these buttons
 */
class ActionbarView : CoordinatorLayout {

    // Read on each click rather than captured when the listener is attached, so the latest
    // listener from setUp gets the event. It stays null until setUp is called.
    private var mListener: OnActionbarViewListener? = null

    constructor(context: Context) : super(context) {
        // There are no attributes here, so the styled-attribute block is skipped. Every image
        // keeps the visibility set in the layout file and gets no click listener.
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        // Attaches the inflated children to this view so the synthetic image references below
        // resolve inside it. It must run before any of them is touched.
        LayoutInflater.from(context).inflate(R.layout.view_actionbar, this)

        attrs?.let {
            val a = context?.obtainStyledAttributes(attrs, R.styleable.ActionbarView, 0, 0)

            // Each flag defaults to false, so an attribute left out of the XML hides its image.
            // The elvis fallback also yields false when the context is null.
            val showAccount = a?.getBoolean(R.styleable.ActionbarView_showAccount, false) ?: false
            val showBack = a?.getBoolean(R.styleable.ActionbarView_showBack, false) ?: false
            val showClose = a?.getBoolean(R.styleable.ActionbarView_showClose, false) ?: false
            val showSearch = a?.getBoolean(R.styleable.ActionbarView_showSearch, false) ?: false

            if (showAccount) {
                vImageAccount.visibility = View.VISIBLE
                vImageAccount.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        mListener?.onAccountPressed()
                    }
                })
            } else
                vImageAccount.visibility = View.GONE

            if (showBack) {
                vImageBack.visibility = View.VISIBLE
                vImageBack.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        mListener?.onBackPressed()
                    }
                })
            } else
                vImageBack.visibility = View.GONE

            if (showClose) {
                vImageClose.visibility = View.VISIBLE
                vImageClose.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        mListener?.onClosePressed()
                    }
                })
            } else
                vImageClose.visibility = View.GONE

            if (showSearch) {
                vImageSearch.visibility = View.VISIBLE
                vImageSearch.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view : View) {
                        mListener?.onSearchPressed()
                    }
                })
            } else
                vImageSearch.visibility = View.GONE

            // Returns the TypedArray to the shared pool, so every attribute must be read before
            // this call.
            a?.recycle()
        }
    }

    // Replaces any earlier listener, since only one is kept.
    fun setUp(listener: OnActionbarViewListener) {
        mListener = listener
    }
}
