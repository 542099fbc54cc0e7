/*
 * Creates SearchViewModel objects through Dagger's Factory interface. The factory keeps four
 * providers, get() hands them to provideInstance, and provideInstance resolves them into the view
 * model constructor. create() wraps the providers without resolving them, and newSearchViewModel
 * takes use cases that are already resolved.
 */
package com.valviren.saf_instant.view.search;

import com.valviren.saf_instant.usecase.GetPostsByWord;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.PostLike;
import com.valviren.saf_instant.usecase.PostUnlike;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SearchViewModel from four use-case providers. Each get() constructs a new view model and
 * pulls a value from every provider.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Only stored here; GetPostsByWord is first requested when get() or provideInstance runs.
   */
  private final Provider<GetPostsByWord> getPostsByWordProvider;

  private final Provider<PostLike> postLikeProvider;

  private final Provider<PostUnlike> postUnlikeProvider;

  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  /**
   * Assigns the four providers in constructor-parameter order. None is called, so a null provider
   * surfaces only as a NullPointerException from get().
   */
  public SearchViewModel_Factory(Provider<GetPostsByWord> getPostsByWordProvider,
      Provider<PostLike> postLikeProvider, Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    this.getPostsByWordProvider = getPostsByWordProvider;
    this.postLikeProvider = postLikeProvider;
    this.postUnlikeProvider = postUnlikeProvider;
    this.getStatusConnectionProvider = getStatusConnectionProvider;
  }

  /**
   * Delegates to the static provideInstance, so instance and static construction share one code
   * path.
   */
  @Override
  public SearchViewModel get() {
    return provideInstance(getPostsByWordProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider);
  }

  public static SearchViewModel provideInstance(Provider<GetPostsByWord> getPostsByWordProvider,
      Provider<PostLike> postLikeProvider, Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    // Order follows the SearchViewModel constructor: search by word, like, unlike, connection
    // status.
    return new SearchViewModel(getPostsByWordProvider.get(), postLikeProvider.get(), postUnlikeProvider.get(), getStatusConnectionProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same parameter order.
   */
  public static SearchViewModel_Factory create(Provider<GetPostsByWord> getPostsByWordProvider,
      Provider<PostLike> postLikeProvider, Provider<PostUnlike> postUnlikeProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    return new SearchViewModel_Factory(getPostsByWordProvider, postLikeProvider, postUnlikeProvider, getStatusConnectionProvider);
  }

  /**
   * Direct construction for callers that already hold the four use cases.
   */
  public static SearchViewModel newSearchViewModel(GetPostsByWord getPostsByWord, PostLike postLike,
      PostUnlike postUnlike, GetStatusConnection getStatusConnection) {
    // Keeps the argument order of provideInstance, so a change to the SearchViewModel constructor
    // must be made in both places.
    return new SearchViewModel(getPostsByWord, postLike, postUnlike, getStatusConnection);
  }
}
