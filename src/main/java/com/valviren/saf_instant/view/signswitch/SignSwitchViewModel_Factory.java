package com.valviren.saf_instant.view.signswitch;

import dagger.internal.Factory;

/**
 * Factory for SignSwitchViewModel, which takes no constructor arguments. create() always returns
 * the same INSTANCE.
 */
public final class SignSwitchViewModel_Factory implements Factory<SignSwitchViewModel> {
  private static final SignSwitchViewModel_Factory INSTANCE = new SignSwitchViewModel_Factory();

  @Override
  public SignSwitchViewModel get() {
    return provideInstance();
  }

  public static SignSwitchViewModel provideInstance() {
    return new SignSwitchViewModel();
  }

  public static SignSwitchViewModel_Factory create() {
    return INSTANCE;
  }

  /**
   * Same result as provideInstance, for callers that construct the view model directly.
   */
  public static SignSwitchViewModel newSignSwitchViewModel() {
    return new SignSwitchViewModel();
  }
}
