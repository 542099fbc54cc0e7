/*
 * Parcelable participation record of a Participant.
 */
package com.valviren.saf_instant.data.model

import android.os.Parcelable
import java.util.Date

interface Participation : Parcelable {
    fun id(): Int
    fun count(): Int
    fun voted(): Boolean
    fun date(): Date?
    fun participant(): Participant
    fun video(): String
    /**
     * Setter overload of voted(), so the vote flag can change on an existing instance.
     */
    fun voted(value: Boolean)
}
