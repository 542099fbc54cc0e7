/*
 * Builds CanChallenge objects from a Context that a Provider supplies only when an instance is
 * requested. create wraps the provider, get resolves it, and newCanChallenge serves callers that
 * already hold a Context.
 */
package com.valviren.saf_instant.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class CanChallenge_Factory implements Factory<CanChallenge> {
  private final Provider<Context> contextProvider;

  public CanChallenge_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CanChallenge get() {
    return provideInstance(contextProvider);
  }

  public static CanChallenge provideInstance(Provider<Context> contextProvider) {
    // Each call constructs a fresh CanChallenge, and nothing is cached here.
    return new CanChallenge(contextProvider.get());
  }

  public static CanChallenge_Factory create(Provider<Context> contextProvider) {
    return new CanChallenge_Factory(contextProvider);
  }

  public static CanChallenge newCanChallenge(Context context) {
    return new CanChallenge(context);
  }
}
