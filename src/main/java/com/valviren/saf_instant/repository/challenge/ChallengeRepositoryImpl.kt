/*
 * Wraps the ApiEndpoint contest calls so that each one first asks for a token, then passes the API
 * a credential string built as token type, a space, then access token. For example, a tokenType()
 * of "Bearer" and an accessToken() of "abc" give "Bearer abc". The token choice repeats the status
 * switch of AuthRepositoryImpl in private methods, and no token is kept between calls. So each
 * method sends a token request before its API request, and a failed token request ends the Single
 * before the API is called.
 */
package com.valviren.saf_instant.repository.challenge

import android.content.Context

import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Participation
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint
import com.valviren.saf_instant.data.remote.request.PostParticipationRequest

import io.reactivex.Single

import okhttp3.ResponseBody

/**
 * Challenge Repository implementation
 */
class ChallengeRepositoryImpl(
    val context: Context,
    val authEndpoint: AuthEndpoint,
    val apiEndpoint: ApiEndpoint
) : ChallengeRepository {

    override fun getChallenges(): Single<List<Challenge>> =
        getToken().flatMap {
            // Built inside flatMap so the token from the request before it is at hand; getContests
            // runs only after that request succeeds.
            apiEndpoint.getContests("${it.tokenType()} ${it.accessToken()}")
        }.flatMap {
            Single.just(it.map { it })
        }

    /**
     * The page size is fixed at 100, so callers move through the results only by page; order and
     * langs pass through unchanged.
     */
    override fun getParticipations(challengeId: Int, page: Int, order: String, langs: List<String>): Single<List<Participation>> =
        getToken().flatMap { token ->
            apiEndpoint.getContestEntries(
                "${token.tokenType()} ${token.accessToken()}",
                challengeId,
                page,
                100,
                order,
                langs
            )
        }.flatMap {
            Single.just(it.map { it })
        }

    /**
     * Cuts the vote reply down to its nbVotes field, so callers get that count and nothing else
     * from the reply.
     */
    override fun vote(participationId: Int): Single<Int> = getToken().flatMap { token ->
        apiEndpoint.vote("${token.tokenType()} ${token.accessToken()}",
            participationId
        )
    }.flatMap { Single.just(it.nbVotes) }

    /**
     * Works like vote and also yields only nbVotes from the reply.
     */
    override fun unvote(participationId: Int): Single<Int> = getToken().flatMap { token ->
        apiEndpoint.unvote("${token.tokenType()} ${token.accessToken()}",
            participationId
        )
    }.flatMap { Single.just(it.nbVotes) }

    /**
     * The ResponseBody comes back unparsed; the caller must read it and close it.
     */
    override fun getReglementation(challengeId: Int): Single<ResponseBody> = getToken().flatMap { token ->
        apiEndpoint.getContestRegulation("${token.tokenType()} ${token.accessToken()}",
            challengeId
        )
    }

    /**
     * The video is named only by videoName, wrapped in a PostParticipationRequest.
     */
    override fun postParticipation(challengeId: Int, videoName: String): Single<ResponseBody> = getToken().flatMap { token ->
        apiEndpoint.postParticipation("${token.tokenType()} ${token.accessToken()}",
            challengeId, PostParticipationRequest(videoName)
        )
    }

    override fun deleteParticipation(challengeId: Int): Single<ResponseBody> = getToken().flatMap { token ->
        apiEndpoint.deleteParticipation("${token.tokenType()} ${token.accessToken()}",
            challengeId
        )
    }

    /**
     * LOGGED uses the saved email and password, LOGGED_FACEBOOK uses the saved Facebook token, and
     * any other status uses the anonymous grant.
     */
    private fun getToken(): Single<Token> = when (SessionPreferences.connected(context)) {
        STATUS_CONNECTION.LOGGED -> getLoggedToken(SessionPreferences.email(context), SessionPreferences.password(context))
        STATUS_CONNECTION.LOGGED_FACEBOOK -> getLoggedFacebook(SessionPreferences.facebookToken(context))
        else -> getAnonymousToken()
    }

    private fun getAnonymousToken(): Single<Token> =
        authEndpoint.getAnonymousToken(
            "client_credentials",
            "Mobile.API.Anonymous",
            "YOUR_CLIENT_SECRET"
        ).map { it }

    /**
     * Country and language are read from preferences when this runs, so each request carries the
     * values saved at that moment.
     */
    private fun getLoggedToken(username: String, password: String): Single<Token> =
        authEndpoint.getLoggedToken(
            "password",
            "Mobile.API.Logged",
            username,
            password, SessionPreferences.country(context), SessionPreferences.lang(context)
        ).map { it }

    private fun getLoggedFacebook(facebookToken: String): Single<Token> =
        authEndpoint.getLoggedFacebookToken(
            "facebook",
            "Mobile.API.Logged",
            facebookToken, SessionPreferences.country(context), SessionPreferences.lang(context)
        ).map { it }
}
