/*
 * Parcelable bakery details held by an Account: name, size and description.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Bakery : Parcelable {
    fun name(): String
    fun size(): String
    fun description(): String
}
