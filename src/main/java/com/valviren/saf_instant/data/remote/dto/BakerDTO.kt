/*
 * Holds a baker account from the remote side with its nested bakery, region and social objects,
 * and serves it through the Account interface and as a Parcelable. Accessors turn null optional
 * strings into empty strings, so callers of Account never get null for them. Parceling writes and
 * reads the nine fields in one fixed order, with the three nested objects handled by their own
 * Parcelable code.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Bakery
import com.valviren.saf_instant.data.model.Region
import com.valviren.saf_instant.data.model.Social

data class BakerDTO (
    val id : String,
    val name : String,
    val firstName : String?,
    val lastName : String?,
    val avatarName : String?,
    val bakery : BakeryDTO,
    val region : RegionDTO,
    val social : SocialDTO,
    val phoneNumber : String?
    ) : Parcelable, Account {

        override fun id(): String {
            return id
        }
        override fun name(): String {
            return name
        }
        override fun firstName(): String {
            return firstName ?: ""
        }
        override fun lastName(): String {
            return lastName ?: ""
        }
        /**
         * Builds a relative avatar path, for example avatarName "a.png" gives
         * "api/v1/Image/avatar/a.png"; with no avatarName it returns an empty string.
         */
        override fun pictureUrl(): String {
            return if (avatarName != null) {
                "api/v1/Image/avatar/" + avatarName
            } else {
                ""
            }
        }
        override fun bakery(): Bakery {
            return bakery
        }
        override fun region(): Region {
            return region
        }
        override fun social(): Social {
            return social
        }
        override fun phone(): String {
            return phoneNumber ?: ""
        }


        /**
         * id, name and the three nested objects are unwrapped with !!, so a parcel lacking any of
         * them throws; each nested object is read with its own class's class loader.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(BakeryDTO::class.java.classLoader)!!,
            parcel.readParcelable(RegionDTO::class.java.classLoader)!!,
            parcel.readParcelable(SocialDTO::class.java.classLoader)!!,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatarName)
        // Nested objects are passed the same flags and must stay in this position so
        // readParcelable in the Parcel constructor rebuilds each one in order.
        parcel.writeParcelable(bakery, flags)
        parcel.writeParcelable(region, flags)
        parcel.writeParcelable(social, flags)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BakerDTO> {
        override fun createFromParcel(parcel: Parcel): BakerDTO {
            return BakerDTO(parcel)
        }

        override fun newArray(size: Int): Array<BakerDTO?> {
            return arrayOfNulls(size)
        }
    }
}
