/*
 * Turns two qualified Retrofit instances into endpoint proxies. The @Named strings must match
 * their providers exactly, and because these bindings are unscoped, each injection calls
 * Retrofit.create again.
 */
package com.valviren.saf_instant.component.di.module

import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
class RemoteModule {

    @Provides
    fun provideAuthEndpoint(@Named("provideAuthRetrofit") retrofit: Retrofit): AuthEndpoint = retrofit.create(AuthEndpoint::class.java)

    @Provides
    fun provideApiEndpoint(@Named("provideApiRetrofit") retrofit: Retrofit): ApiEndpoint = retrofit.create(ApiEndpoint::class.java)

}
