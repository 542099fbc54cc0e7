/*
 * Callbacks that a job post list sends for paging, opening, commenting, liking and unliking a
 * post.
 */
package com.valviren.saf_instant.view.job

import com.valviren.saf_instant.data.model.Post

interface OnJobPostListener {
    fun loadMore()
    fun detail(post: Post)
    fun comment(post: Post)
    fun like(post: Post)
    fun unlike(post: Post)
}
