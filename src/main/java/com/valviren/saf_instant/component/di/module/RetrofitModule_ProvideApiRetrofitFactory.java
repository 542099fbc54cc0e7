/*
 * Supplies the Retrofit instance that RetrofitModule.provideApiRetrofit builds from an
 * OkHttpClient obtained through clientProvider. get() delegates through provideInstance to the
 * proxy method, and each call fetches the client and invokes the module again, because this class
 * keeps no result.
 */
package com.valviren.saf_instant.component.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvideApiRetrofitFactory(RetrofitModule module,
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
    // The client provider is resolved before the module is called, so a failure there stops the
    // build before provideApiRetrofit runs.
    return proxyProvideApiRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_ProvideApiRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvideApiRetrofitFactory(module, clientProvider);
  }

  public static Retrofit proxyProvideApiRetrofit(RetrofitModule instance, OkHttpClient client) {
    // A null Retrofit from the module throws NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideApiRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
