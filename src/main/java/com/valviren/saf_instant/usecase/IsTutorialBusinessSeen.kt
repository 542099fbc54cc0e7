/*
 * Reads whether the business tutorial has been marked seen, returning the session repository's
 * Single unchanged so callers subscribe to it directly.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class IsTutorialBusinessSeen @Inject
constructor(var sessionRepository: SessionRepository) {

    operator fun invoke(): Single<Boolean> {
        return sessionRepository.isTutorialBusinessSeen()
    }
}
