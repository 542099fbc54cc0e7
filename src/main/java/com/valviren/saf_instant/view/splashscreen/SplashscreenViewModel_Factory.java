package com.valviren.saf_instant.view.splashscreen;

import dagger.internal.Factory;

/**
 * SplashscreenViewModel needs nothing injected. create() hands out the single INSTANCE, which still
 * builds a new view model on every get().
 */
public final class SplashscreenViewModel_Factory implements Factory<SplashscreenViewModel> {
  private static final SplashscreenViewModel_Factory INSTANCE = new SplashscreenViewModel_Factory();

  @Override
  public SplashscreenViewModel get() {
    return provideInstance();
  }

  public static SplashscreenViewModel provideInstance() {
    return new SplashscreenViewModel();
  }

  public static SplashscreenViewModel_Factory create() {
    return INSTANCE;
  }

  public static SplashscreenViewModel newSplashscreenViewModel() {
    return new SplashscreenViewModel();
  }
}
