/*
 * Holds the state of a post's comment screen. Each public action starts one use-case request,
 * observes it on the main thread, and on success writes the result into a private MutableLiveData
 * that the UI reads through a read-only LiveData. All subscriptions share one CompositeDisposable,
 * which is disposed when the ViewModel is cleared. Failures are logged through Timber and leave
 * the exposed values unchanged, except in report. The token and account requests start during
 * construction. Comments load only when comments is called with a post id.
 */
package com.valviren.saf_instant.view.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Comment
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.DeleteComment
import com.valviren.saf_instant.usecase.GetAccount
import com.valviren.saf_instant.usecase.GetCommentsByPost
import com.valviren.saf_instant.usecase.GetToken
import com.valviren.saf_instant.usecase.PostComment
import com.valviren.saf_instant.usecase.PostLike
import com.valviren.saf_instant.usecase.PostReportComment
import com.valviren.saf_instant.usecase.PostUnlike

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer

import javax.inject.Inject

import timber.log.Timber

class CommentsViewModel @Inject constructor(
    private val getToken: GetToken,
    private val getAccount: GetAccount,
    private val getCommentsByPost: GetCommentsByPost,
    private val postComment: PostComment,
    private val postLike: PostLike,
    private val postUnlike: PostUnlike,
    private val postReportComment: PostReportComment,
    private val deleteComment: DeleteComment
) : ViewModel() {

    /**
     * Declared before the lazy fields so it already exists when their initializers call token()
     * and account() during construction.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private val mAccount: MutableLiveData<Account> by lazy {
        MutableLiveData<Account>().also {
            account()
        }
    }

    /**
     * Reading mAccount here forces its lazy initializer at construction, so the account request
     * starts as soon as the ViewModel is created; the value arrives later on the main thread.
     */
    val account: LiveData<Account> = mAccount

    private val mComments: MutableLiveData<List<Comment>> by lazy {
        MutableLiveData<List<Comment>>().also {
            mutableListOf<Comment>()
        }
    }

    val comments: LiveData<List<Comment>> = mComments

    private val mNewComment: MutableLiveData<Comment> by lazy {
        MutableLiveData<Comment>()
    }

    val newComment: LiveData<Comment> = mNewComment

    private val mIsReported: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            Single.just(false)
        }
    }

    val isReported: LiveData<Boolean> = mIsReported

    private val mIsDeleted: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            Single.just(false)
        }

    }

    val isDeleted: LiveData<Boolean> = mIsDeleted

    private val mToken: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            token()
        }
    }

    /**
     * As with account, this read runs the lazy initializer at construction and starts the token
     * request.
     */
    val token: LiveData<String> = mToken

    fun token() {
        mCompositeDisposable.add(
            getToken.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { token, throwable ->
                    if (throwable != null) {
                        // On error mToken keeps its previous value, which is null if no request
                        // has succeeded yet.
                        Timber.d(throwable)
                    } else {
                        // Joins the token type and the access token with one space; for example,
                        // type "Bearer" and token "abc" give "Bearer abc".
                        mToken.value = "${token.tokenType()} ${token.accessToken()}"
                    }
                })
        )
    }

    fun account() {
        mCompositeDisposable.add(
            getAccount.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { account, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    } else {
                        mAccount.value = account
                    }
                })
        )
    }

    fun comments(id: Int) {

        mCompositeDisposable.add(
            getCommentsByPost.invoke(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { list, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    } else {
                        // Replaces the whole list, so a failed reload leaves the previous list in
                        // place.
                        mComments.value = list
                    }
                })
        )
    }

    fun send(id: Int, message: String) {

        mCompositeDisposable.add(
            postComment.invoke(id, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { comment, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    } else {
                        // Emits only the one created comment, not a refreshed list.
                        mNewComment.value = comment
                    }
                })
        )

    }

    fun report(id: Int) {
        mCompositeDisposable.add(
            postReportComment.invoke(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { b, throwable ->
                    if (throwable != null) {
                        // A failed report is published as false so the UI can react; the other
                        // requests only log their errors.
                        mIsReported.value = false
                        Timber.d(throwable)
                    } else {
                        mIsReported.value = b
                    }
                })
        )
    }

    fun delete(id: Int) {
        mCompositeDisposable.add(
            deleteComment.invoke(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { b, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    } else {
                        // Sets true whatever value the request emitted; only an error leaves the
                        // flag unchanged.
                        mIsDeleted.value = true
                    }
                })
        )
    }

    fun resetIsDelete() {
        // Call after the UI has handled a deletion, so the same deletion is not handled twice.
        mIsDeleted.value = false
    }

    /**
     * Call after the UI has shown a new comment or a report, so a recreated screen does not show
     * it again.
     */
    fun resetNewComment() {
        mNewComment.value = null
    }

    fun resetIsReported() {
        // Clears to null rather than false, so observers must accept null as meaning no result.
        mIsReported.value = null
    }

    fun like(post: Post) {

        // The emitted result is ignored and no LiveData changes; only errors are logged.
        mCompositeDisposable.add(
            postLike.invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { b, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    }
                })
        )
    }

    fun unlike(post: Post) {
        // Works like like(): the result is ignored and errors are only logged.
        mCompositeDisposable.add(
            postUnlike.invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { b, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposing stops pending requests so no callback writes to the LiveData after the
        // ViewModel is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
