/*
 * Requests one page of posts under the business filter from the post repository; the filter
 * constant is fixed, so only the page varies.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.component.constants.POST_FILTER
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.repository.post.PostRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPostsBusiness @Inject constructor(
		var postRepository: PostRepository
){
	operator fun invoke(page: Int): Single<List<Post>> =
			postRepository.getPostsByFilter(POST_FILTER.BUSINESS, page)
}
