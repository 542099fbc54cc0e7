package com.valviren.saf_instant.component.di

import android.app.Application

import com.valviren.saf_instant.AppApplication

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

/**
 * Root component: one graph for the whole app, injected into AppApplication. The Application is
 * the only value given from outside; AppModule binds it as Context.
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, BuilderModule::class])
interface AppComponent : AndroidInjector<AppApplication> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent

    }

}
