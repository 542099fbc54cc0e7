/*
 * Declares three form-encoded POSTs to the same connect/token path that differ only in the fields
 * they carry; Retrofit generates the calls, and each Single emits one parsed body or an error.
 */
package com.valviren.saf_instant.data.remote

import com.valviren.saf_instant.data.remote.dto.TokenDTO
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth2 token calls of the auth server; each grant answers a TokenDTO.
 */
interface AuthEndpoint {

    /**
     * Sends no user fields, only the grant type, scope and client secret.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun getAnonymousToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_secret") clientSecret: String
    ): Single<TokenDTO>

    /**
     * Password grant: the user's credentials travel together with country and lang.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun getLoggedToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("country") country: String,
        @Field("lang") lang: String
    ): Single<TokenDTO>

    /**
     * Same shape as the password grant, but a Facebook token takes the place of username and
     * password.
     */
    @FormUrlEncoded
    @POST("connect/token")
    fun getLoggedFacebookToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("facebook_token") facebookToken: String,
        @Field("country") country: String,
        @Field("lang") lang: String
    ): Single<TokenDTO>
}
