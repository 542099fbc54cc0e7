/*
 * Sets the view model factory field of a HomeActivity from a provider kept by the injector; create
 * builds the injector, and injectMembers must run before the activity reads that field.
 */
package com.valviren.saf_instant.view.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(mViewModelFactoryProvider);
  }

  /**
   * Calls the provider once per injection, so each activity gets whatever value the provider hands
   * out at that moment.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
