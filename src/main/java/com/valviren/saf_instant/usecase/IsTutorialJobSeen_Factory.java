/*
 * Turns a SessionRepository provider into IsTutorialJobSeen objects behind Dagger's Factory
 * interface. The public constructor and create() both keep the provider in a final field. get()
 * passes that field to the static provideInstance, and newIsTutorialJobSeen builds from an
 * existing repository instead.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class IsTutorialJobSeen_Factory implements Factory<IsTutorialJobSeen> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IsTutorialJobSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IsTutorialJobSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static IsTutorialJobSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Each call returns a new IsTutorialJobSeen and asks the provider for a SessionRepository
    // again.
    return new IsTutorialJobSeen(sessionRepositoryProvider.get());
  }

  public static IsTutorialJobSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Holds the provider lazily; no repository is created until get().
    return new IsTutorialJobSeen_Factory(sessionRepositoryProvider);
  }

  /**
   * No provider is consulted here, so this works without a binding graph. The repository argument
   * goes to the constructor as given.
   */
  public static IsTutorialJobSeen newIsTutorialJobSeen(SessionRepository sessionRepository) {
    return new IsTutorialJobSeen(sessionRepository);
  }
}
