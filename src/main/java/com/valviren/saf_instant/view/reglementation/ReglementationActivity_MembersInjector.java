/*
 * Injects the one view model factory field of a ReglementationActivity. The stored provider is
 * asked for a value at each injectMembers call, and the value is written to the activity through
 * the static setter. Callers holding a factory already can use that setter directly.
 */
package com.valviren.saf_instant.view.reglementation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReglementationActivity_MembersInjector implements MembersInjector<ReglementationActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ReglementationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ReglementationActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ReglementationActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReglementationActivity instance) {
    // Because the provider is consulted here and not in the constructor, the value comes from the
    // binding as it stands when injection runs.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ReglementationActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
