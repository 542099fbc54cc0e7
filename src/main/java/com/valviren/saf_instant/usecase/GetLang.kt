/*
 * Forwards to the session repository's language value, emitted as a Single string with no
 * transformation applied.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Get Lang use case implementation.
 */
class GetLang @Inject constructor(
		var sessionRepository: SessionRepository
) {
	operator fun invoke(): Single<String> = sessionRepository.getLang()
}
