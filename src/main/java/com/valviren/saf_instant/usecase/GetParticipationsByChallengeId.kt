/*
 * Fetches one page of participations for a challenge; only the challenge's id is read, and the
 * page, order and language list go to the challenge repository unchanged.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.repository.challenge.ChallengeRepository
import io.reactivex.Single
import javax.inject.Inject

class GetParticipationsByChallengeId @Inject constructor(
		var challengeRepository: ChallengeRepository
) {
	operator fun invoke(challenge: Challenge, page: Int, order: String, langs: List<String>): Single<List<Participation>> =
		challengeRepository.getParticipations(
				challengeId = challenge.id(),
				page = page,
				order = order,
				langs = langs)

}
