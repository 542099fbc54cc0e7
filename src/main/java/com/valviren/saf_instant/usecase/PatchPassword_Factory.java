/*
 * Turns an AccountRepository provider into PatchPassword use cases, through get() and the static
 * provideInstance it calls. newPatchPassword builds one from a repository the caller already
 * holds.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PatchPassword from an AccountRepository provider. Each get() constructs a new instance
 * and keeps none between calls.
 */
public final class PatchPassword_Factory implements Factory<PatchPassword> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PatchPassword_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PatchPassword get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static PatchPassword provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // Whatever the provider returns, null included, goes unchecked to the PatchPassword
    // constructor, and any exception from get() propagates to the caller.
    return new PatchPassword(accountRepositoryProvider.get());
  }

  public static PatchPassword_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PatchPassword_Factory(accountRepositoryProvider);
  }

  public static PatchPassword newPatchPassword(AccountRepository accountRepository) {
    return new PatchPassword(accountRepository);
  }
}
