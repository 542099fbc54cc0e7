/*
 * Constructs AccountViewModel instances from eleven dependencies: an Android Context, nine objects
 * from the usecase package and an AnalyticsFactory. Each dependency is held as a provider and
 * resolved only when a view model is built. get() forwards all eleven providers to the static
 * provideInstance, create builds the factory from providers, and newAccountViewModel constructs
 * from objects that are already resolved.
 */
package com.valviren.saf_instant.view.account;

import android.content.Context;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.DeleteAccount;
import com.valviren.saf_instant.usecase.GetAccount;
import com.valviren.saf_instant.usecase.GetCountries;
import com.valviren.saf_instant.usecase.GetCountry;
import com.valviren.saf_instant.usecase.GetIsNicknameAvailable;
import com.valviren.saf_instant.usecase.GetLang;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.PatchAccount;
import com.valviren.saf_instant.usecase.Signout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Fields are declared in the same order as the AccountViewModel constructor parameters, and
   * every method below passes them in that order; adding a dependency means updating the
   * constructor, the fields, get, provideInstance, create and newAccountViewModel together.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Signout> signoutProvider;

  private final Provider<GetAccount> getAccountProvider;

  private final Provider<GetCountries> getCountriesProvider;

  private final Provider<GetLang> getLangProvider;

  private final Provider<GetCountry> getCountryProvider;

  private final Provider<PatchAccount> patchAccountProvider;

  private final Provider<DeleteAccount> deleteAccountProvider;

  private final Provider<GetIsNicknameAvailable> getIsNicknameAvailableProvider;

  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory creates no
   * dependency, and a provider that would fail only does so later in get().
   */
  public AccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<Signout> signoutProvider, Provider<GetAccount> getAccountProvider,
      Provider<GetCountries> getCountriesProvider, Provider<GetLang> getLangProvider,
      Provider<GetCountry> getCountryProvider, Provider<PatchAccount> patchAccountProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<GetIsNicknameAvailable> getIsNicknameAvailableProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.contextProvider = contextProvider;
    this.signoutProvider = signoutProvider;
    this.getAccountProvider = getAccountProvider;
    this.getCountriesProvider = getCountriesProvider;
    this.getLangProvider = getLangProvider;
    this.getCountryProvider = getCountryProvider;
    this.patchAccountProvider = patchAccountProvider;
    this.deleteAccountProvider = deleteAccountProvider;
    this.getIsNicknameAvailableProvider = getIsNicknameAvailableProvider;
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  @Override
  public AccountViewModel get() {
    // Passes the eleven providers positionally; because each has a distinct type, a misordering is
    // caught at compile time rather than at runtime.
    return provideInstance(contextProvider, signoutProvider, getAccountProvider,
        getCountriesProvider, getLangProvider, getCountryProvider, patchAccountProvider, deleteAccountProvider, getIsNicknameAvailableProvider, getStatusConnectionProvider, analyticsFactoryProvider);
  }

  public static AccountViewModel provideInstance(Provider<Context> contextProvider,
      Provider<Signout> signoutProvider, Provider<GetAccount> getAccountProvider,
      Provider<GetCountries> getCountriesProvider, Provider<GetLang> getLangProvider,
      Provider<GetCountry> getCountryProvider, Provider<PatchAccount> patchAccountProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<GetIsNicknameAvailable> getIsNicknameAvailableProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Java evaluates these arguments left to right, so the context is resolved first and the
    // analytics factory last; a new AccountViewModel is made on every call, and if any get()
    // throws, the later providers are not queried and no view model is made.
    return new AccountViewModel(contextProvider.get(), signoutProvider.get(), getAccountProvider.get(), getCountriesProvider.get(), getLangProvider.get(), getCountryProvider.get(), patchAccountProvider.get(), deleteAccountProvider.get(), getIsNicknameAvailableProvider.get(), getStatusConnectionProvider.get(), analyticsFactoryProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Signout> signoutProvider, Provider<GetAccount> getAccountProvider,
      Provider<GetCountries> getCountriesProvider, Provider<GetLang> getLangProvider,
      Provider<GetCountry> getCountryProvider, Provider<PatchAccount> patchAccountProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<GetIsNicknameAvailable> getIsNicknameAvailableProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Only wraps the providers; no dependency is resolved until get() runs on the returned
    // factory.
    return new AccountViewModel_Factory(contextProvider, signoutProvider, getAccountProvider, getCountriesProvider, getLangProvider, getCountryProvider, patchAccountProvider, deleteAccountProvider, getIsNicknameAvailableProvider, getStatusConnectionProvider, analyticsFactoryProvider);
  }

  /**
   * Bypasses providers entirely: the caller supplies each resolved dependency in constructor
   * order, and the result matches what provideInstance builds after resolving its providers.
   */
  public static AccountViewModel newAccountViewModel(Context context, Signout signout,
      GetAccount getAccount, GetCountries getCountries, GetLang getLang, GetCountry getCountry,
      PatchAccount patchAccount, DeleteAccount deleteAccount,
      GetIsNicknameAvailable getIsNicknameAvailable, GetStatusConnection getStatusConnection,
      AnalyticsFactory analyticsFactory) {
    return new AccountViewModel(context, signout, getAccount, getCountries, getLang, getCountry, patchAccount, deleteAccount, getIsNicknameAvailable, getStatusConnection, analyticsFactory);
  }
}
