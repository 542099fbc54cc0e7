/*
 * Injects two fields into an existing BadgesFragment. injectMembers resolves the view model
 * factory and analytics factory providers in turn and hands each value to a static setter that
 * assigns one field. create builds an injector from both providers. The setters can be used on
 * their own to assign a single field.
 */
package com.valviren.saf_instant.view.badges;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's view model factory and analytics factory fields. Both are assigned directly,
 * so neither field can be private in BadgesFragment.
 */
public final class BadgesFragment_MembersInjector implements MembersInjector<BadgesFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public BadgesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<BadgesFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    // Exposes the injector only as MembersInjector; neither provider is resolved at this point.
    return new BadgesFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(BadgesFragment instance) {
    // Order of writes: view model factory first, then analytics factory. An exception from the
    // second provider leaves the first field already set.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(BadgesFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(BadgesFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
