package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Saves a connection status integer in the session repository at call time and always emits true
 * afterwards.
 */
class SetStatusConnection @Inject
constructor(var sessionRepository: SessionRepository) {

    operator fun invoke(status: Int): Single<Boolean> {
        sessionRepository.setStatusConnection(status)
        return Single.just(true)
    }
}
