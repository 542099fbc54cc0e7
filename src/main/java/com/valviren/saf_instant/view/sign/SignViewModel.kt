/*
 * Lifecycle-scoped view model for the sign screen that disposes its Rx subscriptions when its
 * owner is gone for good.
 */
package com.valviren.saf_instant.view.sign

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SignViewModel @Inject constructor(): ViewModel() {

    private val mCompositeDisposable = CompositeDisposable()


    override fun onCleared() {
        // Disposing also cancels any subscription added later.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
