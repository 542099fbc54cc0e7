/*
 * Fetches a challenge's regulation through the GetChallengeRegulation use case and publishes the
 * result as LiveData for the activity. Each call subscribes once and hands the body, or null on
 * error, to observers. Each subscription is kept in a composite that is disposed when the view
 * model is cleared.
 */
package com.valviren.saf_instant.view.reglementation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.usecase.GetChallengeRegulation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import javax.inject.Inject
import okhttp3.ResponseBody
import timber.log.Timber

class ReglementationViewModel @Inject constructor(
        private val getChallengeRegulation: GetChallengeRegulation)
    : ViewModel() {

    //region PROPERTIES

    private val mResponseBody: MutableLiveData<ResponseBody> by lazy { MutableLiveData<ResponseBody>() }

    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    //endregion

    //region GETTERS

    val responseBody: LiveData<ResponseBody> = mResponseBody

    //endregion

    //region BACKEND

    fun challengeRegulation(challengeId: Int) {
        // Results are switched to the main thread because LiveData value assignment must run
        // there.
        val disposable = getChallengeRegulation.invoke(challengeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { responseBody, throwable ->
            if (throwable != null) {
                // Errors are logged, and observers get no body.
                Timber.d(throwable)
                mResponseBody.value = null
            } else {
                mResponseBody.value = responseBody
            }
        })

        // Kept so onCleared can cancel a request that is still running.
        mCompositeDisposable.add(disposable)
    }

    //endregion

    //region LIFECYCLE

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

    //endregion

}
