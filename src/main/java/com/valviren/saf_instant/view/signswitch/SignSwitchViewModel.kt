/*
 * Owns an RxJava CompositeDisposable and disposes it in onCleared, so subscriptions added to it
 * end with this ViewModel.
 */
package com.valviren.saf_instant.view.signswitch

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SignSwitchViewModel @Inject constructor() : ViewModel() {

    private var mCompositeDisposable = CompositeDisposable()


    override fun onCleared() {
        mCompositeDisposable.dispose()

        super.onCleared()
    }
}
