package com.valviren.saf_instant.component.di.module

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both Retrofit instances share the one OkHttpClient. The base URLs come from the saf.auth.url and
 * saf.api.url system properties, with a loopback default.
 */
@Module
class RetrofitModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()

    @Provides
    @Singleton
    @Named("provideAuthRetrofit")
    fun provideAuthRetrofit(client: OkHttpClient): Retrofit = buildRetrofit(System.getProperty("saf.auth.url", "http://127.0.0.1:8080/auth/"), client)

    @Provides
    @Singleton
    @Named("provideApiRetrofit")
    fun provideApiRetrofit(client: OkHttpClient): Retrofit = buildRetrofit(System.getProperty("saf.api.url", "http://127.0.0.1:8080/"), client)

    /**
     * Calls run on the io scheduler, since no caller subscribes on another one.
     */
    private fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

}
