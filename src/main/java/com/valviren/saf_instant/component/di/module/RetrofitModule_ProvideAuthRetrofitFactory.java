/*
 * Supplies a Retrofit built by RetrofitModule.provideAuthRetrofit from an OkHttpClient taken from
 * clientProvider, following the same get, provideInstance, proxy chain with no caching. It takes
 * the same kind of input as the API Retrofit factory but calls a different module method, so the
 * two Retrofit objects come from separate module code.
 */
package com.valviren.saf_instant.component.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideAuthRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider);
  }

  public static Retrofit provideInstance(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    // Each call asks the provider for a client; whether that is a shared client depends on the
    // provider passed in.
    return proxyProvideAuthRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_ProvideAuthRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideAuthRetrofitFactory(module, clientProvider);
  }

  public static Retrofit proxyProvideAuthRetrofit(RetrofitModule instance, OkHttpClient client) {
    // Null from provideAuthRetrofit becomes a NullPointerException here, keeping get() non-null.
    return Preconditions.checkNotNull(instance.provideAuthRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
