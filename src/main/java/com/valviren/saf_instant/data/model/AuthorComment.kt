/*
 * Parcelable comment author; unlike Author, its id is a String.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface AuthorComment : Parcelable {
    fun id(): String
    fun name(): String
    fun imageUrl(): String
}
