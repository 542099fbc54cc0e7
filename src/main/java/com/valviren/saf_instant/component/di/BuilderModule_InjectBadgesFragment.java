package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.badges.BadgesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the BadgesFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectBadgesFragment.BadgesFragmentSubcomponent.class)
public abstract class BuilderModule_InjectBadgesFragment {
    /**
     * Private so this holder of abstract bindings is never instantiated.
     */
    private BuilderModule_InjectBadgesFragment() {
    }

    /**
     * Keys this builder by BadgesFragment in the androidx Fragment injector map; without it the
     * fragment injector finds no factory for that class.
     */
    @Binds
    @IntoMap
    @FragmentKey(BadgesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BadgesFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BadgesFragmentSubcomponent extends AndroidInjector<BadgesFragment> {
        /**
         * Implemented by Dagger; seeded with the BadgesFragment being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BadgesFragment> {
        }
    }
}
