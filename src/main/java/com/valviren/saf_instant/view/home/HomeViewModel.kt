/*
 * Gives HomeActivity the connection status, the challenge permissions and a post lookup as
 * LiveData, each filled from an injected use case. Each request method subscribes to its use
 * case's stream and delivers values on the main thread into a private MutableLiveData. It then
 * adds the subscription to one CompositeDisposable, which onCleared disposes. The three status
 * values can be requested again at any time by calling their methods.
 */
package com.valviren.saf_instant.view.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.usecase.CanChallenge
import com.valviren.saf_instant.usecase.CanShowChallengeFeature
import com.valviren.saf_instant.usecase.GetPost
import com.valviren.saf_instant.usecase.GetStatusConnection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HomeViewModel @Inject constructor(var getStatusConnection: GetStatusConnection, var canChallenge: CanChallenge, private val canShowChallengeFeature: CanShowChallengeFeature, var getPost: GetPost) : ViewModel() {

    private var mCompositeDisposable = CompositeDisposable()

    /**
     * challengeEnable's initializer reads this value, so the lazy block runs during construction
     * and the first request starts as soon as the view model exists. The same holds for the
     * feature flag and the connection status.
     */
    private val mChallengeEnabled : MutableLiveData<Boolean> by lazy {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        isChallengeEnable()
        data
    }

    val challengeEnable : LiveData<Boolean> = mChallengeEnabled

    private val mCanShowChallengeFeature : MutableLiveData<Boolean> by lazy {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        isShowChallengeFeature()
        data
    }

    val showChallengeFeature : LiveData<Boolean> = mCanShowChallengeFeature

    private val mStatusConnection : MutableLiveData<Int> by lazy {
        val data: MutableLiveData<Int> = MutableLiveData()
        statusConnection()
        data
    }

    val statusConnection : LiveData<Int> = mStatusConnection

    /**
     * Unlike the other values, nothing is requested until findPost is called.
     */
    private val mPost : MutableLiveData<Post> by lazy {
        MutableLiveData<Post>()
    }

    val post : LiveData<Post> = mPost

    fun isChallengeEnable() {
        canChallenge.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Setting value rather than posting it works only because observeOn moved delivery
                // to the main thread.
                mChallengeEnabled.value = it
            }).let {
                mCompositeDisposable.add(it)
            }
    }

    fun isShowChallengeFeature() {
        canShowChallengeFeature.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mCanShowChallengeFeature.value = it
            }).let {
                mCompositeDisposable.add(it)
            }
    }

    fun statusConnection() {
        getStatusConnection.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mStatusConnection.value = it
            }).let {
                mCompositeDisposable.add(it)
            }
    }

    fun findPost(postId: Int) {
        getPost.invoke(postId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                mPost.value = it
            }).let {
                mCompositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        // Disposing stops pending requests, so no value is written after the view model is
        // cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
