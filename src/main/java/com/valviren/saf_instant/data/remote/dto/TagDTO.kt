/*
 * Pairs a numeric id with a name and parcels them as an int followed by a string.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

data class TagDTO(
    val id: Int,
    val name: String
) : Parcelable {
    /**
     * Reads in write order, id then name. A null name in the parcel throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagDTO> {
        override fun createFromParcel(parcel: Parcel): TagDTO {
            return TagDTO(parcel)
        }

        override fun newArray(size: Int): Array<TagDTO?> {
            return arrayOfNulls(size)
        }
    }
}
