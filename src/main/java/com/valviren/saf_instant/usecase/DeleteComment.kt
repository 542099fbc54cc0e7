package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.post.PostRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * DeleteComment
 * Delete comment of commented post
 *
 */
class DeleteComment @Inject constructor(var postRepository: PostRepository) {

  /**
   * Invoke
   * @param id
   */
  operator fun invoke(id: Int): Single<Boolean> {
    return postRepository.deleteComment(id)
  }
}
