/*
 * Feeds Dagger GetPostsJobHighlighted use cases from a PostRepository provider: get() routes
 * through the static provideInstance, which makes a single provider call and passes the repository
 * to the constructor, and newGetPostsJobHighlighted accepts a repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetPostsJobHighlighted from a PostRepository provider. Each get() constructs a new
 * instance and keeps none between calls.
 */
public final class GetPostsJobHighlighted_Factory implements Factory<GetPostsJobHighlighted> {
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsJobHighlighted_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsJobHighlighted get() {
    return provideInstance(postRepositoryProvider);
  }

  /**
   * Static, so it serves both get() and callers without a factory instance; one provider call per
   * invocation.
   */
  public static GetPostsJobHighlighted provideInstance(
      Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsJobHighlighted(postRepositoryProvider.get());
  }

  public static GetPostsJobHighlighted_Factory create(
      Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsJobHighlighted_Factory(postRepositoryProvider);
  }

  /**
   * Bypasses the provider and uses the repository as given.
   */
  public static GetPostsJobHighlighted newGetPostsJobHighlighted(PostRepository postRepository) {
    return new GetPostsJobHighlighted(postRepository);
  }
}
