/*
 * Bridges a PostRepository provider to GetCommentsByPost: each get() goes through provideInstance,
 * so the factory and static callers share one construction path, and newGetCommentsByPost builds
 * directly from a repository the caller already has.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class GetCommentsByPost_Factory implements Factory<GetCommentsByPost> {
  /**
   * Not read until get(), so creating the factory resolves nothing.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  public GetCommentsByPost_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public GetCommentsByPost get() {
    return provideInstance(postRepositoryProvider);
  }

  public static GetCommentsByPost provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Each call creates a new GetCommentsByPost and queries the provider again; repository reuse is
    // decided by the provider.
    return new GetCommentsByPost(postRepositoryProvider.get());
  }

  public static GetCommentsByPost_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new GetCommentsByPost_Factory(postRepositoryProvider);
  }

  /**
   * Takes the repository as given, with no provider lookup.
   */
  public static GetCommentsByPost newGetCommentsByPost(PostRepository postRepository) {
    return new GetCommentsByPost(postRepository);
  }
}
