package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.signin.SigninFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SigninFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSigninFragment.SigninFragmentSubcomponent.class)
public abstract class BuilderModule_InjectSigninFragment {
    /**
     * Private because the class only holds abstract binding declarations.
     */
    private BuilderModule_InjectSigninFragment() {
    }

    /**
     * Registers the builder in the androidx Fragment injector map under SigninFragment; the support
     * key keeps it out of the activity map.
     */
    @Binds
    @IntoMap
    @FragmentKey(SigninFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SigninFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SigninFragmentSubcomponent extends AndroidInjector<SigninFragment> {
        /**
         * Implemented by Dagger; seeded with the SigninFragment being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SigninFragment> {
        }
    }
}
