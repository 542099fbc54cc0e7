/*
 * Casts a vote for a challenge participation using only its id; the emitted Int comes straight
 * from the repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

class PostVoteByParticipationId @Inject
constructor(var challengeRepository: ChallengeRepository) {

    operator fun invoke(participation: Participation): Single<Int> {
        return challengeRepository.vote(participation.id())
    }
}
