/*
 * Supplies PostUnlike use cases from a PostRepository provider. get() delegates to the static
 * provideInstance, which resolves the provider and constructs the use case. create and
 * newPostUnlike offer a factory and a direct construction path.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PostUnlike_Factory implements Factory<PostUnlike> {
  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * Stores the provider only; resolving it is deferred to each get().
   */
  public PostUnlike_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostUnlike get() {
    return provideInstance(postRepositoryProvider);
  }

  public static PostUnlike provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // A new PostUnlike per call; whether the PostRepository is shared depends on the provider's
    // scope.
    return new PostUnlike(postRepositoryProvider.get());
  }

  public static PostUnlike_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new PostUnlike_Factory(postRepositoryProvider);
  }

  public static PostUnlike newPostUnlike(PostRepository postRepository) {
    return new PostUnlike(postRepository);
  }
}
