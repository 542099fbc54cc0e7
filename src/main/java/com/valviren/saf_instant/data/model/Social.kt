/*
 * Parcelable progress state: level, points, picture, and earned versus pending badges.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Social : Parcelable {
    fun level(): String
    fun points(): Int
    fun pictureUrl(): String
    fun earned(): List<Badge>
    fun toComplete(): List<Badge>
}
