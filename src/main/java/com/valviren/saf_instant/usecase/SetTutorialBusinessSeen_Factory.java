/*
 * Builds SetTutorialBusinessSeen objects for Dagger by taking a SessionRepository from a provider
 * and passing it to the constructor. get() delegates to the static provideInstance, create wraps a
 * provider in a new factory, and newSetTutorialBusinessSeen skips providers when the caller
 * already holds a repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTutorialBusinessSeen_Factory implements Factory<SetTutorialBusinessSeen> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetTutorialBusinessSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetTutorialBusinessSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SetTutorialBusinessSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetTutorialBusinessSeen(sessionRepositoryProvider.get());
  }

  public static SetTutorialBusinessSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetTutorialBusinessSeen_Factory(sessionRepositoryProvider);
  }

  public static SetTutorialBusinessSeen newSetTutorialBusinessSeen(
      SessionRepository sessionRepository) {
    return new SetTutorialBusinessSeen(sessionRepository);
  }
}
