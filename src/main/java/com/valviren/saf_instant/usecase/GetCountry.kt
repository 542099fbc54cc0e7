/*
 * Exposes the country stored by the session repository as a Single string, passing the call
 * straight through.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

class GetCountry @Inject constructor(
		var sessionRepository: SessionRepository
) {
	operator fun invoke(): Single<String> = sessionRepository.getCountry()
}
