/*
 * Declares the post operations the app relies on, namely reading posts and comments, changing
 * comments and liking posts, each returning a single RxJava result.
 */
package com.valviren.saf_instant.repository.post

import com.valviren.saf_instant.component.constants.POST_FILTER
import com.valviren.saf_instant.data.model.Comment
import com.valviren.saf_instant.data.model.Post

import io.reactivex.Single

interface PostRepository {
    fun getComments(id: Int): Single<List<Comment>>
    fun postComment(id: Int, message : String): Single<Comment>
    fun postReportComment(id : Int): Single<Boolean>
    fun deleteComment(id : Int): Single<Boolean>
    fun getPost(id: Int): Single<Post>
    fun getPostsHighlighted(filter : POST_FILTER): Single<List<Post>>
    /**
     * page chooses which page of filtered results to load, whereas the highlighted variant takes
     * no page.
     */
    fun getPostsByFilter(filter : POST_FILTER, page : Int): Single<List<Post>>
    fun getPostsByWords(word : String): Single<List<Post>>
    fun postLike(id : Int): Single<Boolean>
    fun postUnlike(id : Int): Single<Boolean>
}
