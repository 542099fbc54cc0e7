/*
 * Supplies a SessionRepository by asking the context provider for a Context and passing it to
 * RepositoryModule.provideSessionRepository. get(), provideInstance and the proxy method form one
 * chain, each delegating to the next. No result is cached, so every get() call builds through the
 * module again.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.repository.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSessionRepositoryFactory implements Factory<SessionRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSessionRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepository get() {
    return provideInstance(module, contextProvider);
  }

  public static SessionRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider on each call and is never stored in this factory.
    return proxyProvideSessionRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideSessionRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSessionRepositoryFactory(module, contextProvider);
  }

  public static SessionRepository proxyProvideSessionRepository(RepositoryModule instance,
      Context context) {
    // Rejects a null result with a NullPointerException, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNull(instance.provideSessionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
