/*
 * Fills a WelcomeActivity's view model factory and analytics factory fields from two providers
 * fixed at construction. Each injectMembers call asks each provider once, view model factory
 * first, and passes the values to static setters that assign the fields directly. Those setters
 * are also how a caller can set one field alone without a provider.
 */
package com.valviren.saf_instant.view.welcome;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory and analytics factory fields on a WelcomeActivity that has already
 * been created.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    // Each create() call yields a separate injector wrapping the same two providers.
    return new WelcomeActivity_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Reached only if the first get() and assignment completed without throwing.
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(WelcomeActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(WelcomeActivity instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
