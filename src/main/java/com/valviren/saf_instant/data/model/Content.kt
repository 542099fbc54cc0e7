/*
 * Parcelable typed content block of a Post, with optional ContentData.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Content : Parcelable {
    fun type(): String
    fun data(): ContentData?
}
