package com.valviren.saf_instant.view.welcome;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.GetCountries;
import com.valviren.saf_instant.usecase.SetRegion;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WelcomeViewModel from region, country-list and analytics providers. Each get() constructs
 * a new view model.
 */
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<SetRegion> setRegionProvider;

  private final Provider<GetCountries> getCountriesProvider;

  /**
   * Named after the constructor parameter analysisFactory; it carries the AnalyticsFactory.
   */
  private final Provider<AnalyticsFactory> analysisFactoryProvider;

  public WelcomeViewModel_Factory(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analysisFactoryProvider) {
    this.setRegionProvider = setRegionProvider;
    this.getCountriesProvider = getCountriesProvider;
    this.analysisFactoryProvider = analysisFactoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return provideInstance(setRegionProvider, getCountriesProvider, analysisFactoryProvider);
  }

  public static WelcomeViewModel provideInstance(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analysisFactoryProvider) {
    // Dependencies are read in the constructor's parameter order: region, countries, then
    // analytics.
    return new WelcomeViewModel(setRegionProvider.get(), getCountriesProvider.get(), analysisFactoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analysisFactoryProvider) {
    return new WelcomeViewModel_Factory(setRegionProvider, getCountriesProvider, analysisFactoryProvider);
  }

  public static WelcomeViewModel newWelcomeViewModel(SetRegion setRegion, GetCountries getCountries,
      AnalyticsFactory analysisFactory) {
    return new WelcomeViewModel(setRegion, getCountries, analysisFactory);
  }
}
