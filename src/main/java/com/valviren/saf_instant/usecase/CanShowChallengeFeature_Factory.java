/*
 * Supplies CanShowChallengeFeature instances built from a SessionRepository and a Context, both
 * obtained from Providers. create stores the providers without resolving them. Each get call
 * resolves both and constructs a new object, so the dependencies are fetched as late as possible.
 * newCanShowChallengeFeature skips the providers entirely.
 */
package com.valviren.saf_instant.usecase;

import android.content.Context;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class CanShowChallengeFeature_Factory implements Factory<CanShowChallengeFeature> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CanShowChallengeFeature_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Context> contextProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CanShowChallengeFeature get() {
    return provideInstance(sessionRepositoryProvider, contextProvider);
  }

  public static CanShowChallengeFeature provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    // Arguments pass in constructor order, repository first and context second, and both providers
    // are queried on every call.
    return new CanShowChallengeFeature(sessionRepositoryProvider.get(), contextProvider.get());
  }

  public static CanShowChallengeFeature_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider, Provider<Context> contextProvider) {
    return new CanShowChallengeFeature_Factory(sessionRepositoryProvider, contextProvider);
  }

  public static CanShowChallengeFeature newCanShowChallengeFeature(
      SessionRepository sessionRepository, Context context) {
    return new CanShowChallengeFeature(sessionRepository, context);
  }
}
