package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;
import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class GetAccount_Factory implements Factory<GetAccount> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetAccount_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetAccount get() {
    return provideInstance(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static GetAccount provideInstance(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Each call builds a new GetAccount, resolving the account repository before the session
    // repository. Sharing of either repository comes from the providers.
    return new GetAccount(accountRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetAccount_Factory create(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores both providers without calling them; an error from either one surfaces on the first
    // get().
    return new GetAccount_Factory(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static GetAccount newGetAccount(AccountRepository accountRepository,
      SessionRepository sessionRepository) {
    // Uses the given repositories as they are, with no provider lookup.
    return new GetAccount(accountRepository, sessionRepository);
  }
}
