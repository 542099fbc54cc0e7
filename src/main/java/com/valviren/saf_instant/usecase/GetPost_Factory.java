package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetPost_Factory implements Factory<GetPost> {
  private final Provider<PostRepository> postRepositoryProvider;

  public GetPost_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetPost get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetPost provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Asks the provider once per call and passes the result straight to the GetPost constructor.
    return new GetPost(postRepositoryProvider.get());
  }

  public static GetPost_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetPost_Factory(postRepositoryProvider);
  }

  /**
   * For callers that already hold a PostRepository; no provider is involved.
   */
  public static GetPost newGetPost(PostRepository postRepository) {
    return new GetPost(postRepository);
  }
}
