/*
 * Creates JobViewModel instances from thirteen providers that cover language lookup, tutorial and
 * first-launch flags, several post feeds, liking and unliking, connection status and analytics.
 * The constructor and create only store the providers; get passes them all to provideInstance,
 * which reads one value from each and hands the thirteen values to the view model constructor in
 * the same order. newJobViewModel serves callers that already hold the values. Adding a dependency
 * means changing the fields, the constructor, create, provideInstance and newJobViewModel
 * together, keeping one order throughout.
 */
package com.valviren.saf_instant.view.job;

import com.valviren.saf_instant.component.factory.AnalyticsFactory;
import com.valviren.saf_instant.usecase.GetLang;
import com.valviren.saf_instant.usecase.GetPostsCommunity;
import com.valviren.saf_instant.usecase.GetPostsJob;
import com.valviren.saf_instant.usecase.GetPostsJobHighlighted;
import com.valviren.saf_instant.usecase.GetPostsSafInstant;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.IsFirstLaunchSeen;
import com.valviren.saf_instant.usecase.IsTutorialJobSeen;
import com.valviren.saf_instant.usecase.PostLike;
import com.valviren.saf_instant.usecase.PostUnlike;
import com.valviren.saf_instant.usecase.SetFirstLaunchSeen;
import com.valviren.saf_instant.usecase.SetTutorialJobSeen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobViewModel_Factory implements Factory<JobViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get is called; the
   * fields are final and set once in the constructor.
   */
  private final Provider<GetLang> getLangProvider;

  private final Provider<IsTutorialJobSeen> isTutorialJobSeenProvider;

  private final Provider<SetTutorialJobSeen> setTutorialJobSeenProvider;

  private final Provider<GetPostsJobHighlighted> getPostsJobHighlightedProvider;

  private final Provider<GetPostsJob> getPostsJobProvider;

  private final Provider<GetPostsCommunity> getPostsCommunityProvider;

  private final Provider<GetPostsSafInstant> getPostsSafInstantProvider;

  private final Provider<PostLike> postLikeProvider;

  private final Provider<PostUnlike> postUnlikeProvider;

  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  private final Provider<IsFirstLaunchSeen> isFirstLaunchSeenProvider;

  private final Provider<SetFirstLaunchSeen> setFirstLaunchSeenProvider;

  /**
   * The same kind of analytics factory is also injected into JobFragment; whether both receive one
   * object depends on how the providers are bound.
   */
  private final Provider<AnalyticsFactory> analyticsFactoryProvider;

  /**
   * Parameter order here must match provideInstance and the view model constructor; since all
   * thirteen types differ, a mismatch is a compile error rather than a silent swap.
   */
  public JobViewModel_Factory(Provider<GetLang> getLangProvider,
      Provider<IsTutorialJobSeen> isTutorialJobSeenProvider,
      Provider<SetTutorialJobSeen> setTutorialJobSeenProvider,
      Provider<GetPostsJobHighlighted> getPostsJobHighlightedProvider,
      Provider<GetPostsJob> getPostsJobProvider,
      Provider<GetPostsCommunity> getPostsCommunityProvider,
      Provider<GetPostsSafInstant> getPostsSafInstantProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<IsFirstLaunchSeen> isFirstLaunchSeenProvider,
      Provider<SetFirstLaunchSeen> setFirstLaunchSeenProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    this.getLangProvider = getLangProvider;
    this.isTutorialJobSeenProvider = isTutorialJobSeenProvider;
    this.setTutorialJobSeenProvider = setTutorialJobSeenProvider;
    this.getPostsJobHighlightedProvider = getPostsJobHighlightedProvider;
    this.getPostsJobProvider = getPostsJobProvider;
    this.getPostsCommunityProvider = getPostsCommunityProvider;
    this.getPostsSafInstantProvider = getPostsSafInstantProvider;
    this.postLikeProvider = postLikeProvider;
    this.postUnlikeProvider = postUnlikeProvider;
    this.getStatusConnectionProvider = getStatusConnectionProvider;
    this.isFirstLaunchSeenProvider = isFirstLaunchSeenProvider;
    this.setFirstLaunchSeenProvider = setFirstLaunchSeenProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
  }

  /**
   * Returns a new JobViewModel on each call; two calls in a row produce two view models, each fed
   * by fresh get calls on all thirteen providers.
   */
  @Override
  public JobViewModel get() {
    return provideInstance(getLangProvider, isTutorialJobSeenProvider, setTutorialJobSeenProvider, getPostsJobHighlightedProvider, getPostsJobProvider, getPostsCommunityProvider, getPostsSafInstantProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider, isFirstLaunchSeenProvider, setFirstLaunchSeenProvider, analyticsFactoryProvider);
  }

  /**
   * Static so it can build a view model from any set of providers without an instance of this
   * factory.
   */
  public static JobViewModel provideInstance(Provider<GetLang> getLangProvider,
      Provider<IsTutorialJobSeen> isTutorialJobSeenProvider,
      Provider<SetTutorialJobSeen> setTutorialJobSeenProvider,
      Provider<GetPostsJobHighlighted> getPostsJobHighlightedProvider,
      Provider<GetPostsJob> getPostsJobProvider,
      Provider<GetPostsCommunity> getPostsCommunityProvider,
      Provider<GetPostsSafInstant> getPostsSafInstantProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<IsFirstLaunchSeen> isFirstLaunchSeenProvider,
      Provider<SetFirstLaunchSeen> setFirstLaunchSeenProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Providers are read left to right, so if the seventh one, getPostsSafInstantProvider, throws,
    // the first six have already been queried and the last six never are.
    return new JobViewModel(getLangProvider.get(), isTutorialJobSeenProvider.get(), setTutorialJobSeenProvider.get(), getPostsJobHighlightedProvider.get(), getPostsJobProvider.get(), getPostsCommunityProvider.get(), getPostsSafInstantProvider.get(), postLikeProvider.get(), postUnlikeProvider.get(), getStatusConnectionProvider.get(), isFirstLaunchSeenProvider.get(), setFirstLaunchSeenProvider.get(), analyticsFactoryProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory; a null provider is accepted here and
   * only fails when get dereferences it.
   */
  public static JobViewModel_Factory create(Provider<GetLang> getLangProvider,
      Provider<IsTutorialJobSeen> isTutorialJobSeenProvider,
      Provider<SetTutorialJobSeen> setTutorialJobSeenProvider,
      Provider<GetPostsJobHighlighted> getPostsJobHighlightedProvider,
      Provider<GetPostsJob> getPostsJobProvider,
      Provider<GetPostsCommunity> getPostsCommunityProvider,
      Provider<GetPostsSafInstant> getPostsSafInstantProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider,
      Provider<IsFirstLaunchSeen> isFirstLaunchSeenProvider,
      Provider<SetFirstLaunchSeen> setFirstLaunchSeenProvider,
      Provider<AnalyticsFactory> analyticsFactoryProvider) {
    // Equivalent to calling the public constructor; no validation or caching happens here.
    return new JobViewModel_Factory(getLangProvider, isTutorialJobSeenProvider, setTutorialJobSeenProvider, getPostsJobHighlightedProvider, getPostsJobProvider, getPostsCommunityProvider, getPostsSafInstantProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider, isFirstLaunchSeenProvider, setFirstLaunchSeenProvider, analyticsFactoryProvider);
  }

  /**
   * Skips the providers entirely and passes the given values straight through, so any null
   * argument reaches the JobViewModel constructor unchanged.
   */
  public static JobViewModel newJobViewModel(GetLang getLang,
      IsTutorialJobSeen isTutorialJobSeen, SetTutorialJobSeen setTutorialJobSeen,
      GetPostsJobHighlighted getPostsJobHighlighted, GetPostsJob getPostsJob,
      GetPostsCommunity getPostsCommunity, GetPostsSafInstant getPostsSafInstant, PostLike postLike,
      PostUnlike postUnlike, GetStatusConnection getStatusConnection,
      IsFirstLaunchSeen isFirstLaunchSeen, SetFirstLaunchSeen setFirstLaunchSeen,
      AnalyticsFactory analyticsFactory) {
    return new JobViewModel(getLang, isTutorialJobSeen, setTutorialJobSeen, getPostsJobHighlighted, getPostsJob, getPostsCommunity, getPostsSafInstant, postLike, postUnlike, getStatusConnection, isFirstLaunchSeen, setFirstLaunchSeen, analyticsFactory);
  }
}
