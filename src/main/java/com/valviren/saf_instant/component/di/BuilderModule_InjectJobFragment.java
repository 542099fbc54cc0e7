package com.valviren.saf_instant.component.di;

import androidx.fragment.app.Fragment;

import com.valviren.saf_instant.view.job.JobFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the JobFragmentSubcomponent - inject the fragment in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectJobFragment.JobFragmentSubcomponent.class)
public abstract class BuilderModule_InjectJobFragment {
    /**
     * Private so no instance of the module is ever made.
     */
    private BuilderModule_InjectJobFragment() {
    }

    /**
     * Keys this builder by JobFragment in the androidx Fragment injector map; without it the
     * fragment injector finds no factory for that class.
     */
    @Binds
    @IntoMap
    @FragmentKey(JobFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(JobFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface JobFragmentSubcomponent extends AndroidInjector<JobFragment> {
        /**
         * Dagger implements this builder; the JobFragment is the seed.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<JobFragment> {
        }
    }
}
