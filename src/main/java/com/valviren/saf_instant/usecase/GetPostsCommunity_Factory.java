/*
 * Converts a PostRepository provider into GetPostsCommunity use cases; get() delegates to the
 * static provideInstance, so instance and static callers build the same way, and
 * newGetPostsCommunity builds from a repository already in hand.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetPostsCommunity_Factory implements Factory<GetPostsCommunity> {
  /**
   * Kept for the factory's lifetime and consulted on each get().
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsCommunity_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsCommunity get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetPostsCommunity provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Each call creates a new GetPostsCommunity and queries the provider again; repository reuse is
    // decided by the provider.
    return new GetPostsCommunity(postRepositoryProvider.get());
  }

  /**
   * Creating the factory resolves nothing; a failing provider surfaces on the first get().
   */
  public static GetPostsCommunity_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsCommunity_Factory(postRepositoryProvider);
  }

  public static GetPostsCommunity newGetPostsCommunity(PostRepository postRepository) {
    return new GetPostsCommunity(postRepository);
  }
}
