/*
 * Marks the first launch as seen in the session repository and reports success with a constant
 * true.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class SetFirstLaunchSeen @Inject
constructor(var sessionRepository: SessionRepository) {

    operator fun invoke(): Single<Boolean> {
        // This write runs when invoke is called, not on subscription, so the flag is set even if
        // nobody subscribes.
        sessionRepository.setFirstLaunchSeen()
        return Single.just(true)
    }
}
