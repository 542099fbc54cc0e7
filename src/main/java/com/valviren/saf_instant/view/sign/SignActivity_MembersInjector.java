package com.valviren.saf_instant.view.sign;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mViewModelFactory on a SignActivity that already exists. This class never creates the
 * activity.
 */
public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public SignActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SignActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new SignActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SignActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This is a plain field write, so mViewModelFactory must stay visible within this package and
    // must not be final.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
