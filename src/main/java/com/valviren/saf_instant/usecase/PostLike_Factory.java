/*
 * Builds PostLike objects from a PostRepository provider under Dagger's Factory interface. get()
 * forwards the stored provider to the static provideInstance, which reads it and calls the
 * PostLike constructor. create() is a static alternative to the public constructor.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PostLike_Factory implements Factory<PostLike> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostLike_Factory(Provider<PostRepository> postRepositoryProvider) {
    // Only keeps the provider; no PostRepository is requested here.
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostLike get() {
    // Nothing is cached, so two calls give two different PostLike instances.
    return provideInstance(postRepositoryProvider);
  }

  public static PostLike provideInstance(Provider<PostRepository> postRepositoryProvider) {
    return new PostLike(postRepositoryProvider.get());
  }

  public static PostLike_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new PostLike_Factory(postRepositoryProvider);
  }

  /**
   * Builds from a repository the caller already has, without touching any provider.
   */
  public static PostLike newPostLike(PostRepository postRepository) {
    return new PostLike(postRepository);
  }
}
