package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.sign.SignActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SignActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSignActivity.SignActivitySubcomponent.class)
public abstract class BuilderModule_InjectSignActivity {
    /**
     * Private so no instance of the module is ever made.
     */
    private BuilderModule_InjectSignActivity() {
    }

    /**
     * Adds this builder to the activity injector map under SignActivity; binding the same key twice
     * fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SignActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SignActivitySubcomponent extends AndroidInjector<SignActivity> {
        /**
         * Implemented by Dagger and seeded with the SignActivity being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignActivity> {
        }
    }
}
