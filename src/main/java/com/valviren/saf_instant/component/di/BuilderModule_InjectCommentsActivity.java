package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.comments.CommentsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the CommentsActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectCommentsActivity.CommentsActivitySubcomponent.class)
public abstract class BuilderModule_InjectCommentsActivity {
    /**
     * Private so no instance of the module is ever made.
     */
    private BuilderModule_InjectCommentsActivity() {
    }

    /**
     * Keys this builder by CommentsActivity in the activity injector map; without it injecting that
     * activity finds no factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(CommentsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommentsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CommentsActivitySubcomponent extends AndroidInjector<CommentsActivity> {
        /**
         * Dagger implements this; the CommentsActivity is the seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommentsActivity> {
        }
    }
}
