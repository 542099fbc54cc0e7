/*
 * Builds ReglementationViewModel instances for Dagger from a provider of the
 * GetChallengeRegulation use case. get() forwards to the static provideInstance, which resolves
 * the provider and constructs the view model. create() wraps a provider in a new factory.
 * newReglementationViewModel builds the view model straight from an already resolved use case.
 */
package com.valviren.saf_instant.view.reglementation;

import com.valviren.saf_instant.usecase.GetChallengeRegulation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReglementationViewModel_Factory implements Factory<ReglementationViewModel> {
  private final Provider<GetChallengeRegulation> getChallengeRegulationProvider;

  public ReglementationViewModel_Factory(
      Provider<GetChallengeRegulation> getChallengeRegulationProvider) {
    this.getChallengeRegulationProvider = getChallengeRegulationProvider;
  }

  @Override
  public ReglementationViewModel get() {
    // No instance is cached, so each call produces a separate view model.
    return provideInstance(getChallengeRegulationProvider);
  }

  public static ReglementationViewModel provideInstance(
      Provider<GetChallengeRegulation> getChallengeRegulationProvider) {
    return new ReglementationViewModel(getChallengeRegulationProvider.get());
  }

  public static ReglementationViewModel_Factory create(
      Provider<GetChallengeRegulation> getChallengeRegulationProvider) {
    return new ReglementationViewModel_Factory(getChallengeRegulationProvider);
  }

  public static ReglementationViewModel newReglementationViewModel(
      GetChallengeRegulation getChallengeRegulation) {
    // The use case is passed through unchanged. Any null check is left to the constructor.
    return new ReglementationViewModel(getChallengeRegulation);
  }
}
