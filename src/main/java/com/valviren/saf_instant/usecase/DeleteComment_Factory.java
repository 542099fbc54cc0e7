/*
 * Supplies DeleteComment objects backed by a PostRepository obtained from a Provider at request
 * time. create stores the provider, get resolves it through provideInstance, and newDeleteComment
 * takes a repository that is already built.
 */
package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class DeleteComment_Factory implements Factory<DeleteComment> {
  private final Provider<PostRepository> postRepositoryProvider;

  public DeleteComment_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public DeleteComment get() {
    return provideInstance(postRepositoryProvider);
  }

  public static DeleteComment provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Each call builds a new DeleteComment and passes whatever repository the provider hands back
    // straight through.
    return new DeleteComment(postRepositoryProvider.get());
  }

  public static DeleteComment_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new DeleteComment_Factory(postRepositoryProvider);
  }

  public static DeleteComment newDeleteComment(PostRepository postRepository) {
    return new DeleteComment(postRepository);
  }
}
