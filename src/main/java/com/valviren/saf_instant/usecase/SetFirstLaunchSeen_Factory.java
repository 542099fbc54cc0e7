/*
 * Creates SetFirstLaunchSeen use cases from a SessionRepository provider. get() forwards the
 * stored provider to the static provideInstance, which resolves it and constructs the use case.
 * create makes a factory from a provider. newSetFirstLaunchSeen skips the provider when a
 * repository is already at hand.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class SetFirstLaunchSeen_Factory implements Factory<SetFirstLaunchSeen> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SetFirstLaunchSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetFirstLaunchSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SetFirstLaunchSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Each call creates a new SetFirstLaunchSeen and queries the provider again; repository reuse
    // is decided by the provider.
    return new SetFirstLaunchSeen(sessionRepositoryProvider.get());
  }

  public static SetFirstLaunchSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SetFirstLaunchSeen_Factory(sessionRepositoryProvider);
  }

  /**
   * Constructs from the given repository with no provider involved, so no scoping applies to the
   * instance passed in.
   */
  public static SetFirstLaunchSeen newSetFirstLaunchSeen(SessionRepository sessionRepository) {
    return new SetFirstLaunchSeen(sessionRepository);
  }
}
