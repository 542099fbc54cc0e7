/*
 * Describes a participant by id, nickname and country code and serves them through Participant. It
 * parcels the three strings in declaration order.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Participant

data class UserLightDTO(
    val id: String,
    val nickname: String,
    val countryIsoCode: String
) : Participant, Parcelable {
    override fun id(): String = id
    override fun name(): String = nickname
    override fun countryCode(): String = countryIsoCode
    /**
     * No image field is held, so every instance reports an empty image URL.
     */
    override fun imageUrl(): String = ""

    /**
     * Reads id, nickname and country code in write order. A null in any slot throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(countryIsoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLightDTO> {
        override fun createFromParcel(parcel: Parcel): UserLightDTO {
            return UserLightDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserLightDTO?> {
            return arrayOfNulls(size)
        }
    }

}
