/*
 * Creates ResetPassword use cases from an AccountRepository provider. get() delegates to the
 * static provideInstance, which resolves the provider and calls the constructor. create builds the
 * factory around a provider. newResetPassword builds from a repository already in hand, without a
 * provider.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ResetPassword_Factory implements Factory<ResetPassword> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public ResetPassword_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ResetPassword get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static ResetPassword provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // Every call constructs a new ResetPassword and queries the provider again, so any reuse of the
    // AccountRepository comes from the provider.
    return new ResetPassword(accountRepositoryProvider.get());
  }

  public static ResetPassword_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ResetPassword_Factory(accountRepositoryProvider);
  }

  /**
   * Direct path: no provider is queried, so the caller fully controls which AccountRepository the
   * ResetPassword wraps.
   */
  public static ResetPassword newResetPassword(AccountRepository accountRepository) {
    return new ResetPassword(accountRepository);
  }
}
