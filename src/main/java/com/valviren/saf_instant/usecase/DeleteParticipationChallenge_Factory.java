/*
 * Builds DeleteParticipationChallenge objects from a ChallengeRepository that a Provider yields
 * when an instance is requested. The factory holds only the provider, so creating the factory
 * never touches the repository. get routes through the static provideInstance, which constructs a
 * new object each time.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DeleteParticipationChallenge_Factory implements Factory<DeleteParticipationChallenge> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public DeleteParticipationChallenge_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public DeleteParticipationChallenge get() {
    return provideInstance(challengeRepositoryProvider);
  }

  public static DeleteParticipationChallenge provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new DeleteParticipationChallenge(challengeRepositoryProvider.get());
  }

  public static DeleteParticipationChallenge_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new DeleteParticipationChallenge_Factory(challengeRepositoryProvider);
  }

  /**
   * Callers that already have a ChallengeRepository use this to skip the provider and build the
   * object directly.
   */
  public static DeleteParticipationChallenge newDeleteParticipationChallenge(
      ChallengeRepository challengeRepository) {
    return new DeleteParticipationChallenge(challengeRepository);
  }
}
