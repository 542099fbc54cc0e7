/*
 * Carries an old and a new password, exposes them through UpdatePassword, and can be written to a
 * Parcel and rebuilt from one.
 */
package com.valviren.saf_instant.data.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.UpdatePassword

data class PatchPasswordRequest(
    val oldPassword: String,
    val newPassword: String
) : UpdatePassword, Parcelable {
    /**
     * Reads the two strings in the order writeToParcel wrote them; the !! throws if either one
     * came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun oldPassword(): String {
        return oldPassword
    }

    override fun newPassword(): String {
        return newPassword
    }

    /**
     * The write order, oldPassword then newPassword, must match the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        parcel.writeString(newPassword)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PatchPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): PatchPasswordRequest {
            return PatchPasswordRequest(parcel)
        }

        override fun newArray(size: Int): Array<PatchPasswordRequest?> {
            return arrayOfNulls(size)
        }
    }
}
