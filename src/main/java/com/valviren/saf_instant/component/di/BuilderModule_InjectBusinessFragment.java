package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.business.BusinessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the BusinessFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectBusinessFragment.BusinessFragmentSubcomponent.class)
public abstract class BuilderModule_InjectBusinessFragment {
    /**
     * Private because the class only carries abstract binding declarations.
     */
    private BuilderModule_InjectBusinessFragment() {
    }

    /**
     * Uses the support FragmentKey, so this goes into the androidx Fragment injector map, not the
     * activity map, keyed by BusinessFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(BusinessFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BusinessFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BusinessFragmentSubcomponent extends AndroidInjector<BusinessFragment> {
        /**
         * Dagger implements this; the BusinessFragment is the seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BusinessFragment> {
        }
    }
}
