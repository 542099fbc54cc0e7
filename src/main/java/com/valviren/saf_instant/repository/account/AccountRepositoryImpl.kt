/*
 * Wraps the auth and API endpoints in RxJava `Single` chains for account creation, login, profile
 * updates, avatars and password changes. Most calls first pick a token through `getToken`, which
 * reads the connection status stored in `SessionPreferences`. The token's type and access value
 * are then joined into the authorization header. Profile and login results are written back into
 * `SessionPreferences`, so the stored session and the server stay in step.
 */
package com.valviren.saf_instant.repository.account

import android.content.Context

import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Avatar
import com.valviren.saf_instant.data.model.NicknameAvailability
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint
import com.valviren.saf_instant.data.remote.request.PatchBakerRequest
import com.valviren.saf_instant.data.remote.request.PatchPasswordRequest
import com.valviren.saf_instant.data.remote.request.PostAccountRequest
import com.valviren.saf_instant.data.remote.request.ResetPasswordRequest

import io.reactivex.Single

/**
 * `context` is used only to read and write `SessionPreferences`; `authEndpoint` issues tokens and
 * `apiEndpoint` serves account data.
 */
class AccountRepositoryImpl(private val context: Context, private val authEndpoint: AuthEndpoint, private val apiEndpoint: ApiEndpoint) : AccountRepository {

    /**
     * Always uses an anonymous client-credentials token, whatever the stored connection status.
     * The result is true only for HTTP 204, so a 200 or 201 response yields false rather than an
     * error.
     */
    override fun createAccount(username: String, email: String, password: String): Single<Boolean> {
        return authEndpoint.getAnonymousToken("client_credentials", "Mobile.API.Anonymous", "CLIENT_SECRET_PLACEHOLDER")
                .flatMap { apiEndpoint.createAccount("${it.tokenType()} ${it.accessToken()}", PostAccountRequest(username, email, password, SessionPreferences.lang(context), SessionPreferences.country(context))) }
                .map { it.code() == 204 }
    }

    /**
     * A false result from `createAccount` becomes an `IllegalStateException`, so subscribers see
     * one error path whether creation failed or login failed afterwards.
     */
    override fun createAccountAndLogWithPassword(username: String, email: String, password: String): Single<Account> {
        return createAccount(username, email, password).flatMap {
            if (it) {
                logWithPassword(email, password)
            } else Single.error(IllegalStateException("Account not created"))
        }
    }

    /**
     * Logs in again with the stored credentials instead of reusing a cached account, so each call
     * also refreshes names and phone in the session through `account`.
     */
    override fun getAccount(): Single<Account> =
            when (SessionPreferences.connected(context)) {
                STATUS_CONNECTION.LOGGED -> logWithPassword(SessionPreferences.email(context), SessionPreferences.password(context))
                STATUS_CONNECTION.LOGGED_FACEBOOK -> logWithFacebook(SessionPreferences.facebookToken(context))
                else -> account("null")
            }

    override fun getAccountById(bakerId: String): Single<Account> =
            getToken().flatMap { apiEndpoint.getBakerDetailsById("${it.tokenType()} ${it.accessToken()}", bakerId) }


    override fun checkNicknameAvailable(nickname: String): Single<NicknameAvailability> =
            getToken().flatMap { apiEndpoint.getIsNicknameAvailable("${it.tokenType()} ${it.accessToken()}", nickname) }
                    .map { it }


    /**
     * The local session is changed only after the server accepts the patch. A failed patch returns
     * false and leaves preferences untouched, while network errors propagate as errors.
     */
    override fun updateAccount(name: String, firstName: String, lastName: String, twoLetterIsoLanguageCode: String, threeLetterIsoCountryCode: String, bakeryName: String, bakerySize: String, bakeryBio: String, phoneNumber: String?): Single<Boolean> {
        return getToken().flatMap {
            apiEndpoint.updateAccount(
                    "${it.tokenType()} ${it.accessToken()}",
                    PatchBakerRequest(name, firstName, lastName, twoLetterIsoLanguageCode, threeLetterIsoCountryCode, bakeryName, bakerySize, bakeryBio, phoneNumber))
        }.flatMap { patchResponse ->
            if (patchResponse.isSuccessful) {
                // These writes mirror the patch so later token requests use the new country and
                // language; `phoneNumber` may be null and is stored as given.
                SessionPreferences.lang(context, twoLetterIsoLanguageCode)
                SessionPreferences.country(context, threeLetterIsoCountryCode)
                SessionPreferences.firstname(context, firstName)
                SessionPreferences.lastname(context, lastName)
                SessionPreferences.phone(context, phoneNumber)
            }
            Single.just(patchResponse.isSuccessful)
        }
    }

    override fun updatePassword(oldPassword: String, newPassword: String): Single<Boolean> =
            getToken().flatMap { apiEndpoint.updatePassword("${it.tokenType()} ${it.accessToken()}", PatchPasswordRequest(oldPassword, newPassword)) }
                    .flatMap { Single.just(it.isSuccessful) }


    /**
     * Reports only whether the server call succeeded; no session data is cleared here.
     */
    override fun deleteAccount(): Single<Boolean> =
            getToken().flatMap { apiEndpoint.deleteAccount("${it.tokenType()} ${it.accessToken()}") }
                    .flatMap { Single.just(it.isSuccessful) }

    override fun getAvatars(): Single<List<Avatar>> =
            getToken().flatMap { apiEndpoint.getAvatars("${it.tokenType()} ${it.accessToken()}") }
                    .flatMap {
                        // Wraps each string from the response in an `Avatar`, keeping server
                        // order; an empty list gives an empty result.
                        val avatars = mutableListOf<Avatar>()
                        for (str in it.avatars) {
                            avatars.add(Avatar(str))
                        }
                        Single.just(avatars)
                    }

    override fun updateAvatar(filename: String): Single<Boolean> =
            getToken().flatMap { apiEndpoint.updateAvatar("${it.tokenType()} ${it.accessToken()}", filename) }
                    .flatMap { Single.just(it.isSuccessful) }

    /**
     * Unlike `getAccount`, this yields only a token, so API calls made while logged out fall back
     * to an anonymous token instead of failing.
     */
    private fun getToken(): Single<Token> =
            when (SessionPreferences.connected(context)) {
                STATUS_CONNECTION.LOGGED -> getLoggedToken(SessionPreferences.email(context), SessionPreferences.password(context))
                STATUS_CONNECTION.LOGGED_FACEBOOK -> getLoggedFacebook(SessionPreferences.facebookToken(context))
                else -> getAnonymousToken()
            }

    private fun getAnonymousToken(): Single<Token> =
            authEndpoint.getAnonymousToken("client_credentials", "Mobile.API.Anonymous", "CLIENT_SECRET_PLACEHOLDER")
                    .map { it }

    /**
     * The endpoint takes country before language, the reverse of the order used by
     * `createAccount`'s request.
     */
    private fun getLoggedToken(username: String, password: String): Single<Token> =
            authEndpoint.getLoggedToken("password", "Mobile.API.Logged", username, password, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .map { it }

    private fun getLoggedFacebook(facebookToken: String): Single<Token> =
            authEndpoint.getLoggedFacebookToken("facebook", "Mobile.API.Logged", facebookToken, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .map { it }

    /**
     * The header is built as token type, a space, then the access token, for example "Bearer
     * abc123".
     */
    override fun logWithPassword(email: String, password: String): Single<Account> =
            authEndpoint.getLoggedToken("password", "Mobile.API.Logged", email, password, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .flatMap { account("${it.tokenType()} ${it.accessToken()}") }

    override fun logWithFacebook(facebookToken: String): Single<Account> =
            authEndpoint.getLoggedFacebookToken("facebook", "Mobile.API.Logged", facebookToken, SessionPreferences.country(context), SessionPreferences.lang(context))
                    .flatMap { account("${it.tokenType()} ${it.accessToken()}") }


    /**
     * Emits true once the call completes without error; the response body and status are not
     * inspected.
     */
    override fun resetPassword(email: String): Single<Boolean> =
            getToken().flatMap { apiEndpoint.resetPassword("${it.tokenType()} ${it.accessToken()}", ResetPasswordRequest(email)) }
                    .flatMap { Single.just(true) }

    /**
     * `bearerLogged` is passed through unchanged as the authorization header.
     */
    private fun account(bearerLogged: String): Single<Account> {
        return SessionPreferences.notificationToken(context).let {
            // The notification token is sent along only when the stored value differs from the
            // literal "NULL"; otherwise the overload without it is used.
            val single = if (it != "NULL") {
                apiEndpoint.getAccount(bearerLogged, it)
            } else {
                apiEndpoint.getAccount(bearerLogged)
            }

            // Runs on every successful fetch, so the session names and phone always match the
            // latest account returned by the server.
            single.map { account ->
                // store phone and names in the session
                SessionPreferences.phone(context, account.phoneNumber)
                SessionPreferences.firstname(context, account.firstName)
                SessionPreferences.lastname(context, account.lastName)

                account
            }
        }
    }
}
