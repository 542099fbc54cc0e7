/*
 * Sets the view model factory on an existing SearchActivity. injectMembers resolves the stored
 * provider and passes the result to the static injectMViewModelFactory, which can also be called
 * without an injector.
 */
package com.valviren.saf_instant.view.search;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the view model factory field. It is assigned directly, so it cannot be private in
 * SearchActivity.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public SearchActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Overwrites any earlier value without checks; a null argument is stored as null.
   */
  public static void injectMViewModelFactory(SearchActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
