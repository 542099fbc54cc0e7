/*
 * Loads the list of challenges from the challenge repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * GetChallenges
 * Ask to web server current challenges
 *
 */
class GetChallenges @Inject constructor(var challengeRepository: ChallengeRepository) {

  /**
   * Invoke
   */
  operator fun invoke(): Single<List<Challenge>> {
    // The repository's Single is passed through untouched, with no filtering or ordering here.
    return challengeRepository.getChallenges()
  }
}
