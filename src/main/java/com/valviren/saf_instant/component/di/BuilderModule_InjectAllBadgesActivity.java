package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.allbadges.AllBadgesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the AllBadgesActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectAllBadgesActivity.AllBadgesActivitySubcomponent.class)
public abstract class BuilderModule_InjectAllBadgesActivity {
    /**
     * Private; the module exists only for its abstract bindings.
     */
    private BuilderModule_InjectAllBadgesActivity() {
    }

    /**
     * Maps AllBadgesActivity to this builder in the activity injector map; a duplicate key for the
     * same class fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(AllBadgesActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AllBadgesActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AllBadgesActivitySubcomponent extends AndroidInjector<AllBadgesActivity> {
        /**
         * Implemented by Dagger; seeded with the AllBadgesActivity being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AllBadgesActivity> {
        }
    }
}
