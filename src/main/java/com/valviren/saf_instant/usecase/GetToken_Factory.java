package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps an AuthRepository provider and turns each get() into a new GetToken.
 */
public final class GetToken_Factory implements Factory<GetToken> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public GetToken_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetToken get() {
    return provideInstance(authRepositoryProvider);
  }

  public static GetToken provideInstance(Provider<AuthRepository> authRepositoryProvider) {
    return new GetToken(authRepositoryProvider.get());
  }

  public static GetToken_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    // Does not call the provider; the first lookup happens on get().
    return new GetToken_Factory(authRepositoryProvider);
  }

  public static GetToken newGetToken(AuthRepository authRepository) {
    return new GetToken(authRepository);
  }
}
