/*
 * Sets the injected fields of an AppApplication from six providers. A component calls create once
 * with the providers, then injectMembers for each application. Each provider is asked for its
 * value at injection time, not at construction. The five framework injectors are written through
 * DaggerApplication's static helpers, and the androidx fragment injector through this class's own
 * helper.
 */
package com.valviren.saf_instant;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the five injectors AppApplication inherits from DaggerApplication, then its own androidx
 * fragment injector.
 */
public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  /**
   * Each provider field is read only inside injectMembers, where get is called once per injection.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  /**
   * The androidx Fragment injector, kept apart from the framework one above because the two
   * Fragment types are unrelated.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentXInjectorProvider;

  /**
   * Only stores the providers without calling get, so constructing this has no effect on them.
   */
  public AppApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentXInjectorProvider) {
    // Providers are stored as given; a null one only fails later, when injectMembers calls get on
    // it.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.fragmentXInjectorProvider = fragmentXInjectorProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor; their types differ, so
   * swapping two fails to compile.
   */
  public static MembersInjector<AppApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentXInjectorProvider) {
    // Returns a new injector on each call; nothing is cached.
    return new AppApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, fragmentXInjectorProvider);
  }

  /**
   * Calling this twice on one instance repeats every write, using fresh values from the providers.
   */
  @Override
  public void injectMembers(AppApplication instance) {
    // The DaggerApplication members come first and are marked injected before the androidx
    // fragment injector, which belongs to AppApplication itself, is set.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    // This is the framework android.app.Fragment injector; the androidx one is set last from
    // fragmentXInjectorProvider.
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    injectFragmentXInjector(instance, fragmentXInjectorProvider.get());
  }

  /**
   * A plain field write, so fragmentXInjector must stay visible within this package and must not
   * be final.
   */
  public static void injectFragmentXInjector(AppApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentXInjector) {
    // Overwrites any earlier value, and a null argument is stored as null without a check.
    instance.fragmentXInjector = fragmentXInjector;
  }
}
