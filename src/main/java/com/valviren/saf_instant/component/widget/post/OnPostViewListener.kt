package com.valviren.saf_instant.component.widget.post

/**
 * Basic callback component for the PostItemListView
 */
interface OnPostViewListener {

    /**
     * Fired alike from the image, the title, the preview and the detail button.
     */
    fun onDetailsPressed()
    fun onCommentPressed()
    fun onLikePressed()
}
