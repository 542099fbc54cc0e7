/*
 * Produces PatchAvatar use cases from an AccountRepository provider. get() passes the stored
 * provider to provideInstance, which resolves it once and constructs the use case. create wraps a
 * provider in a new factory. newPatchAvatar takes a repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PatchAvatar_Factory implements Factory<PatchAvatar> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PatchAvatar_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PatchAvatar get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static PatchAvatar provideInstance(Provider<AccountRepository> accountRepositoryProvider) {
    // Each call creates a new PatchAvatar and queries the provider again; repository reuse is
    // decided by the provider.
    return new PatchAvatar(accountRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the provider; nothing is resolved until get() is called.
   */
  public static PatchAvatar_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new PatchAvatar_Factory(accountRepositoryProvider);
  }

  public static PatchAvatar newPatchAvatar(AccountRepository accountRepository) {
    return new PatchAvatar(accountRepository);
  }
}
