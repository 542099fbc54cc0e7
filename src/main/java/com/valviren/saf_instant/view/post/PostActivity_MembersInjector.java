/*
 * Fills the view model factory and analytics factory fields of a PostActivity when Dagger injects
 * it. The injector keeps the two providers it was built with. Each injectMembers call pulls one
 * value from each provider and assigns it through the matching static setter. Those setters also
 * work on their own, for example to place a test double into an activity without any providers.
 */
package com.valviren.saf_instant.view.post;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostActivity_MembersInjector implements MembersInjector<PostActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public PostActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<PostActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new PostActivity_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(PostActivity instance) {
    // The view model factory is set before the analytics factory. Each provider is consulted anew
    // on every injection rather than once at construction.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(PostActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This assigns the field directly, so PostActivity must keep the field visible to this package
    // and non-final.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(PostActivity instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
