/*
 * Withdraws a vote on a participation through the challenge repository's unvote call.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * DeleteVoteByParticipationId
 */
class DeleteVoteByParticipationId @Inject constructor(var challengeRepository: ChallengeRepository) {

  /**
   * Only participation.id() is passed, and the Int result comes straight from the repository.
   */
  operator fun invoke(participation: Participation): Single<Int> {
    return challengeRepository.unvote(participation.id())
  }
}
