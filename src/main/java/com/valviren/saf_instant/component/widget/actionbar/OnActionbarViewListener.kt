package com.valviren.saf_instant.component.widget.actionbar

/**
 * Basic callback component for the ActionbarView
 */
interface OnActionbarViewListener {

    /**
     * Each callback only fires for a button enabled by its matching show attribute.
     */
    fun onAccountPressed()
    fun onBackPressed()
    fun onClosePressed()
    fun onSearchPressed()
}
