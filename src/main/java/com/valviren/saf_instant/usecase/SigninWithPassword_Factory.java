/*
 * Produces SigninWithPassword objects from an AccountRepository and a SessionRepository, each
 * reached through its own provider field. get() routes through the static provideInstance so the
 * injection graph and direct static callers share one construction path; create wraps providers in
 * a factory, and newSigninWithPassword accepts repositories that are already resolved.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;
import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninWithPassword_Factory implements Factory<SigninWithPassword> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SigninWithPassword_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SigninWithPassword get() {
    return provideInstance(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static SigninWithPassword provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SigninWithPassword(accountRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static SigninWithPassword_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SigninWithPassword_Factory(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static SigninWithPassword newSigninWithPassword(AccountRepository accountRepository,
      SessionRepository sessionRepository) {
    return new SigninWithPassword(accountRepository, sessionRepository);
  }
}
