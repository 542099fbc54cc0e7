/*
 * Supplies one AnalyticsFactory per @Singleton component, built with the injected Context, which
 * AppModule binds to the Application.
 */
package com.valviren.saf_instant.component.di.module

import android.content.Context

import com.valviren.saf_instant.component.factory.AnalycticsFactoryImpl
import com.valviren.saf_instant.component.factory.AnalyticsFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FactoryModule {

    @Provides
    @Singleton
    fun provideAnalyticsFactory(context: Context): AnalyticsFactory = AnalycticsFactoryImpl(context)

}
