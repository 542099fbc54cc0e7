/*
 * Wires a ChallengeFragment's view model factory and analytics factory after the fragment exists.
 * create() or the constructor captures two providers. injectMembers resolves each one and passes
 * it to a static setter that writes the fragment field, and those setters can also be called on
 * their own. Calling injectMembers again overwrites both fields with fresh provider results.
 */
package com.valviren.saf_instant.view.challenge;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's factory fields after construction, so those fields must stay assignable from
 * this package.
 */
public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  /**
   * The provider fields are final and set once, so a given injector always draws from the same two
   * sources.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public ChallengeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<ChallengeFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new ChallengeFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  /**
   * Each call asks both providers again, the view model factory first and then the analytics
   * factory.
   */
  @Override
  public void injectMembers(ChallengeFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMViewModelFactory(ChallengeFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(ChallengeFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
