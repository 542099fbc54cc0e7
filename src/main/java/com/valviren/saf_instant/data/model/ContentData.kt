/*
 * Payload fields of a Content block: text, picture URL, provider and URL.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface ContentData : Parcelable {
    fun text(): String
    fun pictureUrl(): String
    fun provider(): String
    fun url(): String
}
