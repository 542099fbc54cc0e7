/*
 * Loads countries from the remote API by first requesting an anonymous client-credentials token
 * and then sending it as the authorization header.
 */
package com.valviren.saf_instant.repository.country

import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint

import io.reactivex.Single

class CountryRepositoryImpl(val authEndpoint: AuthEndpoint, val apiEndpoint: ApiEndpoint) : CountryRepository {
    /**
     * The header joins token type and access token with one space, and an error from either call
     * ends the Single with that error.
     */
    override fun getCountries(): Single<List<Country>> =
            authEndpoint.getAnonymousToken("client_credentials", "Mobile.API.Anonymous", "CLIENT_SECRET_PLACEHOLDER")
                    .flatMap { token -> apiEndpoint.getCountries(token.tokenType() + " " + token.accessToken()) }
}
