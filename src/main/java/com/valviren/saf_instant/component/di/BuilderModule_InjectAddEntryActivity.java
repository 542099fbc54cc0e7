package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.addentry.AddEntryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the AddEntryActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectAddEntryActivity.AddEntryActivitySubcomponent.class)
public abstract class BuilderModule_InjectAddEntryActivity {
    /**
     * Private because the class only carries abstract binding declarations.
     */
    private BuilderModule_InjectAddEntryActivity() {
    }

    /**
     * Registers the builder in the activity injector map keyed by AddEntryActivity; injection of
     * that activity fails without this entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddEntryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddEntryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AddEntryActivitySubcomponent extends AndroidInjector<AddEntryActivity> {
        /**
         * Dagger supplies the implementation; the AddEntryActivity is seeded in.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddEntryActivity> {
        }
    }
}
