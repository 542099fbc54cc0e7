/*
 * Feeds the business screen with connection status, language, highlighted posts, a page of posts,
 * the tutorial flag and like results. Each private MutableLiveData is built lazily, and its lazy
 * block starts the matching use-case request. Each public property below a backing field reads
 * that field in its initializer, so these requests start while the ViewModel is constructed, and
 * page 1 of posts is among them. Every stream is observed on the main thread, so results are
 * written with setValue. All subscriptions go into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.valviren.saf_instant.view.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.GetLang
import com.valviren.saf_instant.usecase.GetPostsBusiness
import com.valviren.saf_instant.usecase.GetPostsBusinessHighlighted
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.IsTutorialBusinessSeen
import com.valviren.saf_instant.usecase.PostLike
import com.valviren.saf_instant.usecase.PostUnlike
import com.valviren.saf_instant.usecase.SetTutorialBusinessSeen

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class BusinessViewModel @Inject constructor(
        private val getLang: GetLang,
        private val isTutorialBusinessSeen: IsTutorialBusinessSeen,
        private val setTutorialBusinessSeen: SetTutorialBusinessSeen,
        private val getPostsBusinessHighlighted: GetPostsBusinessHighlighted,
        private val getPostsBusiness: GetPostsBusiness,
        private val postLike: PostLike,
        private val postUnlike: PostUnlike,
        private val getStatusConnection: GetStatusConnection
) : ViewModel() {

    /**
     * Declared before the lazy fields because their blocks add subscriptions to it during
     * construction.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private val mStatusConnection: MutableLiveData<Int> by lazy {
        val data = MutableLiveData<Int>()
        statusConnection()
        data
    }
    /**
     * Reading mStatusConnection here runs its lazy block, so the status request starts when the
     * ViewModel is built rather than when a view first observes.
     */
    val statusConnection: LiveData<Int> = mStatusConnection

    private val mLang: MutableLiveData<String> by lazy {
        val data = MutableLiveData<String>()
        lang()
        data
    }
    val lang: LiveData<String> = mLang

    private val mPostsForwarded: MutableLiveData<List<Post>> by lazy {
        val data = MutableLiveData<List<Post>>()
        postForwarded()
        data
    }
    val postsForwarded: LiveData<List<Post>> = mPostsForwarded

    /**
     * Must stay above mPosts: posts() reads it when mPosts is first touched, and a field declared
     * later would still read 0.
     */
    private var mPage: Int = 1

    private val mPosts: MutableLiveData<List<Post>> by lazy {
        val data = MutableLiveData<List<Post>>()
        posts()
        data
    }
    private val mPostsIsLoading: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        Single.just(false)
        data
    }
    val posts: LiveData<List<Post>> = mPosts
    /**
     * mPosts is read one line earlier and calls posts(), so by the time this reads mPostsIsLoading
     * it already holds true for the page 1 request.
     */
    val postsIsLoading: LiveData<Boolean> = mPostsIsLoading

    private val mIsLiked: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        Single.just(false)
        data
    }
    /**
     * Exposed as MutableLiveData, so callers can write it too; it holds no value until the first
     * like or unlike result arrives.
     */
    val isLiked: MutableLiveData<Boolean> = mIsLiked

    private val mIsTutorialSeen: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        isTutorial()
        data
    }
    val isTutorialSeen: LiveData<Boolean> = mIsTutorialSeen

    /**
     * Each call subscribes to the status stream again and keeps that subscription until onCleared;
     * the lazy block above makes the first call.
     */
    fun statusConnection() {
        val disposable = getStatusConnection
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mStatusConnection.value = it
                })
        mCompositeDisposable.add(disposable)
    }

    private fun lang() {
        val disposable = getLang
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mLang.value = it
                })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Only the lazy block of mPostsForwarded calls this, so the highlighted posts load once per
     * ViewModel; an error is only logged and the LiveData stays empty.
     */
    private fun postForwarded() {
        val disposable = getPostsBusinessHighlighted
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    if (t2 != null) {
                        Timber.d(t2)
                    } else {
                        mPostsForwarded.value = t1
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * The page advances before the request and steps back if the request fails. mPosts then
     * holds whatever the use case returns for this page; nothing here merges it with earlier
     * pages.
     */
    fun loadMore() {
        mPage++
        posts()
    }

    /**
     * Loading is set true before the request and false first thing in the callback, on success and
     * on failure alike, so a spinner bound to postsIsLoading stops either way.
     */
    fun posts() {
        mPostsIsLoading.value = true
        val disposable = getPostsBusiness
                .invoke(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    mPostsIsLoading.value = false
                    if (t2 != null) {
                        // Example: loadMore moved the page from 3 to 4 and the request failed, so
                        // the page goes back to 3 and the next loadMore asks for 4 again; a failed
                        // first load stays at 1, since maxOf(1, 0) is 1.
                        mPage = maxOf(1, mPage - 1)
                        Timber.d(t2)
                    } else {
                        // In Single's two-argument subscribe the error is null on success, so t1
                        // carries the page; the let only satisfies its nullable type.
                        t1?.let {
                            mPosts.value = t1
                        }
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * A successful like leaves the post object unchanged; the adapters have already flipped it
     * when the like was tapped.
     */
    fun like(post: Post) {
        val disposable = postLike
                .invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    if (t2 != null) {
                        // On failure isLiked is reported false, for unlike as well as like, and
                        // the post, already shown liked, is put back.
                        post.liked(false)
                        mIsLiked.value = false
                        Timber.d(t2)
                    } else {
                        // On success isLiked takes the use case's Boolean as it comes.
                        mIsLiked.value = t1
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    fun unlike(post: Post) {
        val disposable = postUnlike
                .invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    if (t2 != null) {
                        // A failed unlike marks the post liked again, undoing the flip the
                        // adapters made on tap, while isLiked still reports false.
                        post.liked(true)
                        mIsLiked.value = false
                        Timber.d(t2)
                    } else {
                        mIsLiked.value = t1
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    /**
     * The return value of setTutorialBusinessSeen is not used; isTutorial then queries the flag
     * again and writes the result to isTutorialSeen.
     */
    fun setTutorialSeen() {
        setTutorialBusinessSeen.invoke()
        isTutorial()
    }

    /**
     * Called from the lazy block at construction and from setTutorialSeen, and each call adds a
     * new subscription; on error only a log line is written.
     */
    private fun isTutorial() {
        val disposable = isTutorialBusinessSeen
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, t2 ->
                    if (t2 != null) {
                        Timber.d(t2)
                    } else {
                        mIsTutorialSeen.value = t1
                    }
                }
        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Cancels every pending request so no callback writes LiveData after clearing; a disposed
        // CompositeDisposable also disposes anything added to it later.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
