package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.profile.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the ProfileActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectProfileeActivity.ProfileActivitySubcomponent.class)
public abstract class BuilderModule_InjectProfileeActivity {
    /**
     * Private so this holder of abstract bindings is never instantiated.
     */
    private BuilderModule_InjectProfileeActivity() {
    }

    /**
     * The module keeps the method's spelling, injectProfileeActivity, while the map key and the
     * subcomponent follow the returned ProfileActivity type.
     */
    @Binds
    @IntoMap
    @ActivityKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        /**
         * Dagger supplies the implementation; the ProfileActivity is seeded in.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {
        }
    }
}
