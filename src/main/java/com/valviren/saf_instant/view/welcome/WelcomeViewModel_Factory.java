/*
 * Supplies WelcomeViewModel to Dagger. create() stores the region, country-list and analytics
 * providers, and get() forwards them to provideInstance(). provideInstance() takes one value from
 * each provider and constructs the view model. newWelcomeViewModel() takes ready instances
 * instead. Because it holds only providers, the factory carries no state from one call to the
 * next.
 */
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

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * The parameter order matches create() and provideInstance(). All three providers must be
   * non-null, because get() dereferences each one.
   */
  public WelcomeViewModel_Factory(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.setRegionProvider = setRegionProvider;
    this.getCountriesProvider = getCountriesProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Nothing is cached: a second get() returns a second view model, built from whatever the
    // providers return at that time.
    return provideInstance(setRegionProvider, getCountriesProvider, analyticsFactoryProvider);
  }

  public static WelcomeViewModel provideInstance(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Dependencies are read in the constructor's parameter order: region, countries, then
    // analytics.
    return new WelcomeViewModel(setRegionProvider.get(), getCountriesProvider.get(), analyticsFactoryProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<SetRegion> setRegionProvider,
      Provider<GetCountries> getCountriesProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new WelcomeViewModel_Factory(setRegionProvider, getCountriesProvider, analyticsFactoryProvider);
  }

  /**
   * Bypasses the providers entirely; the three arguments reach the constructor unchanged.
   */
  public static WelcomeViewModel newWelcomeViewModel(SetRegion setRegion, GetCountries getCountries,
      AnalyticsFactory analyticsFactory) {
    return new WelcomeViewModel(setRegion, getCountries, analyticsFactory);
  }
}
