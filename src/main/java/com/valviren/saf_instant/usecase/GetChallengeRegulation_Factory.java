/*
 * Dagger factory for GetChallengeRegulation that holds one ChallengeRepository provider. get()
 * hands that provider to provideInstance, and newGetChallengeRegulation builds the use case from a
 * repository the caller already holds.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetChallengeRegulation_Factory implements Factory<GetChallengeRegulation> {
  /**
   * Set once in the constructor and reused by every get().
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public GetChallengeRegulation_Factory(Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  /**
   * Keeps no instance of its own, so a caller that wants one shared use case must scope or cache
   * around this factory.
   */
  @Override
  public GetChallengeRegulation get() {
    return provideInstance(challengeRepositoryProvider);
  }

  public static GetChallengeRegulation provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Each call returns a new GetChallengeRegulation and asks the provider for a
    // ChallengeRepository again.
    return new GetChallengeRegulation(challengeRepositoryProvider.get());
  }

  public static GetChallengeRegulation_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Holds the provider lazily; no repository is created until get().
    return new GetChallengeRegulation_Factory(challengeRepositoryProvider);
  }

  public static GetChallengeRegulation newGetChallengeRegulation(
      ChallengeRepository challengeRepository) {
    // No null check here; the repository goes straight to the constructor.
    return new GetChallengeRegulation(challengeRepository);
  }
}
