/*
 * Makes VideoActivity injectable through dagger.android. A dedicated subcomponent performs the
 * injection, and its builder is contributed to the activity injector factory map.
 */
package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.video.VideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the VideoActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectVideoActivity.VideoActivitySubcomponent.class)
public abstract class BuilderModule_InjectVideoActivity {
    private BuilderModule_InjectVideoActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(VideoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(VideoActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
        /**
         * Seeded with the VideoActivity instance before build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VideoActivity> {
        }
    }
}
