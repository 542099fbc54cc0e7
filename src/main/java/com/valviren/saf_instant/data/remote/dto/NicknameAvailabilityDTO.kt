/*
 * Wraps one availability flag and exposes it through NicknameAvailability. It is Parcelable, so it
 * can be passed inside a Parcel: the flag is written as a single byte, and CREATOR rebuilds the
 * object through the Parcel constructor.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.valviren.saf_instant.data.model.NicknameAvailability

data class NicknameAvailabilityDTO(val isAvailable: Boolean) :
    NicknameAvailability, Parcelable {

    override fun isNicknameAvailable(): Boolean {
        return isAvailable
    }

    /**
     * Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NicknameAvailabilityDTO> {
        override fun createFromParcel(parcel: Parcel): NicknameAvailabilityDTO {
            return NicknameAvailabilityDTO(parcel)
        }

        override fun newArray(size: Int): Array<NicknameAvailabilityDTO?> {
            return arrayOfNulls(size)
        }
    }
}
