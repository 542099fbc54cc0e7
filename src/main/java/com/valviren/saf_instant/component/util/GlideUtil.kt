/*
 * Wraps an image URL in a Glide model that sends the given string as the Authorization header. The
 * string is sent unchanged, so any "Bearer " prefix must already be part of it.
 */
package com.valviren.saf_instant.component.util

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class GlideUtil {

    companion object {
        fun imageWithAuth(url: String, bearer: String): GlideUrl {
            val headers = LazyHeaders.Builder()
                .addHeader("Authorization", bearer)
                .build()

            return GlideUrl(url, headers)
        }
    }
}
