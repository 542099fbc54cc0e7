/*
 * Creates GetStatusConnection objects from a SessionRepository provider through Dagger's Factory
 * interface. The constructor and create() only store the provider. The repository is fetched
 * inside provideInstance, which get() calls with the stored field, and newGetStatusConnection
 * takes a repository directly instead.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetStatusConnection_Factory implements Factory<GetStatusConnection> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetStatusConnection_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    // Only keeps the provider; no SessionRepository is requested here.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetStatusConnection get() {
    // Nothing is cached, so two calls give two different GetStatusConnection instances.
    return provideInstance(sessionRepositoryProvider);
  }

  /**
   * This static entry needs no factory instance. The provider is read once per call, so the
   * provider's scoping decides whether several GetStatusConnection objects share one
   * SessionRepository.
   */
  public static GetStatusConnection provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetStatusConnection(sessionRepositoryProvider.get());
  }

  public static GetStatusConnection_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetStatusConnection_Factory(sessionRepositoryProvider);
  }

  public static GetStatusConnection newGetStatusConnection(SessionRepository sessionRepository) {
    return new GetStatusConnection(sessionRepository);
  }
}
