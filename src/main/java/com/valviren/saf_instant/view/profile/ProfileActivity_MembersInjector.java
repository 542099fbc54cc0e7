/*
 * Injects the single view model factory field of a ProfileActivity from a stored provider.
 * injectMembers fetches a value from the provider on each call and assigns it through the static
 * setter. That setter can also be used alone.
 */
package com.valviren.saf_instant.view.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ProfileActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ProfileActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The provider is queried on every injection, so repeated injection may deliver a different
    // factory object depending on the provider's binding.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ProfileActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
