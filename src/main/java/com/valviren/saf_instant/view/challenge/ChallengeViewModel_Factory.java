/*
 * Produces ChallengeViewModel instances on demand from three stored providers: connection status,
 * the challenge list, and the CanChallenge use case. get() forwards those providers to the static
 * provideInstance, which resolves each one per call and constructs the view model.
 * newChallengeViewModel performs the same construction from instances the caller already has, so
 * both must stay in step with the view model's constructor.
 */
package com.valviren.saf_instant.view.challenge;

import com.valviren.saf_instant.usecase.CanChallenge;
import com.valviren.saf_instant.usecase.GetChallenges;
import com.valviren.saf_instant.usecase.GetStatusConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ChallengeViewModel from three use cases and keeps no reference to the result.
 */
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  /**
   * Set once in the constructor and never reassigned, so every get() on this factory reads from
   * the same three providers.
   */
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<GetChallenges> getChallengesProvider;

  private final Provider<CanChallenge> canChallengeProvider;

  public ChallengeViewModel_Factory(Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetChallenges> getChallengesProvider, Provider<CanChallenge> canChallengeProvider) {
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.getChallengesProvider = getChallengesProvider;
    this.canChallengeProvider = canChallengeProvider;
  }

  /**
   * If a provider throws, construction stops and the exception reaches the caller of get().
   */
  @Override
  public ChallengeViewModel get() {
    return provideInstance(getStatusConnectionProvider, getChallengesProvider, canChallengeProvider);
  }

  public static ChallengeViewModel provideInstance(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetChallenges> getChallengesProvider, Provider<CanChallenge> canChallengeProvider) {
    // Order follows the ChallengeViewModel constructor: connection status, challenge list, then the
    // CanChallenge check.
    return new ChallengeViewModel(getStatusConnectionProvider.get(), getChallengesProvider.get(), canChallengeProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static ChallengeViewModel_Factory create(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetChallenges> getChallengesProvider, Provider<CanChallenge> canChallengeProvider) {
    return new ChallengeViewModel_Factory(getStatusConnectionProvider, getChallengesProvider, canChallengeProvider);
  }

  /**
   * No providers are involved here; the three arguments go straight to the constructor in the same
   * order provideInstance uses.
   */
  public static ChallengeViewModel newChallengeViewModel(GetStatusConnection getStatusConnection,
      GetChallenges getChallenges, CanChallenge canChallenge) {
    return new ChallengeViewModel(getStatusConnection, getChallenges, canChallenge);
  }
}
