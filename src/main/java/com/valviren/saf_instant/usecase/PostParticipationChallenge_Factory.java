/*
 * Supplies PostParticipationChallenge objects through Dagger's Factory interface from a
 * ChallengeRepository provider. Every path ends in the same single-argument constructor. get()
 * reaches it through provideInstance with the stored provider, provideInstance accepts any
 * provider passed in, and newPostParticipationChallenge takes a repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps a ChallengeRepository provider and turns each get() into a new PostParticipationChallenge.
 */
public final class PostParticipationChallenge_Factory implements Factory<PostParticipationChallenge> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public PostParticipationChallenge_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public PostParticipationChallenge get() {
    return provideInstance(challengeRepositoryProvider);
  }

  /**
   * The provider is read once per call, so results share a ChallengeRepository only if the
   * provider returns the same one each time.
   */
  public static PostParticipationChallenge provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new PostParticipationChallenge(challengeRepositoryProvider.get());
  }

  public static PostParticipationChallenge_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Does not call the provider; the first lookup happens on get().
    return new PostParticipationChallenge_Factory(challengeRepositoryProvider);
  }

  /**
   * No provider is involved here; the repository argument goes to the constructor unchanged.
   */
  public static PostParticipationChallenge newPostParticipationChallenge(
      ChallengeRepository challengeRepository) {
    return new PostParticipationChallenge(challengeRepository);
  }
}
