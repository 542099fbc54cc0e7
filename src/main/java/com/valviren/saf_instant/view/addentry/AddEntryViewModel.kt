/*
 * Backs the add-entry screen by exposing the connection status and the outcome of a video
 * participation submission as LiveData. Each use case result is observed on the main thread and
 * written into a private MutableLiveData, while all subscriptions collect in one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.valviren.saf_instant.view.addentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.PostParticipationChallenge

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import okhttp3.ResponseBody

class AddEntryViewModel @Inject
constructor(private val getStatusConnection: GetStatusConnection, private val postParticipationChallenge: PostParticipationChallenge,
            private val analyticsFactory: AnalyticsFactory): ViewModel(){

    // Declared before the LiveData fields because assigning statusConnection forces the lazy
    // below, which subscribes and adds to this container during construction.
    private var mCompositeDisposable = CompositeDisposable()

    // For status connection
    private val mStatusConnection by lazy {
        MutableLiveData<Int>().also {
            statusConnection()
        }
    }
    val statusConnection: LiveData<Int> = mStatusConnection

    fun statusConnection(){
        val disposableStatusConn = getStatusConnection.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status -> mStatusConnection.value = status }
        mCompositeDisposable.add(disposableStatusConn)
    }

    // Validation videos
    private val mParticipationResponse by lazy {
        MutableLiveData<ResponseBody>()
    }

    private val mErrorSubmission by lazy {
        MutableLiveData<Boolean>()
    }

    val participationResponse: LiveData<ResponseBody> = mParticipationResponse

    val errorSubmission: LiveData<Boolean> = mErrorSubmission

    fun submitParticipation(challenge: Challenge, videoName: String){
        // Logged before the request, so the event counts attempts, including failures.
        analyticsFactory.eventVideoAdd()
        val disposableValidation = postParticipationChallenge.invoke(challenge.id(), videoName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response, error ->
                    if (error == null) mParticipationResponse.value = response else mErrorSubmission.value = true
                }
        mCompositeDisposable.add(disposableValidation)
    }

    // Sets the error flag back to false; nothing else clears it after a failure.
    fun resetSubmission() {
        mErrorSubmission.value = false
    }

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
