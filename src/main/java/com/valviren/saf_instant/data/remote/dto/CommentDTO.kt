/*
 * Holds one comment received from the remote API and serves it through the Comment interface,
 * turning its timestamp text into a Date and a display string. It writes itself into a Parcel and
 * rebuilds from one, nesting the author as its own Parcelable.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.AuthorComment
import com.valviren.saf_instant.data.model.Comment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A comment on an Item.
 */
data class CommentDTO(
    val id: Int,
    val user: AuthorCommentDTO,
    val body: String,
    val dateCreation: String
) : Comment, Parcelable {

    override fun id() : Int {
        return id
    }

    override fun author(): AuthorComment {
        return user
    }

    override fun content(): String {
        return body
    }

    override fun datetime(): Date {
        // Parses text such as 2021-03-05T14:30:00+0100 on every call; Z expects a numeric offset,
        // and text that does not fit the pattern throws ParseException.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(dateCreation)!!
    }

    override fun date(): String {
        // Uses the device locale and time zone, so the example above shows as 05 March 2021 in
        // English.
        return SimpleDateFormat("dd MMMM yyyy").format(datetime())
    }

    companion object CREATOR : Parcelable.Creator<CommentDTO> {
        override fun createFromParcel(parcel: Parcel): CommentDTO {
            return CommentDTO(parcel)
        }

        override fun newArray(size: Int): Array<CommentDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(user, flags)
        parcel.writeString(body)
        parcel.writeString(dateCreation)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(AuthorCommentDTO::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
}
