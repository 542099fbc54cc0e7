/*
 * Connects a CountryRepository provider to GetCountries: get() hands the stored provider to
 * provideInstance, which performs one lookup and one construction; create wraps a provider without
 * resolving it, and newGetCountries builds from a repository already in hand.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.country.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetCountries from a CountryRepository provider. Each get() constructs a new instance and
 * keeps none between calls.
 */
public final class GetCountries_Factory implements Factory<GetCountries> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public GetCountries_Factory(Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetCountries get() {
    return provideInstance(countryRepositoryProvider);
  }

  /**
   * Shared by get() and any static caller; it calls the provider exactly once per invocation.
   */
  public static GetCountries provideInstance(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountries(countryRepositoryProvider.get());
  }

  public static GetCountries_Factory create(Provider<CountryRepository> countryRepositoryProvider) {
    return new GetCountries_Factory(countryRepositoryProvider);
  }

  public static GetCountries newGetCountries(CountryRepository countryRepository) {
    return new GetCountries(countryRepository);
  }
}
