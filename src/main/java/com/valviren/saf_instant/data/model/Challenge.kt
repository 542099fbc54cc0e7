/*
 * Parcelable timed challenge with a title, prize, state strings and an optional Participation for
 * the account.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable
import java.util.Date

interface Challenge : Parcelable {
    fun id(): Int
    fun title(): String
    fun content(): String
    fun prize(): String
    fun stateChallenge(): String
    fun submitState(): String

    /**
     * Each period (overall, voting, submission) has a nullable Date start and end, each paired
     * with a nullable preformatted string.
     */
    fun start(): Date?
    fun startFormatted(): String?
    fun end(): Date?
    fun endFormatted(): String?

    fun voteStart(): Date?
    fun voteStartFormatted(): String?
    fun voteEnd(): Date?
    fun voteEndFormatted(): String?

    fun submitStart(): Date?
    fun submitStartFormatted(): String?
    fun submitEnd(): Date?
    fun submitEndFormatted(): String?

    fun accountParticipation(): Participation?
}
