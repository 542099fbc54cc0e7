/*
 * Stand-in for dagger.android.support.FragmentKey of dagger-android-support 2.16 as rewritten by
 * Jetifier (keyed by androidx.fragment.app.Fragment); no registry serves that form. Written from
 * its callers, the component/di/BuilderModule_Inject*Fragment modules.
 */
package dagger.android.support;

import static java.lang.annotation.ElementType.METHOD;

import androidx.fragment.app.Fragment;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Target;

/**
 * Map key for the androidx Fragment injector map.
 */
@MapKey
@Documented
@Target(METHOD)
public @interface FragmentKey {
    Class<? extends Fragment> value();
}
