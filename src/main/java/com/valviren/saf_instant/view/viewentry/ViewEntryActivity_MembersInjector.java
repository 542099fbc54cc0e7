/*
 * Injects two fields into a ViewEntryActivity that already exists. injectMembers reads the view
 * model factory provider and the analytics factory provider and writes each value through a static
 * setter.
 */
package com.valviren.saf_instant.view.viewentry;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's factory fields after construction, so those fields must stay assignable from
 * this package.
 */
public final class ViewEntryActivity_MembersInjector implements MembersInjector<ViewEntryActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  /**
   * ViewEntryActivity receives its AnalyticsFactory by field, because ViewEntryViewModel_Factory
   * takes no analytics provider.
   */
  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  /**
   * Only stores the providers. The activity is not touched until injectMembers runs.
   */
  public ViewEntryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<ViewEntryActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new ViewEntryActivity_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  /**
   * Each call asks both providers again, the view model factory first and then the analytics
   * factory.
   */
  @Override
  public void injectMembers(ViewEntryActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // If this get() throws, the view model factory has already been written but mAnalyticsFactory
    // has not.
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ViewEntryActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * A null argument is accepted and stored as null in the field.
   */
  public static void injectMAnalyticsFactory(ViewEntryActivity instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
