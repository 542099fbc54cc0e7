package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Marks the business tutorial as seen in the session repository at call time and returns a
 * constant true.
 */
class SetTutorialBusinessSeen @Inject
constructor(var sessionRepository: SessionRepository) {

    operator fun invoke(): Single<Boolean> {
        sessionRepository.setTutorialBusinessSeen()
        return Single.just(true)
    }
}
