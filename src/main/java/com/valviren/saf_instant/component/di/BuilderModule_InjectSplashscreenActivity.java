/*
 * Registers SplashscreenActivity for dagger.android injection. It declares a subcomponent for the
 * activity and adds that subcomponent's builder to the map of activity injector factories.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SplashscreenActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSplashscreenActivity.SplashscreenActivitySubcomponent.class)
public abstract class BuilderModule_InjectSplashscreenActivity {
    private BuilderModule_InjectSplashscreenActivity() {
    }

    /**
     * This map entry is keyed by SplashscreenActivity.class. A second binding under the same key
     * would make the graph fail to build.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashscreenActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashscreenActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SplashscreenActivitySubcomponent extends AndroidInjector<SplashscreenActivity> {
        /**
         * The builder receives the activity instance as its seed before build() is called.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashscreenActivity> {
        }
    }
}
