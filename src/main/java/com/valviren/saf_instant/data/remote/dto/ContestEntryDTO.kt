/*
 * Holds one contest entry, a submitted video with its vote tally, and exposes it through the
 * Participation interface. The vote count and voted flag are mutable and kept consistent by the
 * voted(Boolean) setter. The entry can be passed between components as a Parcelable whose fields
 * are read back in the order they were written.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Participant
import com.valviren.saf_instant.data.model.Participation
import java.text.SimpleDateFormat
import java.util.Date

data class ContestEntryDTO (
    val id: Int,
    var nbVotes: Int,
    var isVoted: Boolean,
    val videoUrl: String,
    val user: UserLightDTO, //Participant
    val createdAt: String
    ) : Participation, Parcelable {

    override fun id(): Int {
        return id
    }

    override fun count(): Int {
        return nbVotes
    }

    override fun voted(): Boolean {
        return isVoted
    }

    /**
     * Adjusts the tally only when the flag actually changes: with isVoted false and nbVotes 3,
     * voted(true) yields 4, a second voted(true) leaves 4, and voted(false) returns it to 3.
     */
    override fun voted(value: Boolean) {
        if (isVoted != value) {
            if (isVoted) nbVotes-- else nbVotes++
            isVoted = value
        }
    }

    override fun video(): String {
        return videoUrl
    }

    override fun participant(): Participant {
        return user
    }

    override fun date(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(createdAt)
    }

    /**
     * The Boolean is carried as a byte, where any nonzero value means true. The user must be
     * present, since the !! throws when the parcel holds a null user.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readParcelable(UserLightDTO::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(nbVotes)
        // Writes 1 or 0, which the parcel constructor maps back through its nonzero test.
        dest.writeByte(if (isVoted) 1 else 0)
        dest.writeString(videoUrl)
        dest.writeParcelable(user, flags)
        dest.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestEntryDTO> {
        override fun createFromParcel(parcel: Parcel): ContestEntryDTO {
            return ContestEntryDTO(parcel)
        }

        override fun newArray(size: Int): Array<ContestEntryDTO?> {
            return arrayOfNulls(size)
        }
    }
}
