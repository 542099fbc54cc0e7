package com.valviren.saf_instant.view.sign;

import dagger.internal.Factory;

/**
 * SignViewModel has no dependencies, so one shared factory instance serves every caller. Each get()
 * still builds a new view model.
 */
public final class SignViewModel_Factory implements Factory<SignViewModel> {
  private static final SignViewModel_Factory INSTANCE = new SignViewModel_Factory();

  @Override
  public SignViewModel get() {
    return provideInstance();
  }

  public static SignViewModel provideInstance() {
    return new SignViewModel();
  }

  public static SignViewModel_Factory create() {
    return INSTANCE;
  }

  public static SignViewModel newSignViewModel() {
    return new SignViewModel();
  }
}
