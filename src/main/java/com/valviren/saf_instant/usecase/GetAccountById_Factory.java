/*
 * Produces GetAccountById objects from an AccountRepository obtained through a Provider. create
 * stores the provider, and each get resolves it and constructs a fresh GetAccountById, so this
 * factory caches no instance.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetAccountById_Factory implements Factory<GetAccountById> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetAccountById_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAccountById get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static GetAccountById provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAccountById(accountRepositoryProvider.get());
  }

  public static GetAccountById_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAccountById_Factory(accountRepositoryProvider);
  }

  /**
   * This is the direct construction path for callers that already hold an AccountRepository, and
   * no provider is consulted.
   */
  public static GetAccountById newGetAccountById(AccountRepository accountRepository) {
    return new GetAccountById(accountRepository);
  }
}
