/*
 * Removes the user's participation in a challenge through the challenge repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * DeleteParticipationChallenge
 */
class DeleteParticipationChallenge @Inject constructor(var challengeRepository: ChallengeRepository) {

    /**
     * Invoke
     */
  operator fun invoke(challenge: Challenge): Single<ResponseBody> {
    // Only the challenge id is sent, and the raw response body comes back unparsed for the caller
    // to read.
    return challengeRepository.deleteParticipation(challenge.id())
  }
}
