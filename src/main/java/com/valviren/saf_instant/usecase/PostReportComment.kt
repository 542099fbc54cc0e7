/*
 * Reports the comment with the given id through the post repository and returns its
 * Single<Boolean>.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.post.PostRepository

import io.reactivex.Single

import javax.inject.Inject

class PostReportComment @Inject
constructor(var postRepository: PostRepository) {

    operator fun invoke(id: Int): Single<Boolean> {
        return postRepository.postReportComment(id)
    }
}
