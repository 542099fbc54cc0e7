/*
 * Creates CreateAccount objects from an AccountRepository and a SessionRepository, following the
 * same provider-then-construct path as the other factories in this package. create captures the
 * two providers, get resolves them through provideInstance, and newCreateAccount builds directly
 * from repositories that already exist.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;
import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class CreateAccount_Factory implements Factory<CreateAccount> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CreateAccount_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreateAccount get() {
    return provideInstance(accountRepositoryProvider, sessionRepositoryProvider);
  }

  // This method is static so that callers holding only providers can build an instance without
  // first making a factory. Both providers are called once per invocation.
  public static CreateAccount provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateAccount(accountRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static CreateAccount_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateAccount_Factory(accountRepositoryProvider, sessionRepositoryProvider);
  }

  // This path bypasses the providers, and the caller supplies both repositories in constructor
  // order.
  public static CreateAccount newCreateAccount(AccountRepository accountRepository,
      SessionRepository sessionRepository) {
    return new CreateAccount(accountRepository, sessionRepository);
  }
}
