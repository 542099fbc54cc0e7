/*
 * Dagger-style members injector for SigninFragment. It keeps two providers from construction, and
 * injectMembers asks each for a value and writes it into the fragment's field through the matching
 * static setter. The view model factory is set before the analytics factory, and each provider is
 * asked once per injection.
 */
package com.valviren.saf_instant.view.signin;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory and analytics factory fields on a SigninFragment that has already
 * been created.
 */
public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public SigninFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<SigninFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    // Returns a new injector on every call; nothing is cached here.
    return new SigninFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(SigninFragment instance) {
    // If this get() throws, the analytics factory field is left untouched.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SigninFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A null instance throws NullPointerException on this assignment, after the provider's get()
    // has already run.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(SigninFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
