/*
 * Writes a ViewModelProvider.Factory into a VoteActivity's mViewModelFactory field, either from
 * the provider given at construction on each injectMembers call or passed directly to the static
 * setter.
 */
package com.valviren.saf_instant.view.vote;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoteActivity_MembersInjector implements MembersInjector<VoteActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public VoteActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<VoteActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new VoteActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VoteActivity instance) {
    // The value comes straight from get() with no caching, so repeated injections take whatever
    // the provider returns at that moment.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(VoteActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
