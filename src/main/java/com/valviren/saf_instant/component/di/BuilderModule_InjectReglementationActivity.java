package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.reglementation.ReglementationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the ReglementationActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectReglementationActivity.ReglementationActivitySubcomponent.class)
public abstract class BuilderModule_InjectReglementationActivity {
    /**
     * Private because the class only carries abstract binding declarations.
     */
    private BuilderModule_InjectReglementationActivity() {
    }

    /**
     * Maps ReglementationActivity to this builder in the activity injector map; a duplicate key for
     * the same class fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(ReglementationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ReglementationActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ReglementationActivitySubcomponent extends AndroidInjector<ReglementationActivity> {
        /**
         * Implemented by Dagger; seeded with the ReglementationActivity being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ReglementationActivity> {
        }
    }
}
