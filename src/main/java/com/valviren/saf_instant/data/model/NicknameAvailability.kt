/*
 * Result of a nickname availability check, reduced to one Boolean.
 */
package com.valviren.saf_instant.data.model

interface NicknameAvailability {
    fun isNicknameAvailable(): Boolean
}
