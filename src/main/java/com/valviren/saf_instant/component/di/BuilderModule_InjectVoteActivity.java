/*
 * Connects VoteActivity to dagger.android. It declares an injector subcomponent for the activity
 * and registers that subcomponent's builder as the activity's injector factory.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.vote.VoteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the VoteActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectVoteActivity.VoteActivitySubcomponent.class)
public abstract class BuilderModule_InjectVoteActivity {
    private BuilderModule_InjectVoteActivity() {
    }

    /**
     * The map key VoteActivity.class is how the injector lookup finds this builder at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(VoteActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VoteActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface VoteActivitySubcomponent extends AndroidInjector<VoteActivity> {
        /**
         * Takes the VoteActivity instance as its seed, then builds the injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VoteActivity> {
        }
    }
}
