/*
 * Supplies SetTutorialJobSeen instances through Dagger's Factory interface: the stored
 * SessionRepository provider is queried inside provideInstance and its result handed to the
 * constructor. create and the public constructor do the same wiring, while newSetTutorialJobSeen
 * takes a ready repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTutorialJobSeen_Factory implements Factory<SetTutorialJobSeen> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetTutorialJobSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetTutorialJobSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SetTutorialJobSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetTutorialJobSeen(sessionRepositoryProvider.get());
  }

  public static SetTutorialJobSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetTutorialJobSeen_Factory(sessionRepositoryProvider);
  }

  public static SetTutorialJobSeen newSetTutorialJobSeen(SessionRepository sessionRepository) {
    return new SetTutorialJobSeen(sessionRepository);
  }
}
