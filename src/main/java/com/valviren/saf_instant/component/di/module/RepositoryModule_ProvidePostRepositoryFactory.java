/*
 * Builds a PostRepository by taking a Context, an AuthEndpoint and an ApiEndpoint from their
 * providers and passing them to RepositoryModule.providePostRepository. Callers either keep an
 * instance made by create() and call get(), or call the static provideInstance or proxy method
 * directly. Both paths end in the same null check. Nothing is cached here, so every get() call
 * resolves all three providers and calls the module method again.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.data.remote.ApiEndpoint;
import com.valviren.saf_instant.data.remote.AuthEndpoint;
import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Factory<PostRepository> {
  /**
   * Module whose providePostRepository method does the actual construction; it is set once and
   * kept for the factory's life.
   */
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthEndpoint> authEndpointProvider;

  private final Provider<ApiEndpoint> endpointProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> endpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authEndpointProvider = authEndpointProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public PostRepository get() {
    return provideInstance(module, contextProvider, authEndpointProvider, endpointProvider);
  }

  public static PostRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> endpointProvider) {
    // Providers are resolved left to right, context first; if one throws, the later providers and
    // the module method are not called.
    return proxyProvidePostRepository(module, contextProvider.get(), authEndpointProvider.get(), endpointProvider.get());
  }

  public static RepositoryModule_ProvidePostRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthEndpoint> authEndpointProvider,
      Provider<ApiEndpoint> endpointProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(module, contextProvider, authEndpointProvider, endpointProvider);
  }

  public static PostRepository proxyProvidePostRepository(RepositoryModule instance,
      Context context, AuthEndpoint authEndpoint, ApiEndpoint endpoint) {
    // A null repository from the module fails here with a NullPointerException carrying this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(instance.providePostRepository(context, authEndpoint, endpoint), "Cannot return null from a non-@Nullable @Provides method");
  }
}
