/*
 * Injects two fields into an existing AddEntryActivity. injectMembers resolves both providers and
 * hands each value to a static setter that writes one field. The static setters can also be called
 * on their own to set a single field. create builds an injector from the two providers and exposes
 * it only through the MembersInjector interface.
 */
package com.valviren.saf_instant.view.addentry;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's view model factory and analytics factory fields. Both are assigned directly,
 * so neither field can be private in AddEntryActivity.
 */
public final class AddEntryActivity_MembersInjector implements MembersInjector<AddEntryActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public AddEntryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<AddEntryActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    // The caller sees only MembersInjector, so the per-field static setters are reached through
    // the class name and not through this instance.
    return new AddEntryActivity_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(AddEntryActivity instance) {
    // The view model factory is set before the analytics factory. Both providers are queried again
    // on every injectMembers call, so injecting the same activity twice overwrites both fields.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(AddEntryActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(AddEntryActivity instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
