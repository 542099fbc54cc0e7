/*
 * Wraps two use cases for the entry screen and exposes their results as LiveData. Each
 * subscription observes on the main thread, so the LiveData setters run there. Each disposable
 * goes into one CompositeDisposable, which onCleared disposes.
 */
package com.valviren.saf_instant.view.viewentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.usecase.DeleteParticipationChallenge
import com.valviren.saf_instant.usecase.GetStatusConnection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import okhttp3.ResponseBody

class ViewEntryViewModel @Inject constructor(
        private val getStatusConnection: GetStatusConnection,
        private val deleteParticipationChallenge: DeleteParticipationChallenge
) : ViewModel(){

    private var mCompositeDisposable = CompositeDisposable()
    private val mStatusConnection by lazy {
        // Inside apply the call resolves to this view model's statusConnection(), so creating the
        // LiveData starts a status request; the public statusConnection property reads it during
        // construction, so that request starts when the view model is built.
        MutableLiveData<Int>().apply { statusConnection() }
    }
    private val mDeleteResponse: MutableLiveData<ResponseBody> by lazy {
        MutableLiveData<ResponseBody>()
    }
    val statusConnection: LiveData<Int> = mStatusConnection
    val deleteResponse: LiveData<ResponseBody> = mDeleteResponse

    fun statusConnection() {
        val d = getStatusConnection.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Each emission replaces the previous status, and observers receive the latest
                    // value.
                    mStatusConnection.value = it
                })
        // Tracked so a pending request is cancelled in onCleared.
        mCompositeDisposable.add(d)
    }


    fun deleteParticipation(challenge: Challenge) {
        val d = deleteParticipationChallenge(challenge)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1, _ ->
                    // null on error, so the screen restores the delete button
                    mDeleteResponse.value = t1
                }
        mCompositeDisposable.add(d)
    }

    override fun onCleared() {
        // Disposing cancels pending requests so their callbacks no longer write to the LiveData;
        // anything added to a disposed composite is disposed at once.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
