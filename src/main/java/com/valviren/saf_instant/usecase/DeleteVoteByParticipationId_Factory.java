/*
 * Supplies DeleteVoteByParticipationId objects, each built around a ChallengeRepository supplied
 * by a Provider. Resolution waits until get, which hands off to provideInstance. create offers the
 * provider-based entry point, and newDeleteVoteByParticipationId offers one that takes a ready
 * repository.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DeleteVoteByParticipationId_Factory implements Factory<DeleteVoteByParticipationId> {
  /**
   * This field is the only state here; it is read on every get and never replaced after
   * construction.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public DeleteVoteByParticipationId_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public DeleteVoteByParticipationId get() {
    return provideInstance(challengeRepositoryProvider);
  }

  public static DeleteVoteByParticipationId provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new DeleteVoteByParticipationId(challengeRepositoryProvider.get());
  }

  public static DeleteVoteByParticipationId_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new DeleteVoteByParticipationId_Factory(challengeRepositoryProvider);
  }

  public static DeleteVoteByParticipationId newDeleteVoteByParticipationId(
      ChallengeRepository challengeRepository) {
    return new DeleteVoteByParticipationId(challengeRepository);
  }
}
