/*
 * Holds a comment author's id, nickname and optional avatar name as parsed from the API, and
 * exposes them through AuthorComment. Parcelable support lets it travel in Bundles and Intents;
 * the parcel constructor must read the three strings in exactly the order writeToParcel writes
 * them.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.AuthorComment

data class AuthorCommentDTO(
    val id: String, val nickname: String, val avatarName: String?
) : AuthorComment, Parcelable {

    override fun id(): String {
        return id
    }

    override fun name(): String {
        return nickname
    }

    override fun imageUrl(): String {
        // Builds a relative path under the same api/v1/Image/avatar route ApiEndpoint lists
        // avatars from, not a full URL; with no avatar it returns an empty string rather than
        // null.
        return if (avatarName != null) "api/v1/Image/avatar/$avatarName" else ""
    }

    constructor(parcel: Parcel) : this(
        parcel.readString().toString(), parcel.readString().toString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(avatarName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthorCommentDTO> {
        override fun createFromParcel(parcel: Parcel) = AuthorCommentDTO(parcel)

        override fun newArray(size: Int): Array<AuthorCommentDTO?> =
            arrayOfNulls(size)
    }
}
