/*
 * Root Dagger module: pulls in the factory, remote, repository, Retrofit and ViewModel modules and
 * exposes the Application as the app-wide Context.
 */
package com.valviren.saf_instant.component.di

import android.app.Application
import android.content.Context

import com.valviren.saf_instant.component.di.module.FactoryModule
import com.valviren.saf_instant.component.di.module.RemoteModule
import com.valviren.saf_instant.component.di.module.RepositoryModule
import com.valviren.saf_instant.component.di.module.RetrofitModule
import com.valviren.saf_instant.component.di.module.ViewModelModule

import dagger.Binds
import dagger.Module

@Module(includes = [
    FactoryModule::class,
    RemoteModule::class,
    RepositoryModule::class,
    RetrofitModule::class,
    ViewModelModule::class
])
abstract class AppModule {

    /**
     * Any injected Context is the Application instance itself, never an Activity.
     */
    @Binds
    abstract fun provideContext(application: Application): Context

}
