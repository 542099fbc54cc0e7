/*
 * Produces PostVoteByParticipationId objects from a ChallengeRepository provider for Dagger's
 * Factory interface. The factory's only state is the final provider field set by the constructor.
 * get() hands that field to the static provideInstance, so one factory can serve any number of
 * requests.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.challenge.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PostVoteByParticipationId_Factory implements Factory<PostVoteByParticipationId> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  public PostVoteByParticipationId_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public PostVoteByParticipationId get() {
    return provideInstance(challengeRepositoryProvider);
  }

  public static PostVoteByParticipationId provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Each call returns a new PostVoteByParticipationId and asks the provider for a
    // ChallengeRepository again.
    return new PostVoteByParticipationId(challengeRepositoryProvider.get());
  }

  public static PostVoteByParticipationId_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    // Holds the provider lazily; no repository is created until get().
    return new PostVoteByParticipationId_Factory(challengeRepositoryProvider);
  }

  /**
   * Builds directly from a repository with no provider lookup, and the argument reaches the
   * constructor as given.
   */
  public static PostVoteByParticipationId newPostVoteByParticipationId(
      ChallengeRepository challengeRepository) {
    return new PostVoteByParticipationId(challengeRepository);
  }
}
