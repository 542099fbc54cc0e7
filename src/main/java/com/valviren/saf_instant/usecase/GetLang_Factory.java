/*
 * Dagger factory for GetLang whose only state is a SessionRepository provider. get() delegates to
 * provideInstance, create is a static alias for the constructor, and newGetLang skips the provider
 * for callers that already hold a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetLang_Factory implements Factory<GetLang> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetLang_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    // Only keeps the provider; no SessionRepository is requested here.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetLang get() {
    // Nothing is cached, so two calls give two different GetLang instances.
    return provideInstance(sessionRepositoryProvider);
  }

  public static GetLang provideInstance(Provider<SessionRepository> sessionRepositoryProvider) {
    // The provider is called once per GetLang, so any sharing of the SessionRepository follows the
    // provider's scope.
    return new GetLang(sessionRepositoryProvider.get());
  }

  public static GetLang_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetLang_Factory(sessionRepositoryProvider);
  }

  public static GetLang newGetLang(SessionRepository sessionRepository) {
    return new GetLang(sessionRepository);
  }
}
