package com.valviren.saf_instant.usecase;

import com.valviren.saf_instant.repository.post.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class PostReportComment_Factory implements Factory<PostReportComment> {
  private final Provider<PostRepository> postRepositoryProvider;

  public PostReportComment_Factory(Provider<PostRepository> postRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostReportComment get() {
    return provideInstance(postRepositoryProvider);
  }

  public static PostReportComment provideInstance(Provider<PostRepository> postRepositoryProvider) {
    // Asks the provider once per call and passes the result straight to the PostReportComment
    // constructor.
    return new PostReportComment(postRepositoryProvider.get());
  }

  public static PostReportComment_Factory create(Provider<PostRepository> postRepositoryProvider) {
    return new PostReportComment_Factory(postRepositoryProvider);
  }

  /**
   * For callers that already hold a PostRepository; no provider is involved.
   */
  public static PostReportComment newPostReportComment(PostRepository postRepository) {
    return new PostReportComment(postRepository);
  }
}
