/*
 * Makes DeleteAccount instances whose sole dependency is an AccountRepository taken from a
 * Provider. The provider is resolved on every get, so each request constructs a new DeleteAccount
 * rather than reusing one.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DeleteAccount_Factory implements Factory<DeleteAccount> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public DeleteAccount_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public DeleteAccount get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static DeleteAccount provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeleteAccount(accountRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no repository is needed until the first get.
   */
  public static DeleteAccount_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeleteAccount_Factory(accountRepositoryProvider);
  }

  public static DeleteAccount newDeleteAccount(AccountRepository accountRepository) {
    return new DeleteAccount(accountRepository);
  }
}
