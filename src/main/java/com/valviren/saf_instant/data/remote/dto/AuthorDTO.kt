/*
 * Holds an author's id, name and optional picture URL, exposes them through Author, and parcels
 * them in a fixed order, an Int then two strings, that the parcel constructor reads back in the
 * same order.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Author

data class AuthorDTO(
    val id: Int, val name: String, val pictureUrl: String?
) : Author, Parcelable {
    override fun id(): Int {
        return id
    }

    override fun name(): String {
        return name
    }

    override fun imageUrl(): String {
        return pictureUrl ?: ""
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString().toString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // A null pictureUrl is written as an empty string, so the copy read back holds "" instead
        // of null; imageUrl returns "" in both cases, so Author callers see no difference.
        parcel.writeString(pictureUrl ?: "")
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthorDTO> {
        override fun createFromParcel(parcel: Parcel) = AuthorDTO(parcel)

        override fun newArray(size: Int): Array<AuthorDTO?> =
            arrayOfNulls(size)
    }
}
