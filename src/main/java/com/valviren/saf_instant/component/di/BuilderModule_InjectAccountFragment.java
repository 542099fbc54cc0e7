package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.account.AccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the AccountFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectAccountFragment.AccountFragmentSubcomponent.class)
public abstract class BuilderModule_InjectAccountFragment {
    /**
     * Private; only the abstract binding declarations matter.
     */
    private BuilderModule_InjectAccountFragment() {
    }

    /**
     * Uses the support FragmentKey, so this goes into the androidx Fragment injector map, not the
     * activity map, keyed by AccountFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(AccountFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AccountFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
        /**
         * Dagger implements this builder; the AccountFragment is the seed.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountFragment> {
        }
    }
}
