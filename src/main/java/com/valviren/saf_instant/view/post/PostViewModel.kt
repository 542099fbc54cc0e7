/*
 * Serves one post, the connection status and like/unlike actions to a view through LiveData. Each
 * use case's Rx result is observed on the main thread, and every subscription goes into one
 * CompositeDisposable that onCleared disposes. Building the public LiveData fields reads mPost and
 * mStatusConnection, so both lazy blocks run during construction and the status subscription
 * starts at once, while a post loads only after postWithContent is called.
 */
package com.valviren.saf_instant.view.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.GetPost
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.PostLike
import com.valviren.saf_instant.usecase.PostUnlike

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class PostViewModel @Inject constructor(
    private var postLike: PostLike,
    private var postUnlike: PostUnlike,
    private val getPost: GetPost,
    private val getStatusConnection: GetStatusConnection
): ViewModel() {

    /**
     * All subscriptions share this; once onCleared disposes it, any disposable added later is
     * disposed immediately.
     */
    private var mCompositeDisposable = CompositeDisposable()
    private val mPost: MutableLiveData<Post> by lazy {
        return@lazy MutableLiveData<Post>()
    }
    val post: LiveData<Post> = mPost

    // Built eagerly, so the connection status subscription starts with the view model
    private val mStatusConnection: MutableLiveData<Int> by lazy {
        return@lazy MutableLiveData<Int>().also {
            statusConnection()
        }
    }
    val statusConnection: LiveData<Int> = mStatusConnection



    fun postWithContent(post: Post) {

        // Loads the post by its id rather than showing the passed object; on error, post keeps its
        // previous value.
        val disposable = getPost(post.id())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { post ,throwable ->

                if (throwable == null) {
                    mPost.value = post
                }

            }
        mCompositeDisposable.add(disposable)

    }


    fun statusConnection() {
        val disposable = getStatusConnection()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                mStatusConnection.value = state

            }
        mCompositeDisposable.add(disposable)
    }

    fun like(post: Post) {
        // Only failures are observed here: they are logged at debug level, and post is not updated
        // with the outcome.
        val disposable = postLike(post)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { b, t ->
                if (t != null) {
                    Timber.d(t)
                }

            }
        mCompositeDisposable.add(disposable)
    }

    fun unlike(post: Post) {
        // As with like, the result is ignored and post is not refreshed, so observers see no
        // change from an unlike.
        val disposable = postUnlike(post)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { b, t ->
                if (t != null) {
                    Timber.d(t)
                }

            }
        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {

        // Stops pending callbacks so none of them writes to the LiveData after the view model is
        // cleared.
        mCompositeDisposable.dispose()


        super.onCleared()


    }
}
