/*
 * Parcelable comment with its author; date() is a non-null string, while datetime() is a nullable
 * Date.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable
import java.util.Date

interface Comment : Parcelable {
    fun id(): Int
    fun content(): String
    fun date(): String
    fun author(): AuthorComment
    fun datetime(): Date?
}
