/*
 * Carries a badge received from the remote side and exposes it through the Badge interface, while
 * also letting it travel between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR hands parcels to that
 * constructor, so the three must change together.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Badge

data class BadgeDTO (
    val id : Long,
    val name : String,
    val description : String,
    val wonAt : String?,
    val badgeCompletion : Int?,
    val obtained : Boolean,
    val hasLevel : Boolean?,
    val level : Int,
    val missionName : String,
    val missionDescription : String,
    val points : Int,
    val mediaUrl : String
    ) : Parcelable, Badge {

        override fun id(): Long { return id }
        /**
         * The Badge name and description come from the mission fields, while name and description
         * are still written to the parcel but not returned here.
         */
        override fun name(): String { return missionName }
        override fun description(): String { return missionDescription }
        override fun wonAt(): String? { return wonAt }
        override fun progress(): Int? { return badgeCompletion }
        override fun obtained(): Boolean { return obtained }
        override fun pictureUrl(): String { return mediaUrl }

        /**
         * Non-null strings are unwrapped with !!, so a parcel holding null in one of those places
         * throws; the nullable Int and Boolean use readValue to match writeValue, which keeps null
         * distinct from zero or false.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(wonAt)
        parcel.writeValue(badgeCompletion)
        // obtained is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (obtained) 1 else 0)
        parcel.writeValue(hasLevel)
        parcel.writeInt(level)
        parcel.writeString(missionName)
        parcel.writeString(missionDescription)
        parcel.writeInt(points)
        parcel.writeString(mediaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeDTO> {
        override fun createFromParcel(parcel: Parcel): BadgeDTO {
            return BadgeDTO(parcel)
        }

        override fun newArray(size: Int): Array<BadgeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
