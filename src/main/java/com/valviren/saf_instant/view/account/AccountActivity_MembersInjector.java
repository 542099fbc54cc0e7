/*
 * Fills the mAnalyticsFactory field of an AccountActivity that already exists, since injection
 * here is by field assignment rather than construction. create returns the injector typed as
 * MembersInjector, and injectMembers resolves the provider and delegates to the static
 * injectMAnalyticsFactory, which can also be called directly with a ready value.
 */
package com.valviren.saf_instant.view.account;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AnalyticsFactory> mAnalyticsFactoryProvider;

  public AccountActivity_MembersInjector(Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    this.mAnalyticsFactoryProvider = mAnalyticsFactoryProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<AnalyticsFactory> mAnalyticsFactoryProvider) {
    return new AccountActivity_MembersInjector(mAnalyticsFactoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    injectMAnalyticsFactory(instance, mAnalyticsFactoryProvider.get());
  }

  public static void injectMAnalyticsFactory(AccountActivity instance,
      AnalyticsFactory mAnalyticsFactory) {
    instance.mAnalyticsFactory = mAnalyticsFactory;
  }
}
