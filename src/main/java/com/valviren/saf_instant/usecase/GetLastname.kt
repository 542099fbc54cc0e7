/*
 * Returns the last name stored by the session repository, delegating the call without altering the
 * value.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLastname @Inject constructor(
		var sessionRepository: SessionRepository
) {
	operator fun invoke(): Single<String> = sessionRepository.getLastname()
}
