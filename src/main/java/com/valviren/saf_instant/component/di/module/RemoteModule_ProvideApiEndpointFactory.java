/*
 * Supplies ApiEndpoint to the graph. get() passes through provideInstance, which pulls a Retrofit
 * instance from its provider and hands it to RemoteModule.provideApiEndpoint via
 * proxyProvideApiEndpoint. The static create and proxy methods need no factory instance.
 */
package com.valviren.saf_instant.component.di.module;

import com.valviren.saf_instant.data.remote.ApiEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideApiEndpointFactory implements Factory<ApiEndpoint> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideApiEndpointFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiEndpoint get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiEndpoint provideInstance(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested here on each get(), so whether the same instance comes back is decided
    // by the Retrofit provider, not by this class.
    return proxyProvideApiEndpoint(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideApiEndpointFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideApiEndpointFactory(module, retrofitProvider);
  }

  /**
   * A null endpoint from the module raises NullPointerException instead of entering the graph.
   */
  public static ApiEndpoint proxyProvideApiEndpoint(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiEndpoint(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
