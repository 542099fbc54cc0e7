/*
 * Builds the app's repositories from Context and the two endpoint interfaces, one instance of each
 * per @Singleton component. Dagger resolves each parameter from other modules: Context is the
 * Application through AppModule, and the endpoints come from RemoteModule. Because those endpoints
 * are unscoped, each repository receives its own Retrofit proxy. The repositories themselves are
 * shared by all screens injected from the component.
 */
package com.valviren.saf_instant.component.di.module

import android.content.Context

import com.valviren.saf_instant.data.remote.ApiEndpoint
import com.valviren.saf_instant.data.remote.AuthEndpoint
import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.account.AccountRepositoryImpl
import com.valviren.saf_instant.repository.auth.AuthRepository
import com.valviren.saf_instant.repository.auth.AuthRepositoryImpl
import com.valviren.saf_instant.repository.challenge.ChallengeRepository
import com.valviren.saf_instant.repository.challenge.ChallengeRepositoryImpl
import com.valviren.saf_instant.repository.contact.ContactRepository
import com.valviren.saf_instant.repository.contact.ContactRepositoryImpl
import com.valviren.saf_instant.repository.country.CountryRepository
import com.valviren.saf_instant.repository.country.CountryRepositoryImpl
import com.valviren.saf_instant.repository.post.PostRepository
import com.valviren.saf_instant.repository.post.PostRepositoryImpl
import com.valviren.saf_instant.repository.session.SessionRepository
import com.valviren.saf_instant.repository.session.SessionRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideAccountRepository(context: Context,
                                 authEndpoint: AuthEndpoint,
                                 apiEndpoint: ApiEndpoint): AccountRepository = AccountRepositoryImpl(context, authEndpoint, apiEndpoint)

    @Provides
    @Singleton
    fun provideAuthRepository(context: Context,
                              authEndpoint: AuthEndpoint): AuthRepository = AuthRepositoryImpl(context, authEndpoint)

    @Provides
    @Singleton
    fun provideContactRepository(context: Context,
                                 authEndpoint: AuthEndpoint,
                                 apiEndpoint: ApiEndpoint): ContactRepository = ContactRepositoryImpl(context, authEndpoint, apiEndpoint)

    @Provides
    @Singleton
    fun provideCountryRepository(authEndpoint: AuthEndpoint, apiEndpoint: ApiEndpoint): CountryRepository = CountryRepositoryImpl(authEndpoint, apiEndpoint)

    @Provides
    @Singleton
    fun provideChallengeRepository(context: Context,
                                   authEndpoint: AuthEndpoint,
                                   apiEndpoint: ApiEndpoint): ChallengeRepository = ChallengeRepositoryImpl(context, authEndpoint, apiEndpoint)

    /**
     * Dagger matches parameters by type, not name, so the ApiEndpoint named endpoint here resolves
     * the same way as apiEndpoint in the other providers.
     */
    @Provides
    @Singleton
    fun providePostRepository(context: Context, authEndpoint: AuthEndpoint, endpoint: ApiEndpoint): PostRepository = PostRepositoryImpl(context, authEndpoint, endpoint)

    /**
     * Needs only Context, so this is the one repository here that depends on no network endpoint.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(context: Context): SessionRepository = SessionRepositoryImpl(context)

}
