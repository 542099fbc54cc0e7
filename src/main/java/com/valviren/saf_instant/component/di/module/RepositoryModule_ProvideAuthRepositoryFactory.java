/*
 * Produces AuthRepository from a Context and an AuthEndpoint, each obtained from a provider. get()
 * goes through the static provideInstance, which resolves both providers and hands them to
 * RepositoryModule.provideAuthRepository via proxyProvideAuthRepository. A null repository is
 * rejected there with NullPointerException. The factory keeps no result, so each get() repeats the
 * whole chain.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authEndpointProvider = authEndpointProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(module, contextProvider, authEndpointProvider);
  }

  public static AuthRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider) {
    // The Context is resolved before the AuthEndpoint. If the Context provider throws, the
    // endpoint provider is not called.
    return proxyProvideAuthRepository(module, contextProvider.get(), authEndpointProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, contextProvider, authEndpointProvider);
  }

  /**
   * The static entry point lets callers with ready values skip the providers. It still enforces
   * the non-null result.
   */
  public static AuthRepository proxyProvideAuthRepository(RepositoryModule instance,
      Context context, AuthEndpoint authEndpoint) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(context, authEndpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
