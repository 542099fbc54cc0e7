/*
 * Turns a provider of AccountRepository into GetAvatars instances for Dagger: create stores the
 * provider, get() passes it to provideInstance, which looks up a repository and constructs the use
 * case. newGetAvatars skips the provider for callers that already hold a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetAvatars_Factory implements Factory<GetAvatars> {
  /**
   * Held for the factory's whole life and read on each get(), never at construction.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetAvatars_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetAvatars get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static GetAvatars provideInstance(Provider<AccountRepository> accountRepositoryProvider) {
    // A new GetAvatars per call; whether the AccountRepository is shared depends on the provider's
    // scope.
    return new GetAvatars(accountRepositoryProvider.get());
  }

  /**
   * Lookups are deferred until get().
   */
  public static GetAvatars_Factory create(Provider<AccountRepository> accountRepositoryProvider) {
    return new GetAvatars_Factory(accountRepositoryProvider);
  }

  public static GetAvatars newGetAvatars(AccountRepository accountRepository) {
    return new GetAvatars(accountRepository);
  }
}
