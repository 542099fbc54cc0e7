/*
 * Supplies CommentsViewModel objects through Dagger's Factory interface. The factory keeps eight
 * providers in final fields, and get() passes them to the static provideInstance, which pulls one
 * value from each and calls the view model constructor. create() builds the factory from the same
 * providers without resolving any of them. newCommentsViewModel skips providers and constructs
 * from use cases the caller already holds.
 */
package com.valviren.saf_instant.view.comments;

import com.valviren.saf_instant.usecase.DeleteComment;
import com.valviren.saf_instant.usecase.GetAccount;
import com.valviren.saf_instant.usecase.GetCommentsByPost;
import com.valviren.saf_instant.usecase.GetToken;
import com.valviren.saf_instant.usecase.PostComment;
import com.valviren.saf_instant.usecase.PostLike;
import com.valviren.saf_instant.usecase.PostReportComment;
import com.valviren.saf_instant.usecase.PostUnlike;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommentsViewModel from eight use-case providers covering the token, the account, the
 * comments and the likes. Each get() constructs a new view model.
 */
public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  /**
   * Holds the provider rather than a resolved GetToken, so every get() on this factory asks it
   * again.
   */
  private final Provider<GetToken> getTokenProvider;

  private final Provider<GetAccount> getAccountProvider;

  private final Provider<GetCommentsByPost> getCommentsByPostProvider;

  /**
   * Posting and reporting a comment use separate providers, so provideInstance resolves each on
   * its own.
   */
  private final Provider<PostComment> postCommentProvider;

  private final Provider<PostLike> postLikeProvider;

  private final Provider<PostUnlike> postUnlikeProvider;

  private final Provider<PostReportComment> postReportCommentProvider;

  private final Provider<DeleteComment> deleteCommentProvider;

  /**
   * Stores the providers without calling any of them. A null provider is not checked here and
   * fails with a NullPointerException only when get() dereferences it.
   */
  public CommentsViewModel_Factory(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider,
      Provider<GetCommentsByPost> getCommentsByPostProvider,
      Provider<PostComment> postCommentProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<PostReportComment> postReportCommentProvider,
      Provider<DeleteComment> deleteCommentProvider) {
    this.getTokenProvider = getTokenProvider;
    this.getAccountProvider = getAccountProvider;
    this.getCommentsByPostProvider = getCommentsByPostProvider;
    this.postCommentProvider = postCommentProvider;
    this.postLikeProvider = postLikeProvider;
    this.postUnlikeProvider = postUnlikeProvider;
    this.postReportCommentProvider = postReportCommentProvider;
    this.deleteCommentProvider = deleteCommentProvider;
  }

  /**
   * Implements the Factory contract by delegating to provideInstance with this instance's
   * providers, so the instance and static paths build view models the same way.
   */
  @Override
  public CommentsViewModel get() {
    return provideInstance(getTokenProvider, getAccountProvider, getCommentsByPostProvider, postCommentProvider, postLikeProvider, postUnlikeProvider, postReportCommentProvider, deleteCommentProvider);
  }

  /**
   * Providers are resolved left to right in the order the CommentsViewModel constructor declares
   * its parameters, so any reordering here must follow that constructor.
   */
  public static CommentsViewModel provideInstance(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider,
      Provider<GetCommentsByPost> getCommentsByPostProvider,
      Provider<PostComment> postCommentProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<PostReportComment> postReportCommentProvider,
      Provider<DeleteComment> deleteCommentProvider) {
    // The eight types all differ, so a swapped argument fails to compile instead of silently
    // miswiring.
    return new CommentsViewModel(getTokenProvider.get(), getAccountProvider.get(), getCommentsByPostProvider.get(), postCommentProvider.get(), postLikeProvider.get(), postUnlikeProvider.get(), postReportCommentProvider.get(), deleteCommentProvider.get());
  }

  /**
   * Static equivalent of the constructor that resolves nothing until get() is called.
   */
  public static CommentsViewModel_Factory create(Provider<GetToken> getTokenProvider,
      Provider<GetAccount> getAccountProvider,
      Provider<GetCommentsByPost> getCommentsByPostProvider,
      Provider<PostComment> postCommentProvider, Provider<PostLike> postLikeProvider,
      Provider<PostUnlike> postUnlikeProvider,
      Provider<PostReportComment> postReportCommentProvider,
      Provider<DeleteComment> deleteCommentProvider) {
    return new CommentsViewModel_Factory(getTokenProvider, getAccountProvider, getCommentsByPostProvider, postCommentProvider, postLikeProvider, postUnlikeProvider, postReportCommentProvider, deleteCommentProvider);
  }

  /**
   * Direct path for callers that already hold the eight use cases.
   */
  public static CommentsViewModel newCommentsViewModel(GetToken getToken, GetAccount getAccount,
      GetCommentsByPost getCommentsByPost, PostComment postComment, PostLike postLike,
      PostUnlike postUnlike, PostReportComment postReportComment, DeleteComment deleteComment) {
    // Passes the arguments straight to the constructor in the same order provideInstance uses, so
    // both must change together if the CommentsViewModel constructor changes.
    return new CommentsViewModel(getToken, getAccount, getCommentsByPost, postComment, postLike, postUnlike, postReportComment, deleteComment);
  }
}
