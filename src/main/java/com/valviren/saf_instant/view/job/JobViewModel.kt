/*
 * Exposes a job feed screen's data as LiveData, filled from injected use cases whose single
 * results are observed on the main thread. Each LiveData is created lazily, but its public
 * property reads it while the object is built, so every load starts at construction. The post feed
 * keeps a page number and a filter: filter calls restart at page 1, loadMore advances the page,
 * and posts() keeps one request in flight whose result goes through sendList. Every subscription
 * is held in one CompositeDisposable that onCleared disposes.
 */
package com.valviren.saf_instant.view.job

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.component.constants.POST_FILTER
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.GetLang
import com.valviren.saf_instant.usecase.GetPostsCommunity
import com.valviren.saf_instant.usecase.GetPostsJob
import com.valviren.saf_instant.usecase.GetPostsJobHighlighted
import com.valviren.saf_instant.usecase.GetPostsSafInstant
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.IsFirstLaunchSeen
import com.valviren.saf_instant.usecase.IsTutorialJobSeen
import com.valviren.saf_instant.usecase.PostLike
import com.valviren.saf_instant.usecase.PostUnlike
import com.valviren.saf_instant.usecase.SetFirstLaunchSeen
import com.valviren.saf_instant.usecase.SetTutorialJobSeen

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class JobViewModel @Inject constructor(
        private val getLang: GetLang,
        private val isTutorialJobSeen: IsTutorialJobSeen,
        private val setTutorialJobSeen: SetTutorialJobSeen,
        private val getPostsJobHighlighted: GetPostsJobHighlighted,
        private val getPostsJob: GetPostsJob,
        private val getPostsCommunity: GetPostsCommunity,
        private val getPostsSafInstant: GetPostsSafInstant,
        private val postLike: PostLike,
        private val postUnlike: PostUnlike,
        private val getStatusConnection: GetStatusConnection,
        private val isFirstLaunchSeen: IsFirstLaunchSeen,
        private val setFirstLaunchSeen: SetFirstLaunchSeen,
        private var analyticsFactory: AnalyticsFactory) : ViewModel() {

    /**
     * Owns every subscription, mPostsRequest included, so onCleared can cancel them all with one
     * call.
     */
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    // Each lazy holder starts its loading as soon as the public property below reads it
    private val mStatusConnection by lazy {
        // mCompositeDisposable is declared above this, so it already exists when
        // statusConnection() runs during construction.
        MutableLiveData<Int>().also { statusConnection() }
    }
    val statusConnection: LiveData<Int> = mStatusConnection

    fun statusConnection() {
        mCompositeDisposable.add(getStatusConnection.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The result arrives on the main thread, so setting value directly is allowed
                    // here.
                    mStatusConnection.value = it
                }))
    }

    private val mLang by lazy {
        MutableLiveData<String>().also { lang() }
    }
    val lang: LiveData<String> = mLang

    private fun lang() {
        mCompositeDisposable.add(getLang.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mLang.value = it
                }))
    }

    private val mPostsForwarded by lazy {
        MutableLiveData<List<Post>?>().also { postForwarded() }
    }
    val postsForwarded: LiveData<List<Post>?> = mPostsForwarded

    fun postForwarded() {
        mCompositeDisposable.add(getPostsJobHighlighted.invoke()
                .observeOn(AndroidSchedulers.mainThread()).subscribe { list, throwable ->
                    if (throwable != null) {
                        // Errors are only logged, and postsForwarded keeps its last value.
                        Timber.d(throwable)
                    } else {
                        // A successful but null list is stored as it is, so observers of
                        // postsForwarded must accept null.
                        mPostsForwarded.value = list

                    }
                }
        )
    }

    /**
     * This is the page sent to the post use cases. It starts at 1 and sendList never lets it fall
     * below 1.
     */
    private var mPage: Int = 1
    /**
     * Chooses which use case posts() calls. JOB, and any value without its own branch, goes to
     * getPostsJob.
     */
    private var mCurrentFilter: POST_FILTER = POST_FILTER.JOB
    // Holds the page request in flight; a new one cancels it, so an older answer never lands last.
    private val mPostsRequest = SerialDisposable().also { mCompositeDisposable.add(it) }
    /**
     * Reading mPosts at construction calls posts(), which needs mPage, mCurrentFilter,
     * mPostsRequest and mPostsIsLoading. Those must stay declared above the public posts property.
     */
    private val mPosts by lazy {
        MutableLiveData<List<Post>>().also { posts() }
    }
    private val mPostsIsLoading by lazy {
        MutableLiveData<Boolean>().also { Single.just(false) }
    }
    val posts: LiveData<List<Post>> = mPosts
    val postsIsLoading: LiveData<Boolean> = mPostsIsLoading

    private val mIsLiked by lazy {
        MutableLiveData<Boolean>().also { Single.just(false) }
    }
    val isLiked: MutableLiveData<Boolean> = mIsLiked

    private val mIsTutorialSeen by lazy {
        MutableLiveData<Boolean>().also { isTutorial() }
    }
    val isTutorialSeen: LiveData<Boolean> = mIsTutorialSeen

    private val mIsFirstLaunchShow by lazy {
        MutableLiveData<Boolean>().also { isFirstLaunch() }
    }
    val isFirstLaunchShow: LiveData<Boolean> = mIsFirstLaunchShow

    /**
     * Resetting the page before posts() makes the new filter start from its first page. Any
     * request still running for the old filter is dropped by mPostsRequest.
     */
    fun filterAll() {
        mPage = 1
        mCurrentFilter = POST_FILTER.JOB
        posts()
    }

    fun filterCommunity() {
        mPage = 1
        mCurrentFilter = POST_FILTER.COMMUNITY
        posts()
    }

    fun filterSafInstant() {
        mPage = 1
        mCurrentFilter = POST_FILTER.SAFINSTANT
        posts()
    }

    /**
     * The next page's list replaces mPosts rather than being appended to it. A failed page is
     * asked again by the next call.
     */
    fun loadMore() {
        mPage += 1
        posts()
    }

    /**
     * Marks the feed as loading, then starts the request for the current filter and page. Each
     * outcome lands in sendList on the main thread.
     */
    private fun posts() {
        mPostsIsLoading.value = true

        when (mCurrentFilter) {
            POST_FILTER.COMMUNITY ->
                mPostsRequest.set(getPostsCommunity.invoke(mPage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::sendList))
            POST_FILTER.SAFINSTANT ->
                mPostsRequest.set(getPostsSafInstant.invoke(mPage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::sendList))
            else ->
                mPostsRequest.set(getPostsJob.invoke(mPage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::sendList))
        }
    }

    /**
     * Receives both the list and the error of a post request, and ends loading in either case.
     */
    private fun sendList(list: List<Post>?, error: Throwable?) {
        mPostsIsLoading.value = false
        if (error != null) {
            // Undoes the page step of the failed request. At page 3 a failure sets 2, so the next
            // loadMore asks for 3 again; at page 1 the page stays 1.
            mPage = maxOf(1, mPage - 1)
            Timber.d(error)
        } else {
            // A null list leaves the posts already shown unchanged.
            if (list != null) {
                mPosts.value = list
            }
        }
    }

    /**
     * A failure reports false and puts the post, already shown liked, back; analytics records the
     * like only on success.
     */
    fun like(post: Post) {
        mCompositeDisposable.add(postLike.invoke(post)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value: Boolean?, error: Throwable? ->
                    if (error != null) {
                        post.liked(false)
                        mIsLiked.value = false
                        Timber.d(error)
                    } else {
                        analyticsFactory.eventLike(post.title())
                        mIsLiked.value = value
                    }
                }
        )
    }

    /**
     * As with like(), a failure reports false; the post is shown liked again.
     */
    fun unlike(post: Post) {
        mCompositeDisposable.add(postUnlike.invoke(post).observeOn(AndroidSchedulers.mainThread())
                .subscribe { value: Boolean?, error: Throwable? ->
                    if (error != null) {
                        post.liked(true)
                        mIsLiked.value = false
                        Timber.d(error)
                    } else {
                        mIsLiked.value = value
                    }
                })
    }

    /**
     * Stores the flag, then reads it back so that isTutorialSeen receives the stored value.
     */
    fun setTutorialSeen() {
        setTutorialJobSeen.invoke()
        isTutorial()
    }

    private fun isTutorial() {
        mCompositeDisposable.add(isTutorialJobSeen.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value: Boolean?, error: Throwable? ->
                    if (error != null) {
                        Timber.d(error)
                    } else {
                        // On error, isTutorialSeen keeps its previous value.
                        mIsTutorialSeen.value = value
                    }
                })
    }

    /**
     * Uses the same write-then-read order as setTutorialSeen, but for isFirstLaunchShow.
     */
    fun setFirstLaunchShow() {
        setFirstLaunchSeen.invoke()
        isFirstLaunch()
    }

    private fun isFirstLaunch() {
        mCompositeDisposable.add(isFirstLaunchSeen.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mIsFirstLaunchShow.value = it
                    // The analytics event fires on every read of the flag, including the read at
                    // construction and the re-read after setFirstLaunchShow.
                    analyticsFactory.eventHomePopinDemarrer()
                }))
    }

    override fun onCleared() {
        // Disposing the composite also disposes mPostsRequest, so no result can reach the LiveData
        // after the ViewModel is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
