/*
 * Runs the search screen's use cases and publishes their results as LiveData for the activity.
 * Each public method subscribes to one use case and moves the result to the main thread. It then
 * writes the result into posts, statusConnection or isLiked and keeps the subscription in a single
 * CompositeDisposable that onCleared disposes. Errors are logged and turned into values: an empty
 * post list for a search, or false for a like or unlike.
 */
package com.valviren.saf_instant.view.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.GetPostsByWord
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.PostLike
import com.valviren.saf_instant.usecase.PostUnlike

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class SearchViewModel @Inject
constructor(private val getPostsByWord: GetPostsByWord,
            private val postLike: PostLike,
            private val postUnlike: PostUnlike,
            private val getStatusConnection: GetStatusConnection) : ViewModel() {

    // Holds every subscription made below so onCleared can cancel those still pending; anything
    // added after disposal is disposed at once.
    private var mCompositeDisposable = CompositeDisposable()

    // Creating the live data also starts fetching the connection status
    private val mStatusConnection: MutableLiveData<Int> by lazy { MutableLiveData<Int>().also {
        statusConnection()
    } }
    val statusConnection: LiveData<Int> = mStatusConnection

    private val mIsLiked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().also {
        Single.just(false)
    } }
    val isLiked: MutableLiveData<Boolean> = mIsLiked

    private val mPosts: MutableLiveData<List<Post>> by lazy { MutableLiveData<List<Post>>().also {
        ArrayList<Post>()
    } }
    // posts has no value until the first search completes.
    val posts: LiveData<List<Post>> = mPosts

    // Each call adds a new subscription, and each one writes its result to statusConnection.
    fun statusConnection() {
        val disposable = getStatusConnection.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // LiveData.value must be set on the main thread, hence the observeOn above;
                    // the same holds in the other methods.
                    mStatusConnection.value = it
                })
        mCompositeDisposable.add(disposable)
    }

    fun like(post: Post) {
        val disposable = postLike.invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { liked: Boolean? , throwable: Throwable? ->
                    if (throwable != null) {
                        // A failed like reports false, so false means either "not liked" or
                        // "request failed". The post, already shown liked, is put back.
                        post.liked(false)
                        mIsLiked.value = false
                        Timber.d(throwable)
                    } else {
                        // On success the use case's result is passed on unchanged.
                        mIsLiked.value = liked
                    }

                }
        mCompositeDisposable.add(disposable)
    }

    fun unlike(post: Post) {
        val disposable = postUnlike.invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { liked: Boolean? , throwable: Throwable? ->
                    if (throwable != null) {
                        // A failed unlike also reports false, the same as a successful unlike;
                        // the post is shown liked again.
                        post.liked(true)
                        mIsLiked.value = false
                        Timber.d(throwable)
                    } else {
                        mIsLiked.value = liked
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    // On error the list is emptied, so the activity shows the no-result or description text
    // instead of earlier results; for example, a failed search for "cat" shows the no-result text.
    fun postsByWords(word: String) {
        val disposable = getPostsByWord.invoke(word)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: List<Post>?, throwable: Throwable? ->
                    if (throwable != null) {
                        Timber.d(throwable)
                        mPosts.value = ArrayList()
                    } else {
                        mPosts.value = response
                    }
                }
        mCompositeDisposable.add(disposable)
    }


    override fun onCleared() {
        // Disposing first stops pending callbacks from writing to LiveData after the view model is
        // cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
