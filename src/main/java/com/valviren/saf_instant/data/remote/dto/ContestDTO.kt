/*
 * Holds one contest as received from the remote API and exposes it through the Challenge
 * interface, turning its timestamp strings into Date values and display strings. Each date
 * accessor builds a fresh SimpleDateFormat and parses its raw string on every call, and each
 * *Formatted method parses first and then formats, so parsing happens per call rather than at
 * construction. The class is also Parcelable: the secondary constructor reads fields in exactly
 * the order writeToParcel writes them, and the nested contest entry travels as its own Parcelable.
 */
package com.valviren.saf_instant.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation
import java.text.SimpleDateFormat
import java.util.Date

data class ContestDTO (
    val id: Int,
    val startDate: String,
    val endDate: String,
    val name: String,
    val description: String?,
    val contestEntry: ContestEntryDTO?,
    val submissionStartDate: String,
    val submissionEndDate: String,
    val voteStartDate: String,
    val voteEndDate: String,
    val state: String,
    val submissionState:String,
    val dotation: Int
) : Challenge, Parcelable {
    override fun submitState(): String {
        return submissionState
    }


    override fun id(): Int {
        return id
    }

    override fun title(): String {
        return name
    }

    override fun content(): String {
        // A missing description is shown as an empty string rather than null.
        return description ?:""
    }

    override fun start(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(startDate)
    }

    override fun startFormatted(): String {
        return SimpleDateFormat("dd/MM/yyyy").format(start())
    }

    override fun end(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(endDate)
    }

    override fun endFormatted(): String {
        return SimpleDateFormat("dd/MM/yyyy").format(end())
    }

    override fun submitStart(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(submissionStartDate)
    }

    /**
     * Start and end dates use the numeric day/month/year form, while submission and vote dates
     * spell the month out with the "dd MMMM yyyy" pattern.
     */
    override fun submitStartFormatted(): String {
        return SimpleDateFormat("dd MMMM yyyy").format(submitStart())
    }

    override fun submitEnd(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(submissionEndDate)
    }

    override fun submitEndFormatted(): String {
       return SimpleDateFormat("dd MMMM yyyy").format(submitEnd())
    }

    override fun voteStart(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(voteStartDate)
    }

    override fun voteStartFormatted(): String {
        return SimpleDateFormat("dd MMMM yyyy").format(voteStart())
    }

    override fun voteEnd(): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(voteEndDate)

    }

    override fun voteEndFormatted(): String {
        return SimpleDateFormat("dd MMMM yyyy").format(voteEnd())

    }


    override fun stateChallenge(): String {
        return state
    }

    /**
     * Null when the contest carries no entry; otherwise the entry is handed out through its
     * Participation view.
     */
    override fun accountParticipation(): Participation? {
        return contestEntry
    }

    override fun prize(): String {
        // A zero dotation means no prize is shown: 0 gives an empty string, while 50 gives "50 €".
        return if(dotation!=0) "$dotation €" else ""
    }

    /**
     * Reads thirteen values in the same order writeToParcel writes them, so changing one order
     * without the other shifts every later field. Only description and contestEntry may come back
     * null; the other strings are asserted non-null with !!, so a null written there fails on
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(ContestEntryDTO::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeParcelable also records a null entry, which readParcelable in the parcel
        // constructor returns as null.
        parcel.writeParcelable(contestEntry, flags)
        parcel.writeString(submissionStartDate)
        parcel.writeString(submissionEndDate)
        parcel.writeString(voteStartDate)
        parcel.writeString(voteEndDate)
        parcel.writeString(state)
        parcel.writeString(submissionState)
        parcel.writeInt(dotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static CREATOR field when
     * rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<ContestDTO> {
        override fun createFromParcel(parcel: Parcel): ContestDTO {
            return ContestDTO(parcel)
        }

        override fun newArray(size: Int): Array<ContestDTO?> {
            return arrayOfNulls(size)
        }
    }
}
