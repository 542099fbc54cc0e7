/*
 * Produces AccountRepository for the object graph from three dependencies, a Context, an
 * AuthEndpoint and an ApiEndpoint, each held as a provider. get() forwards to the static
 * provideInstance, which resolves the three providers and passes the results to
 * RepositoryModule.provideAccountRepository through proxyProvideAccountRepository. The proxy
 * rejects a null repository with NullPointerException. Nothing is cached here, so every get()
 * invokes the module method again and resolves all three providers again.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.data.remote.ApiEndpoint;
import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  /**
   * Only stores the module and providers. No dependency is resolved until get().
   */
  public RepositoryModule_ProvideAccountRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AccountRepository get() {
    return provideInstance(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  public static AccountRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    // Providers are resolved left to right: Context, then AuthEndpoint, then ApiEndpoint. If one
    // throws, the later ones are never requested and the module method is not called.
    return proxyProvideAccountRepository(module, contextProvider.get(), authEndpointProvider.get(), apiEndpointProvider.get());
  }

  public static RepositoryModule_ProvideAccountRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(module, contextProvider, authEndpointProvider, apiEndpointProvider);
  }

  /**
   * Static, so a caller holding a module and ready-made dependencies can obtain the repository
   * without building a factory.
   */
  public static AccountRepository proxyProvideAccountRepository(RepositoryModule instance,
      Context context, AuthEndpoint authEndpoint, ApiEndpoint apiEndpoint) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(context, authEndpoint, apiEndpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
