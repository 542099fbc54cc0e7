/*
 * Builds IsTutorialBusinessSeen use cases from a SessionRepository provider. get() hands the
 * stored provider to the static provideInstance, which does the actual construction. create wraps
 * a provider in a new factory. newIsTutorialBusinessSeen skips the provider when the caller
 * already holds a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class IsTutorialBusinessSeen_Factory implements Factory<IsTutorialBusinessSeen> {
  /**
   * Held for the factory's whole life and read again on every get(), never cached as a resolved
   * repository.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IsTutorialBusinessSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IsTutorialBusinessSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static IsTutorialBusinessSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // A new IsTutorialBusinessSeen per call; whether the SessionRepository is shared depends on the
    // provider's scope.
    return new IsTutorialBusinessSeen(sessionRepositoryProvider.get());
  }

  public static IsTutorialBusinessSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IsTutorialBusinessSeen_Factory(sessionRepositoryProvider);
  }

  public static IsTutorialBusinessSeen newIsTutorialBusinessSeen(
      SessionRepository sessionRepository) {
    return new IsTutorialBusinessSeen(sessionRepository);
  }
}
