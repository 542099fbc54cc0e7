/*
 * Carries the like count the like and dislike endpoints reply with.
 */
package com.valviren.saf_instant.data.remote.dto

data class ArticleLikesDTO(val nbLike: Int)
