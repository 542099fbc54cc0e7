/*
 * Reports whether the first-launch flag is set, reading the boolean straight from the session
 * repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.session.SessionRepository
import io.reactivex.Single
import javax.inject.Inject

class IsFirstLaunchSeen @Inject constructor(
		var sessionRepository: SessionRepository
){
	operator fun invoke(): Single<Boolean> = sessionRepository.isFirstLaunchSeen()
}
