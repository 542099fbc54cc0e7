/*
 * Registers WelcomeActivity for dagger.android injection by pairing it with its own subcomponent.
 * That subcomponent's builder is placed in the activity injector factory map.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the WelcomeActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class BuilderModule_InjectWelcomeActivity {
    private BuilderModule_InjectWelcomeActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(WelcomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        /**
         * Seeded with the activity, then built into its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {
        }
    }
}
