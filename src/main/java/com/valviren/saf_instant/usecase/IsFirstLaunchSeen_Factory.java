package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class IsFirstLaunchSeen_Factory implements Factory<IsFirstLaunchSeen> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IsFirstLaunchSeen_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public IsFirstLaunchSeen get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static IsFirstLaunchSeen provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Asks the provider once per call and passes the result straight to the IsFirstLaunchSeen
    // constructor.
    return new IsFirstLaunchSeen(sessionRepositoryProvider.get());
  }

  public static IsFirstLaunchSeen_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IsFirstLaunchSeen_Factory(sessionRepositoryProvider);
  }

  /**
   * For callers that already hold a SessionRepository; no provider is involved.
   */
  public static IsFirstLaunchSeen newIsFirstLaunchSeen(SessionRepository sessionRepository) {
    return new IsFirstLaunchSeen(sessionRepository);
  }
}
