/*
 * Searches posts by a word through the post repository, passing the search text along without
 * trimming or checks.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.repository.post.PostRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPostsByWord @Inject constructor(
		var postRepository: PostRepository
) {
	operator fun invoke(word: String): Single<List<Post>> = postRepository.getPostsByWords(word)
}
