/*
 * Turns the saved session state into a token request on AuthEndpoint. getToken reads the
 * connection status from SessionPreferences and picks one of three grants, each sent with a fixed
 * grant type and scope string. The two logged grants also send the saved country and language,
 * which are read when the method is called.
 */
package com.valviren.saf_instant.repository.auth

import android.content.Context

import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.data.remote.AuthEndpoint

import io.reactivex.Single

/**
 * Auth Repository implementation
 */
class AuthRepositoryImpl(
    private val context: Context,
    private val authEndpoint: AuthEndpoint
) : AuthRepository {

    override fun getAnonymousToken(): Single<Token> =
        authEndpoint.getAnonymousToken(
            "client_credentials",
            "Mobile.API.Anonymous",
            "YOUR_CLIENT_SECRET"
        ).map { it }

    override fun getLoggedToken(username: String, password: String): Single<Token> =
        authEndpoint.getLoggedToken(
            "password",
            "Mobile.API.Logged",
            username,
            password, SessionPreferences.country(context), SessionPreferences.lang(context)
        ).map { it }

    override fun getLoggedFacebook(facebookToken: String): Single<Token> =
        authEndpoint.getLoggedFacebookToken(
            "facebook",
            "Mobile.API.Logged",
            facebookToken, SessionPreferences.country(context), SessionPreferences.lang(context)
        ).map { it }

    /**
     * The status is read on every call, so a session change takes effect on the next request. Any
     * status other than LOGGED or LOGGED_FACEBOOK falls back to the anonymous grant.
     */
    override fun getToken(): Single<Token> = when (SessionPreferences.connected(context)) {
        STATUS_CONNECTION.LOGGED -> getLoggedToken(
            SessionPreferences.email(context),
            SessionPreferences.password(context)
        )
        STATUS_CONNECTION.LOGGED_FACEBOOK -> getLoggedFacebook(
            SessionPreferences.facebookToken(context)
        )
        else -> getAnonymousToken()
    }
}
