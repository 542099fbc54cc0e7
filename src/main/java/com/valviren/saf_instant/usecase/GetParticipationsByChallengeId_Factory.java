/*
 * Supplies GetParticipationsByChallengeId objects through Dagger's Factory interface. The get()
 * method and the static provideInstance follow the same path: read a ChallengeRepository from the
 * provider, then pass it to the single-argument constructor. create() and the public constructor
 * only store the provider. newGetParticipationsByChallengeId builds from a repository the caller
 * already holds.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps a ChallengeRepository provider and turns each get() into a new
 * GetParticipationsByChallengeId.
 */
public final class GetParticipationsByChallengeId_Factory implements Factory<GetParticipationsByChallengeId> {
  /**
   * This is the only state, and it is final and set once, so a shared factory keeps reading from
   * the same provider.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public GetParticipationsByChallengeId_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public GetParticipationsByChallengeId get() {
    return provideInstance(challengeRepositoryProvider);
  }

  /**
   * Because this is static, a caller holding only a provider can build an instance without a
   * factory object. Nothing is caught here, so an exception from the provider reaches the caller
   * unchanged.
   */
  public static GetParticipationsByChallengeId provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new GetParticipationsByChallengeId(challengeRepositoryProvider.get());
  }

  public static GetParticipationsByChallengeId_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Does not call the provider; the first lookup happens on get().
    return new GetParticipationsByChallengeId_Factory(challengeRepositoryProvider);
  }

  /**
   * This uses the same constructor call without a provider, and the argument is passed through
   * unchecked.
   */
  public static GetParticipationsByChallengeId newGetParticipationsByChallengeId(
      ChallengeRepository challengeRepository) {
    return new GetParticipationsByChallengeId(challengeRepository);
  }
}
