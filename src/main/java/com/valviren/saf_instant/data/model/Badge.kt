/*
 * Parcelable badge whose wonAt and progress may be null, unlike obtained().
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Badge : Parcelable {
    fun id(): Long
    fun name(): String
    fun description(): String
    fun wonAt(): String?
    fun progress(): Int?
    fun obtained(): Boolean
    fun pictureUrl(): String
}
