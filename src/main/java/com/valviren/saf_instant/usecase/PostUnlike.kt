/*
 * Removes a like from a post, passing only the post's id to the post repository's unlike call.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.repository.post.PostRepository

import io.reactivex.Single

import javax.inject.Inject

class PostUnlike @Inject
constructor(var postRepository: PostRepository) {

    operator fun invoke(post: Post): Single<Boolean> {
        return postRepository.postUnlike(post.id())
    }
}
