/*
 * Parcelable feed post with an author, content blocks, counters and category flags.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable

interface Post : Parcelable {
    fun id(): Int
    fun title(): String
    fun author(): Author
    fun content(): List<Content>
    fun nbLike(): Int
    fun nbComment(): Int
    fun liked(): Boolean
    /**
     * These mutators change the liked state and record comment events on an existing instance
     * rather than a copy.
     */
    fun liked(value: Boolean)
    fun commented()
    fun uncommented()
    fun contentPreview(): String
    fun imageUrl(): String
    fun isRecipe(): Boolean
    fun isBusiness(): Boolean
    fun isWork(): Boolean
    fun isRTL(): Boolean
}
