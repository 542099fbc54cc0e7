/*
 * Supplies SetRegion use cases from a SessionRepository provider. get() delegates to the static
 * provideInstance, and create wraps a provider in a new factory. newSetRegion builds straight from
 * a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SetRegion from a SessionRepository provider. Each get() constructs a new instance and
 * keeps none between calls.
 */
public final class SetRegion_Factory implements Factory<SetRegion> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetRegion_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetRegion get() {
    return provideInstance(sessionRepositoryProvider);
  }

  /**
   * Resolves the provider on each call, so two calls can receive different repositories if the
   * provider is unscoped.
   */
  public static SetRegion provideInstance(Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetRegion(sessionRepositoryProvider.get());
  }

  public static SetRegion_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetRegion_Factory(sessionRepositoryProvider);
  }

  public static SetRegion newSetRegion(SessionRepository sessionRepository) {
    return new SetRegion(sessionRepository);
  }
}
