/*
 * Parcelable auth token; refreshToken may be null, and expiresIn is a Long.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Token : Parcelable {
    fun tokenType(): String
    fun accessToken(): String
    fun refreshToken(): String?
    fun expiresIn(): Long
}
