/*
 * Callbacks through which search post items report user actions and ask for more results.
 */
package com.valviren.saf_instant.view.search

import com.valviren.saf_instant.data.model.Post

interface OnSearchPostListener {
    fun like(post: Post)
    fun unlike(post: Post)
    fun comment(post: Post)
    fun detail(post: Post)
    fun loadMore()
}
