/*
 * Signs out by marking the session not connected and overwriting token, email and password with
 * "DEFAULT".
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class Signout @Inject constructor(var sessionRepository: SessionRepository) {
    operator fun invoke(): Single<Boolean> {
        sessionRepository.setStatusConnection(STATUS_CONNECTION.NOT_CONNECTED)
        sessionRepository.setFacebookToken("DEFAULT")
        sessionRepository.setEmail("DEFAULT")
        sessionRepository.setPassword("DEFAULT")
        // The writes run at call time, not on subscription; the Single only reports true.
        return Single.just(true)
    }

}
