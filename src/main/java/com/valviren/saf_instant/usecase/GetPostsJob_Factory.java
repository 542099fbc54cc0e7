/*
 * Creates GetPostsJob use cases from a PostRepository provider; get() delegates to provideInstance
 * for one lookup and one construction, create wraps a provider without resolving it, and
 * newGetPostsJob builds from a repository supplied by the caller.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh GetPostsJob, built around the repository the provider currently
 * supplies.
 */
public final class GetPostsJob_Factory implements Factory<GetPostsJob> {
  /**
   * Final, so the factory never switches providers.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsJob_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsJob get() {
    return provideInstance(postRepositoryProvider);
  }

  /**
   * One provider call per invocation; whether repeated calls share a repository depends on the
   * provider.
   */
  public static GetPostsJob provideInstance(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsJob(postRepositoryProvider.get());
  }

  public static GetPostsJob_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsJob_Factory(postRepositoryProvider);
  }

  public static GetPostsJob newGetPostsJob(PostRepository postRepository) {
    return new GetPostsJob(postRepository);
  }
}
