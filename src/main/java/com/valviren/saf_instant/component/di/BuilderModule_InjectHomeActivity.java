package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the HomeActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectHomeActivity.HomeActivitySubcomponent.class)
public abstract class BuilderModule_InjectHomeActivity {
    /**
     * Private; only the abstract binding declarations matter.
     */
    private BuilderModule_InjectHomeActivity() {
    }

    /**
     * Adds this builder to the activity injector map under HomeActivity; binding the same key twice
     * fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        /**
         * Implemented by Dagger and seeded with the HomeActivity being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}
