/*
 * Checks whether the stored first name, last name and phone allow the challenge feature. It reads
 * them straight from SessionPreferences each time it is invoked.
 */
package com.valviren.saf_instant.usecase

import android.content.Context

import com.valviren.saf_instant.data.locale.preferences.SessionPreferences

import io.reactivex.Single

import javax.inject.Inject

class CanChallenge @Inject constructor(
   var context: Context) {

    operator fun invoke(): Single<Boolean> {

        val firstname: String = SessionPreferences.firstname(context)
        val lastname: String = SessionPreferences.lastname(context)
        val phone: String = SessionPreferences.phone(context)

        // Any empty field gives false, and a phone equal to the literal "DEFAULT" is treated like
        // an empty one.
        return if (firstname.isEmpty()) {
             Single.just(false)
        } else if (lastname.isEmpty()) {
             Single.just(false)
        } else if (phone.isEmpty() || phone.equals("DEFAULT")) {
             Single.just(false)
        } else {
             Single.just(true)
        }
    }
}
