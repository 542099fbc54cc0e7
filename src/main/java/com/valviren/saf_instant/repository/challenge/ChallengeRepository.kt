package com.valviren.saf_instant.repository.challenge

import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation

import io.reactivex.Single

import okhttp3.ResponseBody

interface ChallengeRepository {
    /**
     * Get all challenges
     */
    fun getChallenges(): Single<List<Challenge>>

    /**
     * Get participations from a challenge
     */
    fun getParticipations(challengeId: Int, page: Int, order: String, langs: List<String>): Single<List<Participation>>

    /**
     * Vote for a participation
     */
    fun vote(participationId: Int): Single<Int>

    /**
     * Unvote for a participation
     */
    fun unvote(participationId: Int): Single<Int>

    /**
     * Fetch the challenge reglementation
     */
    fun getReglementation(challengeId: Int): Single<ResponseBody>

    /**
     * Send video participation
     */
    fun postParticipation(challengeId: Int, videoName: String): Single<ResponseBody>

    /**
     * Delete participation
     */
    fun deleteParticipation(challengeId: Int): Single<ResponseBody>
}
