/*
 * Wraps the text of one comment in a request object.
 */
package com.valviren.saf_instant.data.remote.request

data class PostCommentRequest(
    val message: String
)
