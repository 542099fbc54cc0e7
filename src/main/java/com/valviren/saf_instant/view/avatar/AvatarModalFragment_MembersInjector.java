/*
 * Sets the view model factory on an existing AvatarModalFragment. injectMembers resolves the
 * single stored provider and passes the result to the static injectMViewModelFactory, which also
 * works without an injector.
 */
package com.valviren.saf_instant.view.avatar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the view model factory field. It is assigned directly, so it cannot be private in
 * AvatarModalFragment.
 */
public final class AvatarModalFragment_MembersInjector implements MembersInjector<AvatarModalFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AvatarModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AvatarModalFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AvatarModalFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AvatarModalFragment instance) {
    // The provider is queried on every call, so re-injecting a fragment replaces the field with a
    // new lookup.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(AvatarModalFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
