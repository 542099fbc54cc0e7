/*
 * Holds a point total, a level name, a level picture URL and two badge lists, and serves them
 * through Social. The getters return the badge lists themselves as List<Badge>, which works
 * because List is covariant. Parceling moves the data field by field.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Badge
import com.valviren.saf_instant.data.model.Social

data class SocialDTO(
    val nbPoints: Int,
    val levelName: String,
    val levelPictureUrl: String,
    val badgesEarned: List<BadgeDTO>,
    val badgesToComplete: List<BadgeDTO>
    ) : Social, Parcelable {
    override fun points(): Int = nbPoints
    override fun level(): String = levelName

    override fun pictureUrl(): String = levelPictureUrl

    override fun earned(): List<Badge> = badgesEarned

    override fun toComplete(): List<Badge> = badgesToComplete

    /**
     * Field order must match writeToParcel: an int, two strings, then earned badges before badges
     * to complete. Each list is rebuilt with BadgeDTO.CREATOR, and a null string or list throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(BadgeDTO.CREATOR)!!,
        parcel.createTypedArrayList(BadgeDTO.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nbPoints)
        parcel.writeString(levelName)
        parcel.writeString(levelPictureUrl)
        parcel.writeTypedList(badgesEarned)
        parcel.writeTypedList(badgesToComplete)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialDTO> {
        override fun createFromParcel(parcel: Parcel): SocialDTO {
            return SocialDTO(parcel)
        }

        override fun newArray(size: Int): Array<SocialDTO?> {
            return arrayOfNulls(size)
        }
    }
}
