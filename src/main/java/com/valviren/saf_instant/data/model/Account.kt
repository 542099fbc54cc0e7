/*
 * Read-only user profile linking Region, Social progress and Bakery; Parcelable, so it can be
 * passed between screens.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Account : Parcelable {
    fun id(): String
    fun name(): String
    fun firstName(): String
    fun lastName(): String
    fun phone(): String
    fun region(): Region
    fun social(): Social
    fun pictureUrl(): String
    fun bakery(): Bakery
}
