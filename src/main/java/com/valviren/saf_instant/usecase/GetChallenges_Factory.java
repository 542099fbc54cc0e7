/*
 * Supplies GetChallenges instances to Dagger from a ChallengeRepository provider: get() forwards
 * to the static provideInstance, which performs the lookup and builds the use case, while create
 * and newGetChallenges give construction paths with and without a provider.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetChallenges_Factory implements Factory<GetChallenges> {
  /**
   * Final, so one factory always draws from the same provider.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public GetChallenges_Factory(Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public GetChallenges get() {
    return provideInstance(challengeRepositoryProvider);
  }

  public static GetChallenges provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Every call constructs a new GetChallenges and queries the provider again, so any reuse of the
    // ChallengeRepository comes from the provider.
    return new GetChallenges(challengeRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider, so a failing provider shows up on the first
   * get(), not here.
   */
  public static GetChallenges_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new GetChallenges_Factory(challengeRepositoryProvider);
  }

  public static GetChallenges newGetChallenges(ChallengeRepository challengeRepository) {
    return new GetChallenges(challengeRepository);
  }
}
