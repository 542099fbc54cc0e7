/*
 * Parcelable pair of language and country codes for an Account.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Region : Parcelable {
    fun langCode(): String
    fun countryCode(): String
}
