package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.search.SearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SearchActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSearchActivity.SearchActivitySubcomponent.class)
public abstract class BuilderModule_InjectSearchActivity {
    /**
     * Private; the module exists only for its abstract bindings.
     */
    private BuilderModule_InjectSearchActivity() {
    }

    /**
     * Keys this builder by SearchActivity in the activity injector map; without it injecting that
     * activity finds no factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        /**
         * Dagger implements this; the SearchActivity is the seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
}
