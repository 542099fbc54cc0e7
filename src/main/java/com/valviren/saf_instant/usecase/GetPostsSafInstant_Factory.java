/*
 * Adapts a PostRepository provider to Dagger's Factory interface for GetPostsSafInstant. get()
 * delegates to the static provideInstance with the stored provider, so both paths build the object
 * the same way.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new GetPostsSafInstant around whatever PostRepository the provider returns.
 */
public final class GetPostsSafInstant_Factory implements Factory<GetPostsSafInstant> {
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsSafInstant_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsSafInstant get() {
    return provideInstance(postRepositoryProvider);
  }

  /**
   * The provider is read exactly once per call. If it throws, this call throws before any
   * GetPostsSafInstant is constructed.
   */
  public static GetPostsSafInstant provideInstance(
      Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsSafInstant(postRepositoryProvider.get());
  }

  public static GetPostsSafInstant_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsSafInstant_Factory(postRepositoryProvider);
  }

  /**
   * Skips the provider when the caller already has a repository.
   */
  public static GetPostsSafInstant newGetPostsSafInstant(PostRepository postRepository) {
    return new GetPostsSafInstant(postRepository);
  }
}
