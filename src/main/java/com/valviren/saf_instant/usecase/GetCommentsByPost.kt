/*
 * Fetches a post's comments from the post repository and reorders them by datetime, descending.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Comment
import com.valviren.saf_instant.repository.post.PostRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCommentsByPost @Inject constructor(
		var postRepository: PostRepository
){
	operator fun invoke(id: Int): Single<List<Comment>> =
			postRepository.getComments(id)
					.map {
						// Stable sort, so comments with equal datetime keep the repository's
						// order.
						it.sortedByDescending {
							it.datetime()
						}
					}
}
