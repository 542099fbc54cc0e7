/*
 * Holds the baker profile fields for a patch request; phoneNumber is the only field allowed to be
 * null.
 */
package com.valviren.saf_instant.data.remote.request

data class PatchBakerRequest(
    val name: String,
    val firstName: String,
    val lastName: String,
    val twoLetterIsoLanguageCode: String,
    val threeLetterIsoCountryCode: String,
    val bakeryName: String,
    val bakerySize: String,
    val bakeryBio: String,
    val phoneNumber: String?
)
