/*
 * Produces PatchAccount use cases from an AccountRepository provider. get() forwards the stored
 * provider to provideInstance, which resolves it and calls the constructor. create builds a
 * factory around a provider. newPatchAccount constructs straight from a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PatchAccount_Factory implements Factory<PatchAccount> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PatchAccount_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PatchAccount get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static PatchAccount provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // Every call constructs a new PatchAccount and queries the provider again, so any reuse of the
    // AccountRepository comes from the provider.
    return new PatchAccount(accountRepositoryProvider.get());
  }

  public static PatchAccount_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new PatchAccount_Factory(accountRepositoryProvider);
  }

  /**
   * Skips the provider entirely, so the caller decides which AccountRepository the use case
   * receives.
   */
  public static PatchAccount newPatchAccount(AccountRepository accountRepository) {
    return new PatchAccount(accountRepository);
  }
}
