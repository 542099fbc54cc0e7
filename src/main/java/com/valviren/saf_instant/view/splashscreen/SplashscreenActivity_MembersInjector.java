/*
 * Injects SplashscreenActivity's one dependency: injectMembers asks the stored provider for a
 * ViewModelProvider.Factory on each call and writes it through injectMViewModelFactory. The static
 * setter also lets a caller set the field without a provider.
 */
package com.valviren.saf_instant.view.splashscreen;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the view model factory into SplashscreenActivity by direct field assignment.
 */
public final class SplashscreenActivity_MembersInjector implements MembersInjector<SplashscreenActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public SplashscreenActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SplashscreenActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new SplashscreenActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashscreenActivity instance) {
    // The provider is asked once per injection; if get() throws, the field keeps its earlier
    // value.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SplashscreenActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
