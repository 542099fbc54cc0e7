package com.valviren.saf_instant.view.allbadges;

import com.valviren.saf_instant.usecase.GetAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AllBadgesViewModel from a single GetAccount provider. Each get() constructs a new view
 * model.
 */
public final class AllBadgesViewModel_Factory implements Factory<AllBadgesViewModel> {
  private final Provider<GetAccount> getAccountProvider;

  public AllBadgesViewModel_Factory(Provider<GetAccount> getAccountProvider) {
    this.getAccountProvider = getAccountProvider;
  }

  @Override
  public AllBadgesViewModel get() {
    return provideInstance(getAccountProvider);
  }

  public static AllBadgesViewModel provideInstance(Provider<GetAccount> getAccountProvider) {
    // The provider is read once per call, so the view model holds whatever GetAccount it returns at
    // that moment.
    return new AllBadgesViewModel(getAccountProvider.get());
  }

  public static AllBadgesViewModel_Factory create(Provider<GetAccount> getAccountProvider) {
    return new AllBadgesViewModel_Factory(getAccountProvider);
  }

  /**
   * For callers that already hold the use case and need no provider.
   */
  public static AllBadgesViewModel newAllBadgesViewModel(GetAccount getAccount) {
    return new AllBadgesViewModel(getAccount);
  }
}
