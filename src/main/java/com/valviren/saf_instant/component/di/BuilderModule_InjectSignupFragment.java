package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.signup.SignupFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the SignupFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectSignupFragment.SignupFragmentSubcomponent.class)
public abstract class BuilderModule_InjectSignupFragment {
    /**
     * Private so this holder of abstract bindings is never instantiated.
     */
    private BuilderModule_InjectSignupFragment() {
    }

    /**
     * Keys this builder by SignupFragment in the androidx Fragment injector map; without it the
     * fragment injector finds no factory for that class.
     */
    @Binds
    @IntoMap
    @FragmentKey(SignupFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SignupFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SignupFragmentSubcomponent extends AndroidInjector<SignupFragment> {
        /**
         * Dagger implements this; the SignupFragment is the seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignupFragment> {
        }
    }
}
