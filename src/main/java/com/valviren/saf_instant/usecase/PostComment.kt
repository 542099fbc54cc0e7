/*
 * Posts a comment message on the item with the given id through the post repository, emitting the
 * created Comment.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Comment
import com.valviren.saf_instant.repository.post.PostRepository

import io.reactivex.Single

import javax.inject.Inject

class PostComment @Inject
constructor(var postRepository: PostRepository) {

    operator fun invoke(id: Int, message: String): Single<Comment> {
        return postRepository.postComment(id, message)
    }
}
