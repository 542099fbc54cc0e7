/*
 * Parcelable challenge participant: id, name, image URL and country code.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Participant : Parcelable {
    fun id(): String
    fun name(): String
    fun imageUrl(): String
    fun countryCode(): String
}
