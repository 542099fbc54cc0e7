/*
 * Fills the two dependency fields of a ContactFragment from providers held by the injector. A
 * caller builds the injector once through create or the constructor, then calls injectMembers on
 * each fragment; the static inject methods set one field from a value already in hand. Because
 * they write straight into the fields, those fields cannot be private.
 */
package com.valviren.saf_instant.view.contact;

import androidx.lifecycle.ViewModelProvider;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public ContactFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new ContactFragment_MembersInjector(mViewModelFactoryProvider, mAnalyticsFactoryProvider);
  }

  /**
   * Asks each provider for a value on every call, view model factory first and analytics factory
   * second; a null provider fails here with a NullPointerException, not at construction.
   */
  @Override
  public void injectMembers(ContactFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ContactFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAnalyticsFactory(ContactFragment instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
