package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.signswitch.SignSwitchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SignSwitchFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSignSwitchFragment.SignSwitchFragmentSubcomponent.class)
public abstract class BuilderModule_InjectSignSwitchFragment {
    /**
     * Private; only the abstract binding declarations matter.
     */
    private BuilderModule_InjectSignSwitchFragment() {
    }

    /**
     * Uses the support FragmentKey, so this goes into the androidx Fragment injector map, not the
     * activity map, keyed by SignSwitchFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(SignSwitchFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SignSwitchFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignSwitchFragmentSubcomponent extends AndroidInjector<SignSwitchFragment> {
        /**
         * Dagger supplies the implementation; the SignSwitchFragment is seeded in.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignSwitchFragment> {
        }
    }
}
