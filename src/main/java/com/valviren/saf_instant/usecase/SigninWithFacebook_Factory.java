/*
 * Creates SigninWithFacebook objects that need both an AccountRepository and a SessionRepository.
 * The factory holds one provider for each; get() forwards both to provideInstance, which resolves
 * them and calls the two-argument constructor. create builds the factory from providers, and
 * newSigninWithFacebook takes repositories that are already resolved.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;
import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SigninWithFacebook_Factory implements Factory<SigninWithFacebook> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SigninWithFacebook_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SigninWithFacebook get() {
    return provideInstance(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static SigninWithFacebook provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SigninWithFacebook(accountRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static SigninWithFacebook_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SigninWithFacebook_Factory(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static SigninWithFacebook newSigninWithFacebook(AccountRepository accountRepository,
      SessionRepository sessionRepository) {
    return new SigninWithFacebook(accountRepository, sessionRepository);
  }
}
