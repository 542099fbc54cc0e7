/*
 * Fetches the regulation of one challenge, by its id, from the challenge repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * GetChallengeRegulation
 * Ask for the regulation of a challenge
 *
 */
class GetChallengeRegulation @Inject constructor(var challengeRepository: ChallengeRepository) {

  /**
   * Invoke
   */
  operator fun invoke(challengeId: Int): Single<ResponseBody> {
    // The result is an unparsed OkHttp ResponseBody, so reading its content is left to the caller.
    return challengeRepository.getReglementation(challengeId)
  }
}
