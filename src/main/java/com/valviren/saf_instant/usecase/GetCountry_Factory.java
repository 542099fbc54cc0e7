/*
 * Constructs GetCountry use cases from a SessionRepository provider: get() delegates to the static
 * provideInstance, which calls the provider once and passes its result to the constructor, while
 * newGetCountry accepts a session repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh GetCountry, built around the repository the provider currently
 * supplies.
 */
public final class GetCountry_Factory implements Factory<GetCountry> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetCountry_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetCountry get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static GetCountry provideInstance(Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetCountry(sessionRepositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static GetCountry_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetCountry_Factory(sessionRepositoryProvider);
  }

  public static GetCountry newGetCountry(SessionRepository sessionRepository) {
    return new GetCountry(sessionRepository);
  }
}
