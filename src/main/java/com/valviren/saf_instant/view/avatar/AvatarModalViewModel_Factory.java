/*
 * Supplies AvatarModalViewModel instances whenever get() is called. get() forwards the two stored
 * providers to the static provideInstance, which resolves each once per call and passes the
 * results to the view model constructor. The constructor and create() resolve nothing, and
 * newAvatarModalViewModel takes ready instances instead.
 */
package com.valviren.saf_instant.view.avatar;

import com.valviren.saf_instant.usecase.GetAvatars;
import com.valviren.saf_instant.usecase.GetToken;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AvatarModalViewModel from avatar-list and token providers. Each get() makes a new view
 * model.
 */
public final class AvatarModalViewModel_Factory implements Factory<AvatarModalViewModel> {
  private final Provider<GetAvatars> getAvatarsProvider;

  private final Provider<GetToken> getTokenProvider;

  public AvatarModalViewModel_Factory(Provider<GetAvatars> getAvatarsProvider,
      Provider<GetToken> getTokenProvider) {
    this.getAvatarsProvider = getAvatarsProvider;
    this.getTokenProvider = getTokenProvider;
  }

  @Override
  public AvatarModalViewModel get() {
    return provideInstance(getAvatarsProvider, getTokenProvider);
  }

  public static AvatarModalViewModel provideInstance(Provider<GetAvatars> getAvatarsProvider,
      Provider<GetToken> getTokenProvider) {
    // The avatar provider is read before the token provider, matching the constructor's parameter
    // order.
    return new AvatarModalViewModel(getAvatarsProvider.get(), getTokenProvider.get());
  }

  /**
   * The providers are stored as given, so a failing provider only shows up when get() runs.
   */
  public static AvatarModalViewModel_Factory create(Provider<GetAvatars> getAvatarsProvider,
      Provider<GetToken> getTokenProvider) {
    return new AvatarModalViewModel_Factory(getAvatarsProvider, getTokenProvider);
  }

  /**
   * The arguments go to the constructor in the same avatars-then-token order that provideInstance
   * uses.
   */
  public static AvatarModalViewModel newAvatarModalViewModel(GetAvatars getAvatars,
      GetToken getToken) {
    return new AvatarModalViewModel(getAvatars, getToken);
  }
}
