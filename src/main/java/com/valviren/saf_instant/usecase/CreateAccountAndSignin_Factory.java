/*
 * Produces CreateAccountAndSignin objects, which depend on both an AccountRepository and a
 * SessionRepository. The two providers are kept as fields and resolved only inside
 * provideInstance, so the factory can be built before either repository exists. get delegates to
 * the static provideInstance, which lets the same construction path be used without a factory
 * object.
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
public final class CreateAccountAndSignin_Factory implements Factory<CreateAccountAndSignin> {
  // This provider is resolved afresh on each get, and the class keeps no instance of its own.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CreateAccountAndSignin_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreateAccountAndSignin get() {
    return provideInstance(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static CreateAccountAndSignin provideInstance(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // The account repository goes first to match the constructor, and each call yields a separate
    // CreateAccountAndSignin.
    return new CreateAccountAndSignin(accountRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static CreateAccountAndSignin_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateAccountAndSignin_Factory(accountRepositoryProvider, sessionRepositoryProvider);
  }

  public static CreateAccountAndSignin newCreateAccountAndSignin(
      AccountRepository accountRepository, SessionRepository sessionRepository) {
    return new CreateAccountAndSignin(accountRepository, sessionRepository);
  }
}
