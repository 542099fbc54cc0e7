/*
 * Holds a bakery's optional company, size and description, exposes them through the Bakery
 * interface with empty strings in place of nulls, and parcels them.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Bakery

data class BakeryDTO (val company : String?, val size : String?, val description : String?) : Parcelable, Bakery {
    /**
     * The company field serves as the bakery name.
     */
    override fun name(): String {
        return company ?: ""
    }
    override fun description(): String {
        return description ?: ""
    }
    override fun size(): String {
        return size ?: ""
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here, company then size then description, must match the reads in the Parcel
     * constructor, since all three are plain strings and a swap would not raise an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(size)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BakeryDTO> {
        override fun createFromParcel(parcel: Parcel): BakeryDTO {
            return BakeryDTO(parcel)
        }

        override fun newArray(size: Int): Array<BakeryDTO?> {
            return arrayOfNulls(size)
        }
    }
}
