/*
 * Pairs an integer type value with a Post that may be absent.
 */
package com.valviren.saf_instant.view.job

import com.valviren.saf_instant.data.model.Post

data class PostItem(val type: Int, val post: Post?)
