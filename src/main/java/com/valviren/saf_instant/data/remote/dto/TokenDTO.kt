/*
 * Holds the four fields of a token response under their snake_case names and exposes them through
 * Token. It parcels them as a string, a long, a string and a string.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Token

data class TokenDTO(
    val access_token: String,
    val expires_in: Long,
    val token_type: String,
    val refresh_token: String?
) : Token, Parcelable {
    override fun accessToken(): String  = access_token
    override fun expiresIn(): Long = expires_in
    override fun tokenType(): String = token_type
    override fun refreshToken(): String? = refresh_token

    /**
     * Only the refresh token may be absent. It is read without !!, so a null written by
     * writeToParcel comes back as null, while a null access token or token type throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeLong(expires_in)
        parcel.writeString(token_type)
        parcel.writeString(refresh_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenDTO> {
        override fun createFromParcel(parcel: Parcel): TokenDTO {
            return TokenDTO(parcel)
        }

        override fun newArray(size: Int): Array<TokenDTO?> {
            return arrayOfNulls(size)
        }
    }
}
