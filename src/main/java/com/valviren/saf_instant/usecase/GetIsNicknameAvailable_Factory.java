/*
 * Dagger factory for GetIsNicknameAvailable built on an AccountRepository provider. Injection goes
 * from get() to provideInstance, which resolves the repository and passes it to the constructor;
 * create wraps the provider, and newGetIsNicknameAvailable takes a repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new GetIsNicknameAvailable around whatever AccountRepository the provider
 * returns.
 */
public final class GetIsNicknameAvailable_Factory implements Factory<GetIsNicknameAvailable> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public GetIsNicknameAvailable_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GetIsNicknameAvailable get() {
    return provideInstance(accountRepositoryProvider);
  }

  public static GetIsNicknameAvailable provideInstance(
      Provider<AccountRepository> accountRepositoryProvider) {
    // The provider runs first, so an exception from it means no use case is built.
    return new GetIsNicknameAvailable(accountRepositoryProvider.get());
  }

  public static GetIsNicknameAvailable_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    // The provider is only stored here and is not called until get().
    return new GetIsNicknameAvailable_Factory(accountRepositoryProvider);
  }

  /**
   * Skips the provider when the caller already has a repository.
   */
  public static GetIsNicknameAvailable newGetIsNicknameAvailable(
      AccountRepository accountRepository) {
    return new GetIsNicknameAvailable(accountRepository);
  }
}
