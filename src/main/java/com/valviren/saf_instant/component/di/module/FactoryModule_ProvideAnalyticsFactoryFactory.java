/*
 * Supplies AnalyticsFactory to the object graph by calling FactoryModule.provideAnalyticsFactory
 * with a Context taken from a provider. get() delegates to the static provideInstance, which
 * resolves the Context and forwards to proxyProvideAnalyticsFactory, where a null result is
 * rejected. Nothing is cached here, so each get() calls the module method again.
 */
package com.valviren.saf_instant.component.di.module;

import android.content.Context;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FactoryModule_ProvideAnalyticsFactoryFactory implements Factory<AnalyticsFactory> {
  private final FactoryModule module;

  /**
   * This provider is resolved on every get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public FactoryModule_ProvideAnalyticsFactoryFactory(FactoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsFactory get() {
    return provideInstance(module, contextProvider);
  }

  public static AnalyticsFactory provideInstance(FactoryModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAnalyticsFactory(module, contextProvider.get());
  }

  public static FactoryModule_ProvideAnalyticsFactoryFactory create(FactoryModule module,
      Provider<Context> contextProvider) {
    return new FactoryModule_ProvideAnalyticsFactoryFactory(module, contextProvider);
  }

  /**
   * Static, so the module can be called without a factory instance. It throws NullPointerException
   * with the given message if the module returns null.
   */
  public static AnalyticsFactory proxyProvideAnalyticsFactory(FactoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAnalyticsFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
