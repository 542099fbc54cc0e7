/*
 * Pairs a content type string with its ContentDataDTO payload and serves both through the Content
 * interface. Parceling writes the type and then the nested data, and the Parcel constructor reads
 * them back in that order.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Content
import com.valviren.saf_instant.data.model.ContentData

/**
 * Postable item content
 */
data class ContentDTO(
    val structure: String,
    val data: ContentDataDTO,
) : Content, Parcelable {

    override fun type(): String {
        return structure
    }

    override fun data(): ContentData {
        return data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(structure)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentDTO> {
        override fun createFromParcel(parcel: Parcel): ContentDTO {
            return ContentDTO(parcel)
        }

        override fun newArray(size: Int): Array<ContentDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each non-null assertion throws if the parcel holds no value at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ContentDataDTO::class.java.classLoader)!!
    )
}
