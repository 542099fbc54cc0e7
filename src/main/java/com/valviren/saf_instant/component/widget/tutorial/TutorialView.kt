package com.valviren.saf_instant.component.widget.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.valviren.saf_instant.R
import kotlinx.android.synthetic.main.view_tutorial.view.*

/**
 * It is a custom view that inflate a short tutorial shown over the feed, with a close button
 */
class TutorialView : CoordinatorLayout {

    // Null until setOnTutorialViewListener is called, so a click before then does nothing.
    private var mListener: OnTutorialViewListener? = null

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
        LayoutInflater.from(context).inflate(R.layout.view_tutorial, this)

        vButtonClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mListener?.onClosePressed()
            }
        })
    }

    fun setOnTutorialViewListener(listener: OnTutorialViewListener) {
        mListener = listener
    }
}
