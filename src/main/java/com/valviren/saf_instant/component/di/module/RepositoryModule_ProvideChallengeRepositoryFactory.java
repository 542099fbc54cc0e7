/*
 * Produces ChallengeRepository from a Context, an AuthEndpoint and an ApiEndpoint, all supplied as
 * providers. get() calls the static provideInstance, which resolves the three providers and passes
 * the values to RepositoryModule.provideChallengeRepository through
 * proxyProvideChallengeRepository. The proxy turns a null result into a NullPointerException. No
 * instance is kept here, so repeated get() calls each invoke the module method and each provider
 * again.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.data.remote.ApiEndpoint;
import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChallengeRepositoryFactory implements Factory<ChallengeRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  /**
   * The constructor only records the providers. Resolution is deferred until get() is called.
   */
  public RepositoryModule_ProvideChallengeRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public ChallengeRepository get() {
    return provideInstance(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  public static ChallengeRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    // Java evaluates the arguments left to right, so the order is Context, then AuthEndpoint, then
    // ApiEndpoint. A failure in an earlier provider stops the later ones and skips the module
    // call.
    return proxyProvideChallengeRepository(module, contextProvider.get(), authEndpointProvider.get(), apiEndpointProvider.get());
  }

  public static RepositoryModule_ProvideChallengeRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RepositoryModule_ProvideChallengeRepositoryFactory(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  /**
   * Callable directly with a module and concrete dependencies. A null repository from the module
   * throws instead of being returned.
   */
  public static ChallengeRepository proxyProvideChallengeRepository(RepositoryModule instance,
      Context context, AuthEndpoint authEndpoint, ApiEndpoint apiEndpoint) {
    return Preconditions.checkNotNull(instance.provideChallengeRepository(context, authEndpoint, apiEndpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
