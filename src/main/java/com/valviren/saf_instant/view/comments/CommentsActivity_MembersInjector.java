/*
 * Sets the view model factory on an existing CommentsActivity. injectMembers resolves the single
 * stored provider and passes it to the static injectMViewModelFactory.
 */
package com.valviren.saf_instant.view.comments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only a provider. The activity itself is created elsewhere and passed to injectMembers.
 */
public final class CommentsActivity_MembersInjector implements MembersInjector<CommentsActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public CommentsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new CommentsActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Plain field write, so mViewModelFactory on CommentsActivity must be non-private and non-final.
   */
  public static void injectMViewModelFactory(CommentsActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
