/*
 * Fills a SignSwitchFragment's two factory fields from providers fixed at construction.
 * injectMembers asks the view model factory provider first, then the analytics factory provider,
 * and passes each value to a static setter. A caller can also use those setters on their own, with
 * a value already in hand and no provider.
 */
package com.valviren.saf_instant.view.signswitch;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's view model factory and analytics factory fields. Both are assigned directly,
 * so neither field can be private in SignSwitchFragment.
 */
public final class SignSwitchFragment_MembersInjector implements MembersInjector<SignSwitchFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public SignSwitchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<SignSwitchFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    // create() builds a fresh injector each time rather than sharing one.
    return new SignSwitchFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(SignSwitchFragment instance) {
    // Each injection calls get() again, so a provider that returns new objects gives each fragment
    // its own.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SignSwitchFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(SignSwitchFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
