/*
 * Turns three deferred dependencies into an AddEntryViewModel on demand. The constructor and
 * create() only store the providers. get() hands them to the static provideInstance, which calls
 * each provider once and passes the results to the view model constructor. newAddEntryViewModel
 * reaches the same constructor without providers, so if the constructor's parameters change, both
 * paths have to change together.
 */
package com.valviren.saf_instant.view.addentry;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.PostParticipationChallenge;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AddEntryViewModel from the connection-status and participation use cases and the analytics
 * factory. Each get() constructs a new view model.
 */
public final class AddEntryViewModel_Factory implements Factory<AddEntryViewModel> {
  /**
   * The provider fields are final and set only in the constructor, so a factory stays tied to the
   * same three providers for its whole lifetime.
   */
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<PostParticipationChallenge> postParticipationChallengeProvider;

  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  public AddEntryViewModel_Factory(Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<PostParticipationChallenge> postParticipationChallengeProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.postParticipationChallengeProvider = postParticipationChallengeProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * Delegating to the static method means the instance path and any caller holding providers share
   * one construction routine. If any provider's get() throws, the exception leaves this method and
   * no view model is built.
   */
  @Override
  public AddEntryViewModel get() {
    return provideInstance(getStatusConnectionProvider, postParticipationChallengeProvider, analyticsFactoryProvider);
  }

  public static AddEntryViewModel provideInstance(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<PostParticipationChallenge> postParticipationChallengeProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Resolved in constructor order: connection status, participation, then analytics.
    return new AddEntryViewModel(getStatusConnectionProvider.get(), postParticipationChallengeProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Returns a new factory on every call; no factory instance is shared or reused.
   */
  public static AddEntryViewModel_Factory create(
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<PostParticipationChallenge> postParticipationChallengeProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    return new AddEntryViewModel_Factory(getStatusConnectionProvider, postParticipationChallengeProvider, analyticsFactoryProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static AddEntryViewModel newAddEntryViewModel(GetStatusConnection getStatusConnection,
      PostParticipationChallenge postParticipationChallenge, AnalyticsFactory analyticsFactory) {
    return new AddEntryViewModel(getStatusConnection, postParticipationChallenge, analyticsFactory);
  }
}
