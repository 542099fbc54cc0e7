/*
 * Builds Signout objects from a SessionRepository, its single dependency, held as a provider.
 * get() goes through provideInstance, which resolves the provider and calls the constructor;
 * create is the static way to obtain the factory, and newSignout constructs directly from a
 * repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Signout_Factory implements Factory<Signout> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public Signout_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public Signout get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static Signout provideInstance(Provider<SessionRepository> sessionRepositoryProvider) {
    return new Signout(sessionRepositoryProvider.get());
  }

  public static Signout_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new Signout_Factory(sessionRepositoryProvider);
  }

  public static Signout newSignout(SessionRepository sessionRepository) {
    return new Signout(sessionRepository);
  }
}
