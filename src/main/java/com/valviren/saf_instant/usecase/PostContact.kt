/*
 * Sends a contact request, with its locale, country and list of file strings, through the contact
 * repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.contact.ContactRepository

import io.reactivex.Single

import javax.inject.Inject

class PostContact @Inject
constructor(var contactRepository: ContactRepository) {

    operator fun invoke(
        email: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        content: String,
        locale: String,
        country: String,
        files: List<String>
    ): Single<Boolean> {
        // Parameters are forwarded in declaration order; an empty files list goes through as is.
        return contactRepository.sendContact(email, firstName, lastName, phoneNumber, content, locale, country, files)
    }
}
