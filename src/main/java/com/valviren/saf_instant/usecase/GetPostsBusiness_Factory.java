/*
 * Builds GetPostsBusiness use cases for Dagger from a PostRepository provider; get() and the
 * static provideInstance share one path, a single provider call followed by the constructor, and
 * newGetPostsBusiness takes an existing repository instead.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetPostsBusiness_Factory implements Factory<GetPostsBusiness> {
  /**
   * Read only inside get(), never when the factory is made.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsBusiness_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsBusiness get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetPostsBusiness provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Each call returns a new GetPostsBusiness and asks the provider for a PostRepository again.
    return new GetPostsBusiness(postRepositoryProvider.get());
  }

  public static GetPostsBusiness_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsBusiness_Factory(postRepositoryProvider);
  }

  /**
   * No provider involved; the repository is passed straight through.
   */
  public static GetPostsBusiness newGetPostsBusiness(PostRepository postRepository) {
    return new GetPostsBusiness(postRepository);
  }
}
