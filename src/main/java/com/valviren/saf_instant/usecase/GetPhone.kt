/*
 * Passes through the phone number kept by the session repository as a Single string.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPhone @Inject constructor(
		var sessionRepository: SessionRepository
) {
	operator fun invoke(): Single<String> = sessionRepository.getPhone()
}
