package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.post.PostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the PostActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectPostActivity.PostActivitySubcomponent.class)
public abstract class BuilderModule_InjectPostActivity {
    /**
     * Private because the class only holds abstract binding declarations.
     */
    private BuilderModule_InjectPostActivity() {
    }

    /**
     * Puts the subcomponent builder in the activity injector map under PostActivity; a second
     * binding with the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(PostActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PostActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PostActivitySubcomponent extends AndroidInjector<PostActivity> {
        /**
         * Dagger implements this builder; the PostActivity is the seed.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostActivity> {
        }
    }
}
