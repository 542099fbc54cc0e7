/*
 * Builds PostViewModel instances for Dagger from providers of four use cases: liking a post,
 * unliking a post, fetching a post and reading the connection status. The providers are stored at
 * construction. get() passes them to the static provideInstance, which resolves all four and calls
 * the constructor. create() is the static entry point for making the factory. newPostViewModel
 * builds the view model from objects that are already resolved, with no providers involved.
 */
package com.valviren.saf_instant.view.post;

import com.valviren.saf_instant.usecase.GetPost;
import com.valviren.saf_instant.usecase.GetStatusConnection;
import com.valviren.saf_instant.usecase.PostLike;
import com.valviren.saf_instant.usecase.PostUnlike;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewModel_Factory implements Factory<PostViewModel> {
  private final Provider<PostLike> postLikeProvider;

  private final Provider<PostUnlike> postUnlikeProvider;

  private final Provider<GetPost> getPostProvider;

  private final Provider<GetStatusConnection> getStatusConnectionProvider;

  public PostViewModel_Factory(Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider, Provider<GetPost> getPostProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    this.postLikeProvider = postLikeProvider;
    this.postUnlikeProvider = postUnlikeProvider;
    this.getPostProvider = getPostProvider;
    this.getStatusConnectionProvider = getStatusConnectionProvider;
  }

  @Override
  public PostViewModel get() {
    // Each call resolves the providers again and constructs a new view model, so no instance is
    // shared between calls.
    return provideInstance(postLikeProvider, postUnlikeProvider, getPostProvider, getStatusConnectionProvider);
  }

  public static PostViewModel provideInstance(Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider, Provider<GetPost> getPostProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    // The arguments are evaluated left to right, so the like, unlike, get-post and
    // connection-status providers are queried in that order. The parameter order of the
    // PostViewModel constructor must match.
    return new PostViewModel(postLikeProvider.get(), postUnlikeProvider.get(), getPostProvider.get(), getStatusConnectionProvider.get());
  }

  public static PostViewModel_Factory create(Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider, Provider<GetPost> getPostProvider,
      Provider<GetStatusConnection> getStatusConnectionProvider) {
    return new PostViewModel_Factory(postLikeProvider, postUnlikeProvider, getPostProvider, getStatusConnectionProvider);
  }

  public static PostViewModel newPostViewModel(PostLike postLike, PostUnlike postUnlike,
      GetPost getPost, GetStatusConnection getStatusConnection) {
    // The arguments go to the constructor exactly as given, with no check for null.
    return new PostViewModel(postLike, postUnlike, getPost, getStatusConnection);
  }
}
