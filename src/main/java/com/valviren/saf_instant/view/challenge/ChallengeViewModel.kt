/*
 * Exposes three asynchronous loads to the challenge screen as LiveData: whether the user may take
 * a challenge, the connection status and the first available challenge. Each backing
 * MutableLiveData is a lazy whose initializer starts its load. Each public property reads that
 * lazy at construction, so all three requests begin when the ViewModel is built. Results are
 * delivered on the main thread and written into the backing LiveData. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes.
 */
package com.valviren.saf_instant.view.challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.usecase.CanChallenge
import com.valviren.saf_instant.usecase.GetChallenges
import com.valviren.saf_instant.usecase.GetStatusConnection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

class ChallengeViewModel @Inject constructor(private val getStatusConnection: GetStatusConnection,
                                             private val getChallenges: GetChallenges,
                                             private val canChallenge: CanChallenge) : ViewModel() {

    /**
     * Holds every subscription started below; once onCleared disposes it, any further add disposes
     * the new subscription immediately.
     */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mChallengeEnabled = lazy {
        MutableLiveData<Boolean>().also {
            isChallengeEnable()
        }
    }

    /**
     * Reading value here forces the lazy, so isChallengeEnable runs during construction.
     */
    val challengeEnable: LiveData<Boolean> = mChallengeEnabled.value

    private val mStatusConnection = lazy {
        MutableLiveData<Int>().also {
            statusConnection()
        }
    }

    val statusConnection: LiveData<Int> = mStatusConnection.value

    private val mIsEmptyList = lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Has no initial value and is only ever set to true, when the challenge list comes back empty.
     */
    val isEmptyList: LiveData<Boolean> = mIsEmptyList.value

    private val mChallenge = lazy {
        MutableLiveData<Challenge>().also {
            retrieveChallenge()
        }
    }

    /**
     * récuperation du challenge.
     */
    val challenge: LiveData<Challenge> = mChallenge.value

    fun statusConnection() {
        mCompositeDisposable.add(
                getStatusConnection.invoke()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            mStatusConnection.value?.value = it
                        }
                        )
        )
    }

    fun retrieveChallenge() {
        mCompositeDisposable.add(
                getChallenges.invoke()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ t1, t2 ->
                            if (t2 != null) {
                                Timber.e(t2)
                            } else {
                                // Only the first element is published: a list of three challenges
                                // sets challenge to item 0 and leaves isEmptyList unset.
                                if(t1.isNotEmpty()) {
                                    mChallenge.value?.value = t1[0]
                                } else {
                                    mIsEmptyList.value?.value = true
                                }
                        }
                }
        ))
    }

    fun isChallengeEnable() {
        mCompositeDisposable.add(
                canChallenge.invoke()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { t ->
                            mChallengeEnabled.value?.value = t
                        }
        )
    }

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
