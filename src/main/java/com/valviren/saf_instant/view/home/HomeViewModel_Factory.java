/*
 * Creates HomeViewModel instances from four providers covering connection status, challenge checks
 * and post loading. get forwards the stored providers to provideInstance, which reads one value
 * from each and calls the view model constructor; create and the constructor only keep the
 * providers, and newHomeViewModel takes ready values instead. The four dependency types all
 * differ, so passing them in a wrong order would not compile.
 */
package com.valviren.saf_instant.view.home;

import com.valviren.saf_instant.usecase.CanChallenge;
import com.valviren.saf_instant.usecase.CanShowChallengeFeature;
import com.valviren.saf_instant.usecase.GetPost;
import com.valviren.saf_instant.usecase.GetStatusConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<CanChallenge> canChallengeProvider;

  private final Provider<CanShowChallengeFeature> canShowChallengeFeatureProvider;

  private final Provider<GetPost> getPostProvider;

  /**
   * Keeps the providers untouched; none is queried until get runs, so a null one surfaces there as
   * a NullPointerException.
   */
  public HomeViewModel_Factory(Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<CanChallenge> canChallengeProvider,
      Provider<CanShowChallengeFeature> canShowChallengeFeatureProvider,
      Provider<GetPost> getPostProvider) {
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.canChallengeProvider = canChallengeProvider;
    this.canShowChallengeFeatureProvider = canShowChallengeFeatureProvider;
    this.getPostProvider = getPostProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(getStatusConnectionProvider, canChallengeProvider, canShowChallengeFeatureProvider, getPostProvider);
  }

  /**
   * The get calls run left to right in argument order, so a provider that throws stops the later
   * ones from being asked, and no view model is built.
   */
  public static HomeViewModel provideInstance(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<CanChallenge> canChallengeProvider,
      Provider<CanShowChallengeFeature> canShowChallengeFeatureProvider,
      Provider<GetPost> getPostProvider) {
    return new HomeViewModel(getStatusConnectionProvider.get(), canChallengeProvider.get(), canShowChallengeFeatureProvider.get(), getPostProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<CanChallenge> canChallengeProvider,
      Provider<CanShowChallengeFeature> canShowChallengeFeatureProvider,
      Provider<GetPost> getPostProvider) {
    return new HomeViewModel_Factory(getStatusConnectionProvider, canChallengeProvider, canShowChallengeFeatureProvider, getPostProvider);
  }

  /**
   * Builds the view model straight from values the caller already holds, with no provider lookup.
   */
  public static HomeViewModel newHomeViewModel(GetStatusConnection getStatusConnection,
      CanChallenge canChallenge, CanShowChallengeFeature canShowChallengeFeature, GetPost getPost) {
    return new HomeViewModel(getStatusConnection, canChallenge, canShowChallengeFeature, getPost);
  }
}
