/*
 * Gives Dagger GetPostsByWord use cases from a PostRepository provider: get() passes the stored
 * provider to provideInstance, which looks up one repository and constructs the use case, while
 * create wraps a provider and newGetPostsByWord uses a repository directly.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetPostsByWord_Factory implements Factory<GetPostsByWord> {
  /**
   * Final, set once by the constructor.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPostsByWord_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPostsByWord get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetPostsByWord provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Every call constructs a new GetPostsByWord and queries the provider again, so any reuse of
    // the PostRepository comes from the provider.
    return new GetPostsByWord(postRepositoryProvider.get());
  }

  /**
   * Wraps without calling the provider; the first lookup waits for get().
   */
  public static GetPostsByWord_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPostsByWord_Factory(postRepositoryProvider);
  }

  public static GetPostsByWord newGetPostsByWord(PostRepository postRepository) {
    return new GetPostsByWord(postRepository);
  }
}
