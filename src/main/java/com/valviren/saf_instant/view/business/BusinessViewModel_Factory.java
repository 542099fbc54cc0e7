/*
 * Supplies BusinessViewModel instances whose eight use-case dependencies are fetched lazily. The
 * constructor and create() store the providers in final fields. get() passes them to the static
 * provideInstance, which calls every provider once and feeds the results to the view model
 * constructor in a fixed order. newBusinessViewModel is the provider-free route to the same
 * constructor. All three paths spell out the eight parameters by position, so adding, removing or
 * reordering a BusinessViewModel constructor parameter means updating the fields, the constructor,
 * create() and both static builders together.
 */
package com.valviren.saf_instant.view.business;

import com.valviren.saf_instant.usecase.GetLang;
import com.valviren.saf_instant.usecase.GetPostsBusiness;
import com.valviren.saf_instant.usecase.GetPostsBusinessHighlighted;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.IsTutorialBusinessSeen;
import com.valviren.saf_instant.usecase.PostLike;
import com.valviren.saf_instant.usecase.PostUnlike;
import com.valviren.saf_instant.usecase.SetTutorialBusinessSeen;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per BusinessViewModel dependency, eight use cases in total. Each get() builds
 * a new view model without caching it.
 */
public final class BusinessViewModel_Factory implements Factory<BusinessViewModel> {
  /**
   * Every provider has a distinct type, so passing one into the wrong argument slot fails to
   * compile rather than silently wiring the wrong use case.
   */
  private final Provider<GetLang> getLangProvider;

  private final Provider<IsTutorialBusinessSeen> isTutorialBusinessSeenProvider;

  private final Provider<SetTutorialBusinessSeen> setTutorialBusinessSeenProvider;

  private final Provider<GetPostsBusinessHighlighted> getPostsBusinessHighlightedProvider;

  private final Provider<GetPostsBusiness> getPostsBusinessProvider;

  /**
   * Like and unlike are separate use cases with separate providers, so every construction resolves
   * both.
   */
  private final Provider<PostLike> postLikeProvider;

  private final Provider<PostUnlike> postUnlikeProvider;

  /**
   * The connection-status provider comes last, matching its position as the final constructor
   * argument in provideInstance and newBusinessViewModel.
   */
  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  public BusinessViewModel_Factory(Provider<GetLang> getLangProvider,
      Provider<IsTutorialBusinessSeen> isTutorialBusinessSeenProvider,
      Provider<SetTutorialBusinessSeen> setTutorialBusinessSeenProvider,
      Provider<GetPostsBusinessHighlighted> getPostsBusinessHighlightedProvider,
      Provider<GetPostsBusiness> getPostsBusinessProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    // These assignments store the providers unchanged and resolve none of them, so building the
    // factory creates no use case.
    this.getLangProvider = getLangProvider;
    this.isTutorialBusinessSeenProvider = isTutorialBusinessSeenProvider;
    this.setTutorialBusinessSeenProvider = setTutorialBusinessSeenProvider;
    this.getPostsBusinessHighlightedProvider = getPostsBusinessHighlightedProvider;
    this.getPostsBusinessProvider = getPostsBusinessProvider;
    this.postLikeProvider = postLikeProvider;
    this.postUnlikeProvider = postUnlikeProvider;
    this.getStatusConnectionProvider = getStatusConnectionProvider;
  }

  /**
   * Each get() resolves all eight providers, so any reuse has to come from the providers
   * themselves.
   */
  @Override
  public BusinessViewModel get() {
    return provideInstance(getLangProvider, isTutorialBusinessSeenProvider, setTutorialBusinessSeenProvider, getPostsBusinessHighlightedProvider, getPostsBusinessProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider);
  }

  /**
   * Each invocation makes eight provider get() calls. If one throws, the instances already
   * resolved for this call are dropped with the partial argument list, and no view model is
   * returned.
   */
  public static BusinessViewModel provideInstance(Provider<GetLang> getLangProvider,
      Provider<IsTutorialBusinessSeen> isTutorialBusinessSeenProvider,
      Provider<SetTutorialBusinessSeen> setTutorialBusinessSeenProvider,
      Provider<GetPostsBusinessHighlighted> getPostsBusinessHighlightedProvider,
      Provider<GetPostsBusiness> getPostsBusinessProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    // Arguments are evaluated left to right in the order of the BusinessViewModel constructor; the
    // tutorial query comes just before its setter.
    return new BusinessViewModel(getLangProvider.get(), isTutorialBusinessSeenProvider.get(), setTutorialBusinessSeenProvider.get(), getPostsBusinessHighlightedProvider.get(), getPostsBusinessProvider.get(), postLikeProvider.get(), postUnlikeProvider.get(), getStatusConnectionProvider.get());
  }

  /**
   * Wraps the eight providers without resolving any of them.
   */
  public static BusinessViewModel_Factory create(Provider<GetLang> getLangProvider,
      Provider<IsTutorialBusinessSeen> isTutorialBusinessSeenProvider,
      Provider<SetTutorialBusinessSeen> setTutorialBusinessSeenProvider,
      Provider<GetPostsBusinessHighlighted> getPostsBusinessHighlightedProvider,
      Provider<GetPostsBusiness> getPostsBusinessProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    return new BusinessViewModel_Factory(getLangProvider, isTutorialBusinessSeenProvider, setTutorialBusinessSeenProvider, getPostsBusinessHighlightedProvider, getPostsBusinessProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider);
  }

  /**
   * Builds a BusinessViewModel from ready instances, skipping the providers; argument order matches
   * provideInstance.
   */
  public static BusinessViewModel newBusinessViewModel(GetLang getLang,
      IsTutorialBusinessSeen isTutorialBusinessSeen,
      SetTutorialBusinessSeen setTutorialBusinessSeen,
      GetPostsBusinessHighlighted getPostsBusinessHighlighted, GetPostsBusiness getPostsBusiness,
      PostLike postLike, PostUnlike postUnlike, GetStatusConnection getStatusConnection) {
    // There is no null check here; whatever the caller passes goes straight to the constructor.
    return new BusinessViewModel(getLang, isTutorialBusinessSeen, setTutorialBusinessSeen, getPostsBusinessHighlighted, getPostsBusiness, postLike, postUnlike, getStatusConnection);
  }
}
