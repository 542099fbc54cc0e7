/*
 * Submits a challenge participation for a video name and returns the raw okhttp ResponseBody,
 * leaving parsing to callers.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.challenge.ChallengeRepository

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.ResponseBody

class PostParticipationChallenge @Inject
constructor(var challengeRepository: ChallengeRepository) {

    operator fun invoke(challengeId: Int, videoName: String): Single<ResponseBody> {
        return challengeRepository.postParticipation(challengeId, videoName)
    }
}
