/*
 * Produces ViewEntryViewModel objects through Dagger's Factory interface. Two final provider
 * fields feed get(), which calls the static provideInstance to resolve them into the constructor.
 * create() wraps providers without resolving them, and newViewEntryViewModel builds from use cases
 * that are already resolved.
 */
package com.valviren.saf_instant.view.viewentry;

import com.valviren.saf_instant.usecase.DeleteParticipationChallenge;
import com.valviren.saf_instant.usecase.GetStatusConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ViewEntryViewModel from connection-status and participation-delete providers. Each get()
 * makes a new view model.
 */
public final class ViewEntryViewModel_Factory implements Factory<ViewEntryViewModel> {
  /**
   * Read only inside provideInstance, never in the constructor, so building the factory does not
   * query connection status.
   */
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<DeleteParticipationChallenge> deleteParticipationChallengeProvider;

  /**
   * A null provider is stored as it is and fails with a NullPointerException only when get()
   * resolves it.
   */
  public ViewEntryViewModel_Factory(Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<DeleteParticipationChallenge> deleteParticipationChallengeProvider) {
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.deleteParticipationChallengeProvider = deleteParticipationChallengeProvider;
  }

  @Override
  public ViewEntryViewModel get() {
    return provideInstance(getStatusConnectionProvider, deleteParticipationChallengeProvider);
  }

  public static ViewEntryViewModel provideInstance(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<DeleteParticipationChallenge> deleteParticipationChallengeProvider) {
    // The connection-status provider is read before the delete provider, matching the constructor's
    // parameter order.
    return new ViewEntryViewModel(getStatusConnectionProvider.get(), deleteParticipationChallengeProvider.get());
  }

  public static ViewEntryViewModel_Factory create(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<DeleteParticipationChallenge> deleteParticipationChallengeProvider) {
    return new ViewEntryViewModel_Factory(getStatusConnectionProvider, deleteParticipationChallengeProvider);
  }

  /**
   * Makes the same constructor call as provideInstance, but with values the caller has already
   * resolved, so no provider is queried.
   */
  public static ViewEntryViewModel newViewEntryViewModel(GetStatusConnection getStatusConnection,
      DeleteParticipationChallenge deleteParticipationChallenge) {
    return new ViewEntryViewModel(getStatusConnection, deleteParticipationChallenge);
  }
}
