/*
 * Makes PasswordFragment injectable through dagger.android support. Its own subcomponent performs
 * the injection, and its builder is contributed to the androidx fragment injector factory map.
 */
package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.password.PasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the PasswordFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectpasswordFragment.PasswordFragmentSubcomponent.class)
public abstract class BuilderModule_InjectpasswordFragment {
    private BuilderModule_InjectpasswordFragment() {
    }

    /**
     * Keyed by PasswordFragment.class. A duplicate key for the same fragment would fail the graph
     * build.
     */
    @Binds
    @IntoMap
    @FragmentKey(PasswordFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PasswordFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PasswordFragmentSubcomponent extends AndroidInjector<PasswordFragment> {
        /**
         * Receives the fragment as seed data, then builds its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PasswordFragment> {
        }
    }
}
