/*
 * Values for editing a baker profile, including a three-letter ISO country code and a two-letter
 * ISO language code.
 */
package com.valviren.saf_instant.data.model

interface EditBaker {
    fun firstName(): String
    fun lastName(): String
    fun bakeryName(): String
    fun bakerySize(): String
    fun bakeryBio(): String
    fun name(): String
    fun threeLetterIsoCountryCode(): String
    fun twoLetterIsoLanguageCode(): String
}
