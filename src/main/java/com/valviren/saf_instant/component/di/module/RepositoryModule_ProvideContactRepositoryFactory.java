/*
 * Produces ContactRepository from a Context, an AuthEndpoint and an ApiEndpoint, each held as a
 * provider. get() forwards to the static provideInstance, which resolves all three and passes them
 * to RepositoryModule.provideContactRepository through proxyProvideContactRepository. The proxy
 * throws NullPointerException if the module returns null. No caching happens in this class, so
 * each get() produces a new module call.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.data.remote.ApiEndpoint;
import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.contact.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContactRepositoryFactory implements Factory<ContactRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  /**
   * Nothing is resolved at construction. The providers are only stored for later get() calls.
   */
  public RepositoryModule_ProvideContactRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public ContactRepository get() {
    return provideInstance(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  public static ContactRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    // Providers are resolved in argument order: Context, AuthEndpoint, ApiEndpoint. If one throws,
    // the remaining ones are not requested.
    return proxyProvideContactRepository(module, contextProvider.get(), authEndpointProvider.get(), apiEndpointProvider.get());
  }

  public static RepositoryModule_ProvideContactRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RepositoryModule_ProvideContactRepositoryFactory(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  /**
   * Static, so the module can be used directly without a factory. It keeps the same null check as
   * the factory path.
   */
  public static ContactRepository proxyProvideContactRepository(RepositoryModule instance,
      Context context, AuthEndpoint authEndpoint, ApiEndpoint apiEndpoint) {
    return Preconditions.checkNotNull(instance.provideContactRepository(context, authEndpoint, apiEndpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
