/*
 * Declares a contact-form submission with user details, locale, country and optional file paths,
 * emitting a success flag.
 */
package com.valviren.saf_instant.repository.contact

import io.reactivex.Single

interface ContactRepository {
    fun sendContact(
        email: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        content: String,
        locale: String,
        country: String,
        files: List<String>?
    ): Single<Boolean>
}
