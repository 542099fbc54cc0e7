/*
 * Produces CountryRepository from an AuthEndpoint and an ApiEndpoint. Unlike the other repository
 * factories, it takes no Context. get() calls the static provideInstance, which resolves both
 * endpoint providers and hands them to RepositoryModule.provideCountryRepository through
 * proxyProvideCountryRepository. A null result is rejected with NullPointerException, and nothing
 * is cached, so each get() repeats the module call.
 */
package com.valviren.saf_instant.component.di.module;

import com.valviren.saf_instant.data.remote.ApiEndpoint;
import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.country.CountryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  /**
   * Only the module and the two endpoint providers are stored. No Context is involved in this
   * binding.
   */
  public RepositoryModule_ProvideCountryRepositoryFactory(RepositoryModule module,
      Provider<AuthEndpoint> authEndpointProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.authEndpointProvider = authEndpointProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public CountryRepository get() {
    return provideInstance(module, authEndpointProvider, apiEndpointProvider);
  }

  public static CountryRepository provideInstance(RepositoryModule module,
      Provider<AuthEndpoint> authEndpointProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    // The AuthEndpoint is resolved before the ApiEndpoint. An exception from the first provider
    // stops the call before the second one is requested.
    return proxyProvideCountryRepository(module, authEndpointProvider.get(), apiEndpointProvider.get());
  }

  public static RepositoryModule_ProvideCountryRepositoryFactory create(RepositoryModule module,
      Provider<AuthEndpoint> authEndpointProvider, Provider<ApiEndpoint> apiEndpointProvider) {
    return new RepositoryModule_ProvideCountryRepositoryFactory(module, authEndpointProvider, apiEndpointProvider);
  }

  /**
   * Static path for callers that already hold both endpoints. It applies the same non-null rule to
   * the module's result.
   */
  public static CountryRepository proxyProvideCountryRepository(RepositoryModule instance,
      AuthEndpoint authEndpoint, ApiEndpoint apiEndpoint) {
    return Preconditions.checkNotNull(instance.provideCountryRepository(authEndpoint, apiEndpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
