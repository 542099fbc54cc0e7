/*
 * Loads a single post by its id from the post repository, with no caching or mapping done here.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.repository.post.PostRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPost @Inject constructor(
		var postRepository: PostRepository
){
	operator fun invoke(id: Int): Single<Post> =  postRepository.getPost(id)
}
