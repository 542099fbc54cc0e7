/*
 * Builds BadgesViewModel from three use-case providers. get() passes all three stored providers to
 * the static provideInstance, which resolves each and calls the constructor. create wraps the
 * providers in a new factory. newBadgesViewModel takes already-built use cases. The factory keeps
 * only the providers.
 */
package com.valviren.saf_instant.view.badges;

import com.valviren.saf_instant.usecase.GetAccount;
import com.valviren.saf_instant.usecase.GetToken;
import com.valviren.saf_instant.usecase.PatchAvatar;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BadgesViewModel from token, account and avatar-patch providers; no instance is cached
 * here.
 */
public final class BadgesViewModel_Factory implements Factory<BadgesViewModel> {
  private final Provider<GetToken> getTokenProvider;

  private final Provider<GetAccount> getAccountProvider;

  private final Provider<PatchAvatar> patchAvatarProvider;

  /**
   * The parameter order here must match create() and provideInstance, because all three pass the
   * providers positionally.
   */
  public BadgesViewModel_Factory(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider, Provider<PatchAvatar> patchAvatarProvider) {
    this.getTokenProvider = getTokenProvider;
    this.getAccountProvider = getAccountProvider;
    this.patchAvatarProvider = patchAvatarProvider;
  }

  @Override
  public BadgesViewModel get() {
    // Every call makes three provider lookups and one new view model. The view model shares a use
    // case with other objects only when that provider returns a shared instance.
    return provideInstance(getTokenProvider, getAccountProvider, patchAvatarProvider);
  }

  /**
   * Providers are resolved in constructor order: GetToken, GetAccount, then PatchAvatar.
   */
  public static BadgesViewModel provideInstance(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider, Provider<PatchAvatar> patchAvatarProvider) {
    return new BadgesViewModel(getTokenProvider.get(), getAccountProvider.get(), patchAvatarProvider.get());
  }

  public static BadgesViewModel_Factory create(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider, Provider<PatchAvatar> patchAvatarProvider) {
    return new BadgesViewModel_Factory(getTokenProvider, getAccountProvider, patchAvatarProvider);
  }

  /**
   * Plain constructor path for callers that already hold the three use cases.
   */
  public static BadgesViewModel newBadgesViewModel(GetToken getToken, GetAccount getAccount,
      PatchAvatar patchAvatar) {
    // No provider is involved, so any of the three arguments reaches the constructor exactly as
    // passed, null included.
    return new BadgesViewModel(getToken, getAccount, patchAvatar);
  }
}
