/*
 * Reads the connection status from the session repository as a Single integer, returned without
 * interpretation here.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

class GetStatusConnection @Inject constructor(
		var sessionRepository: SessionRepository
){
	operator fun invoke(): Single<Int> = sessionRepository.getStatusConnection()
}
