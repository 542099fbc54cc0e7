/*
 * Fetches the highlighted posts for the job filter; no page argument is passed, so the repository
 * alone decides how many posts come back.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.component.constants.POST_FILTER
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.repository.post.PostRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPostsJobHighlighted @Inject constructor(
		var postRepository: PostRepository
) {
	operator fun invoke(): Single<List<Post>> = postRepository.getPostsHighlighted(POST_FILTER.JOB)
}
