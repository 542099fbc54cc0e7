/*
 * Carries the optional fields of a content payload and serves them through ContentData, giving an
 * empty string for each absent text value. Parceling stores media_id with writeValue so that a
 * null id survives, then writes the strings in a fixed order.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.ContentData

/**
 * Postable item content data
 */
data class ContentDataDTO(
    val media_id: Int?,
    val media_url: String?,
    val legend: String?,
    val text: String?,
    val original_url: String?,
    val provider_name: String?
) : ContentData, Parcelable {

    override fun provider(): String {
        return provider_name ?: ""
    }

    override fun url(): String {
        return original_url ?: ""
    }

    override fun pictureUrl(): String {
        return media_url ?: ""
    }

    override fun text(): String {
        return text ?: ""
    }

    /**
     * Null strings are written as empty strings, so original_url = null comes back as "" after a
     * round trip; url() returns "" either way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(media_id)
        parcel.writeString(media_url ?: "")
        parcel.writeString(legend ?: "")
        parcel.writeString(text ?: "")
        parcel.writeString(original_url ?: "")
        parcel.writeString(provider_name ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentDataDTO> {
        override fun createFromParcel(parcel: Parcel): ContentDataDTO {
            return ContentDataDTO(parcel)
        }

        override fun newArray(size: Int): Array<ContentDataDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads follow the write order exactly. readValue gives a boxed Int or null, and as? turns any
     * other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
