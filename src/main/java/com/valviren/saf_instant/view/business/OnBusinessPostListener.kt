/*
 * Post actions the business lists pass to their host, plus a request for the next page.
 */
package com.valviren.saf_instant.view.business

import com.valviren.saf_instant.data.model.Post

interface OnBusinessPostListener {
    fun detail(post: Post)
    fun like(post: Post)
    fun unlike(post: Post)
    fun comment(post: Post)
    fun loadMore()
}
