/*
 * Lets ViewEntryActivity receive member injection. A subcomponent typed on the activity does the
 * injecting, and its builder joins the multibound map of activity injector factories.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.viewentry.ViewEntryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the ViewEntryActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectViewEntryActivity.ViewEntryActivitySubcomponent.class)
public abstract class BuilderModule_InjectViewEntryActivity {
    private BuilderModule_InjectViewEntryActivity() {
    }

    /**
     * Keyed by ViewEntryActivity.class. Each class may appear only once as a key in this map.
     */
    @Binds
    @IntoMap
    @ActivityKey(ViewEntryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ViewEntryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ViewEntryActivitySubcomponent extends AndroidInjector<ViewEntryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ViewEntryActivity> {
        }
    }
}
