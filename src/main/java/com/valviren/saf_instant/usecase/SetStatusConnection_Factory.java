/*
 * Supplies SetStatusConnection use cases from a SessionRepository provider. get() delegates to the
 * static provideInstance. create wraps a provider in a new factory. newSetStatusConnection
 * constructs one from an existing repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh SetStatusConnection, built around the repository the provider
 * currently supplies.
 */
public final class SetStatusConnection_Factory implements Factory<SetStatusConnection> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetStatusConnection_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetStatusConnection get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SetStatusConnection provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Any value or exception from the provider goes straight to the constructor or caller, with no
    // checks in between.
    return new SetStatusConnection(sessionRepositoryProvider.get());
  }

  public static SetStatusConnection_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetStatusConnection_Factory(sessionRepositoryProvider);
  }

  public static SetStatusConnection newSetStatusConnection(SessionRepository sessionRepository) {
    return new SetStatusConnection(sessionRepository);
  }
}
