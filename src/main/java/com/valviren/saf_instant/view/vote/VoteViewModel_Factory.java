/*
 * Builds VoteViewModel instances for Dagger from four use-case providers. create() stores the
 * providers in a new factory. get() hands them to provideInstance(), which takes one value from
 * each provider and passes them to the VoteViewModel constructor. newVoteViewModel() skips the
 * providers for callers that already hold the four use cases. The factory keeps only the providers
 * between calls, so it can be asked for any number of view models.
 */
package com.valviren.saf_instant.view.vote;

import com.valviren.saf_instant.usecase.DeleteVoteByParticipationId;
import com.valviren.saf_instant.usecase.GetParticipationsByChallengeId;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.PostVoteByParticipationId;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates VoteViewModel from four use-case providers and keeps no reference to the result.
 */
public final class VoteViewModel_Factory implements Factory<VoteViewModel> {
  /**
   * No provider is asked for a value when the factory is built. Each get() uses whatever the
   * provider yields at that moment.
   */
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<GetParticipationsByChallengeId> getParticipationsByChallengeIdProvider;

  private final Provider<PostVoteByParticipationId> postVoteByParticipationIdProvider;

  private final Provider<DeleteVoteByParticipationId> deleteVoteByParticipationIdProvider;

  /**
   * Each provider has its own type argument, so passing two of them in the wrong order fails to
   * compile instead of mixing up dependencies.
   */
  public VoteViewModel_Factory(Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetParticipationsByChallengeId> getParticipationsByChallengeIdProvider,
      Provider<PostVoteByParticipationId> postVoteByParticipationIdProvider,
      Provider<DeleteVoteByParticipationId> deleteVoteByParticipationIdProvider) {
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.getParticipationsByChallengeIdProvider = getParticipationsByChallengeIdProvider;
    this.postVoteByParticipationIdProvider = postVoteByParticipationIdProvider;
    this.deleteVoteByParticipationIdProvider = deleteVoteByParticipationIdProvider;
  }

  /**
   * Each get() yields a new VoteViewModel; whether the use cases are shared depends on their
   * providers.
   */
  @Override
  public VoteViewModel get() {
    // Forwards the stored providers to the static method, so get() and direct callers of
    // provideInstance() build view models the same way.
    return provideInstance(getStatusConnectionProvider, getParticipationsByChallengeIdProvider, postVoteByParticipationIdProvider, deleteVoteByParticipationIdProvider);
  }

  public static VoteViewModel provideInstance(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetParticipationsByChallengeId> getParticipationsByChallengeIdProvider,
      Provider<PostVoteByParticipationId> postVoteByParticipationIdProvider,
      Provider<DeleteVoteByParticipationId> deleteVoteByParticipationIdProvider) {
    // Order follows the VoteViewModel constructor: connection status, participation list, vote,
    // then vote removal.
    return new VoteViewModel(getStatusConnectionProvider.get(), getParticipationsByChallengeIdProvider.get(), postVoteByParticipationIdProvider.get(), deleteVoteByParticipationIdProvider.get());
  }

  /**
   * Only wraps the providers. No use case is requested and no view model exists until get() is
   * called on the returned factory.
   */
  public static VoteViewModel_Factory create(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<GetParticipationsByChallengeId> getParticipationsByChallengeIdProvider,
      Provider<PostVoteByParticipationId> postVoteByParticipationIdProvider,
      Provider<DeleteVoteByParticipationId> deleteVoteByParticipationIdProvider) {
    return new VoteViewModel_Factory(getStatusConnectionProvider, getParticipationsByChallengeIdProvider, postVoteByParticipationIdProvider, deleteVoteByParticipationIdProvider);
  }

  /**
   * Direct path for callers that already hold the four use cases.
   */
  public static VoteViewModel newVoteViewModel(GetStatusConnection getStatusConnection,
      GetParticipationsByChallengeId getParticipationsByChallengeId,
      PostVoteByParticipationId postVoteByParticipationId,
      DeleteVoteByParticipationId deleteVoteByParticipationId) {
    // Unlike provideInstance(), this resolves nothing, so the caller decides whether use-case
    // instances are shared between view models.
    return new VoteViewModel(getStatusConnection, getParticipationsByChallengeId, postVoteByParticipationId, deleteVoteByParticipationId);
  }
}
