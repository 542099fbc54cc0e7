/*
 * Builds ProfileViewModel instances for Dagger from providers of the GetToken and GetAccountById
 * use cases. get() defers to provideInstance, which resolves both providers and calls the
 * constructor. newProfileViewModel accepts objects that are already resolved.
 */
package com.valviren.saf_instant.view.profile;

import com.valviren.saf_instant.usecase.GetAccountById;
import com.valviren.saf_instant.usecase.GetToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GetToken> getTokenProvider;

  private final Provider<GetAccountById> getAccountByIdProvider;

  public ProfileViewModel_Factory(Provider<GetToken> getTokenProvider,
      Provider<GetAccountById> getAccountByIdProvider) {
    this.getTokenProvider = getTokenProvider;
    this.getAccountByIdProvider = getAccountByIdProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every get() yields a new view model, because nothing is stored between calls.
    return provideInstance(getTokenProvider, getAccountByIdProvider);
  }

  public static ProfileViewModel provideInstance(Provider<GetToken> getTokenProvider,
      Provider<GetAccountById> getAccountByIdProvider) {
    // The token provider is resolved before the account provider, following left-to-right argument
    // evaluation.
    return new ProfileViewModel(getTokenProvider.get(), getAccountByIdProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<GetToken> getTokenProvider,
      Provider<GetAccountById> getAccountByIdProvider) {
    return new ProfileViewModel_Factory(getTokenProvider, getAccountByIdProvider);
  }

  public static ProfileViewModel newProfileViewModel(GetToken getToken,
      GetAccountById getAccountById) {
    return new ProfileViewModel(getToken, getAccountById);
  }
}
