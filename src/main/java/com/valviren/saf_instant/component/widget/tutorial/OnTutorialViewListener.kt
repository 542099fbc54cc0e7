package com.valviren.saf_instant.component.widget.tutorial

/**
 * Basic callback component for the TutorialView
 */
interface OnTutorialViewListener {

    /**
     * The view does not hide itself; the screen decides.
     */
    fun onClosePressed()
}
