/*
 * Carries a region's three-letter country code and two-letter language code and exposes them
 * through Region. It flattens them into a Parcel as two strings, in that same order.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Region

data class RegionDTO(
    val threeLetterIsoCountryCode: String,
    val twoLetterIsoLanguageCode: String
) : Region, Parcelable {
    override fun countryCode(): String = threeLetterIsoCountryCode
    override fun langCode(): String = twoLetterIsoLanguageCode

    /**
     * Reads the strings back in the order writeToParcel wrote them. A null string in the parcel
     * throws through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<RegionDTO> {
        override fun createFromParcel(parcel: Parcel): RegionDTO {
            return RegionDTO(parcel)
        }

        override fun newArray(size: Int): Array<RegionDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(threeLetterIsoCountryCode)
        parcel.writeString(twoLetterIsoLanguageCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
