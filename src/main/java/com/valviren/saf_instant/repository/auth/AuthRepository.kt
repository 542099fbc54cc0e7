package com.valviren.saf_instant.repository.auth

import com.valviren.saf_instant.data.model.Token

import io.reactivex.Single

/**
 * Auth Repository
 */
interface AuthRepository {
    /**
     * Fetch anonymous client token
     */
    fun getAnonymousToken(): Single<Token>

    /**
     * Fetch logged client token
     */
    fun getLoggedToken(username: String, password: String): Single<Token>

    /**
     * Fetch client token thanks to Facebook logging
     */
    fun getLoggedFacebook(facebookToken: String): Single<Token>

    /**
     * Fetch a token matching the current connection status
     */
    fun getToken(): Single<Token>
}
