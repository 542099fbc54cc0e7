/*
 * Turns a PostRepository provider into PostComment use cases. get() delegates to the static
 * provideInstance. create stores a provider in a new factory. newPostComment takes a repository
 * directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh PostComment, built around the repository the provider currently
 * supplies.
 */
public final class PostComment_Factory implements Factory<PostComment> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostComment_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostComment get() {
    return provideInstance(postRepositoryProvider);
  }

  public static PostComment provideInstance(Provider<PostRepository> postRepositoryProvider) {
    return new PostComment(postRepositoryProvider.get());
  }

  public static PostComment_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new PostComment_Factory(postRepositoryProvider);
  }

  /**
   * No provider lookup happens here, so the PostComment uses exactly the repository instance
   * passed in.
   */
  public static PostComment newPostComment(PostRepository postRepository) {
    return new PostComment(postRepository);
  }
}
