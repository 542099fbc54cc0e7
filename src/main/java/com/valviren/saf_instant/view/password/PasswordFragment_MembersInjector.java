/*
 * Fills the two injectable fields of a PasswordFragment under Dagger's MembersInjector contract.
 * The providers are stored at construction. Each injectMembers call asks both providers for a
 * value and writes the values straight into the fragment, the view model factory first and the
 * analytics factory second. The static setters can also be called alone to set one field with a
 * value the caller already holds.
 */
package com.valviren.saf_instant.view.password;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public PasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new PasswordFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    // The providers are queried again on every call, so whether the fragment gets a shared object
    // or a fresh one depends on how each provider is bound.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(PasswordFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This is a direct field write, so the fragment's field must not be private or final.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(PasswordFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
