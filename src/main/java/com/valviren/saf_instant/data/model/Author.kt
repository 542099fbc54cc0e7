/*
 * Parcelable post author with a numeric id, display name and image URL.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Author : Parcelable {
    fun id(): Int
    fun name(): String
    fun imageUrl(): String
}
