/*
 * Produces AuthEndpoint for the graph. get() calls provideInstance, which takes a Retrofit from
 * retrofitProvider and passes it to RemoteModule.provideAuthEndpoint through
 * proxyProvideAuthEndpoint. Like the ApiEndpoint factory, it builds on the same Retrofit provider
 * type but calls a different module method.
 */
package com.valviren.saf_instant.component.di.module;

import com.valviren.saf_instant.data.remote.AuthEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideAuthEndpointFactory implements Factory<AuthEndpoint> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideAuthEndpointFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthEndpoint get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthEndpoint provideInstance(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved at each call rather than stored, so this class adds no caching of its
    // own.
    return proxyProvideAuthEndpoint(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideAuthEndpointFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideAuthEndpointFactory(module, retrofitProvider);
  }

  /**
   * The module's result is checked for null. A null result throws NullPointerException carrying
   * the message below.
   */
  public static AuthEndpoint proxyProvideAuthEndpoint(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthEndpoint(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
