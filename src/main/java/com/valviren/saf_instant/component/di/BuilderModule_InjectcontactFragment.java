/*
 * Wires ContactFragment into dagger.android support injection. A subcomponent injects the
 * fragment, and its builder is added to the fragment injector factory map, keyed by the fragment's
 * class.
 */
package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.contact.ContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the ContactFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectcontactFragment.ContactFragmentSubcomponent.class)
public abstract class BuilderModule_InjectcontactFragment {
    private BuilderModule_InjectcontactFragment() {
    }

    /**
     * The factory map is typed on the androidx Fragment, which matches the support FragmentKey
     * used here. Reusing the key ContactFragment.class elsewhere would break the graph.
     */
    @Binds
    @IntoMap
    @FragmentKey(ContactFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ContactFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
        /**
         * Seeded with the ContactFragment instance before build().
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ContactFragment> {
        }
    }
}
