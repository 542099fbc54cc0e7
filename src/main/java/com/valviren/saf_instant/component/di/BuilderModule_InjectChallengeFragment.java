package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.challenge.ChallengeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the ChallengeFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectChallengeFragment.ChallengeFragmentSubcomponent.class)
public abstract class BuilderModule_InjectChallengeFragment {
    /**
     * Private; the module exists only for its abstract bindings.
     */
    private BuilderModule_InjectChallengeFragment() {
    }

    /**
     * Registers the builder in the androidx Fragment injector map under ChallengeFragment; the
     * support key keeps it out of the activity map.
     */
    @Binds
    @IntoMap
    @FragmentKey(ChallengeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChallengeFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ChallengeFragmentSubcomponent extends AndroidInjector<ChallengeFragment> {
        /**
         * Implemented by Dagger and seeded with the ChallengeFragment being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChallengeFragment> {
        }
    }
}
