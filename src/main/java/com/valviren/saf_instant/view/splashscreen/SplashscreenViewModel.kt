/*
 * Owns a CompositeDisposable that onCleared disposes, so subscriptions added to it stop once this
 * splash screen ViewModel is cleared.
 */
package com.valviren.saf_instant.view.splashscreen

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SplashscreenViewModel @Inject constructor() : ViewModel() {

    private var mCompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
