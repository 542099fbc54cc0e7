/*
 * Bundles sign-up credentials with ISO language and country codes for a new account.
 */
package com.valviren.saf_instant.data.remote.request

data class PostAccountRequest(
    val name: String,
    val email: String,
    val password: String,
    val twoLetterIsoLanguageCode: String,
    val threeLetterIsoCountryCode: String
)
