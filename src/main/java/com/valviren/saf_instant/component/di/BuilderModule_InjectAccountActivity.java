package com.valviren.saf_instant.component.di;

import android.app.Activity;

import com.valviren.saf_instant.view.account.AccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Class BUILDER.
 * Build the AccountActivitySubcomponent - inject the activity in his parents.
 */
@dagger.Module(subcomponents = BuilderModule_InjectAccountActivity.AccountActivitySubcomponent.class)
public abstract class BuilderModule_InjectAccountActivity {
    /**
     * Private so this holder of abstract bindings is never instantiated.
     */
    private BuilderModule_InjectAccountActivity() {
    }

    /**
     * Puts the subcomponent builder in the activity injector map under AccountActivity; a second
     * binding with the same key fails the graph build.
     */
    @Binds
    @IntoMap
    @ActivityKey(AccountActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
        /**
         * Dagger implements this builder; the AccountActivity is the seed.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountActivity> {
        }
    }
}
