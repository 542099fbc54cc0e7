/*
 * Produces GetPostsBusinessHighlighted use cases from a PostRepository provider, with get()
 * forwarding to provideInstance for the single lookup and construction. create wraps a provider
 * without touching it, and newGetPostsBusinessHighlighted builds from a repository the caller
 * already holds, with no lookup.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetPostsBusinessHighlighted_Factory implements Factory<GetPostsBusinessHighlighted> {
  /**
   * Final; every get() on this factory draws from the same provider.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsBusinessHighlighted_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsBusinessHighlighted get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetPostsBusinessHighlighted provideInstance(
      Provider<PostRepository> postRepositoryProvider) {
    // A new GetPostsBusinessHighlighted per call; whether the PostRepository is shared depends on
    // the provider's scope.
    return new GetPostsBusinessHighlighted(postRepositoryProvider.get());
  }

  /**
   * Nothing is resolved here, so provider failures appear on the first get().
   */
  public static GetPostsBusinessHighlighted_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsBusinessHighlighted_Factory(postRepositoryProvider);
  }

  public static GetPostsBusinessHighlighted newGetPostsBusinessHighlighted(
      PostRepository postRepository) {
    return new GetPostsBusinessHighlighted(postRepository);
  }
}
