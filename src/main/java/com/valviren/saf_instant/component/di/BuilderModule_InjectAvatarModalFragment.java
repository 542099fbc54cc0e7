package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.avatar.AvatarModalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the AvatarModalFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectAvatarModalFragment.AvatarModalFragmentSubcomponent.class)
public abstract class BuilderModule_InjectAvatarModalFragment {
    /**
     * Private because the class only holds abstract binding declarations.
     */
    private BuilderModule_InjectAvatarModalFragment() {
    }

    /**
     * Registers the builder in the androidx Fragment injector map under AvatarModalFragment; the
     * support key keeps it out of the activity map.
     */
    @Binds
    @IntoMap
    @FragmentKey(AvatarModalFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AvatarModalFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AvatarModalFragmentSubcomponent extends AndroidInjector<AvatarModalFragment> {
        /**
         * Dagger supplies the implementation; the AvatarModalFragment is seeded in.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AvatarModalFragment> {
        }
    }
}
