/*
 * Fetches the avatar list and an auth token through use cases and exposes each as LiveData,
 * delivered on the main thread. The public properties are initialised from lazy backing fields, so
 * both requests start as soon as the ViewModel is constructed. All subscriptions go into one
 * CompositeDisposable, and onCleared disposes it.
 */
package com.valviren.saf_instant.view.avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Avatar
import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.usecase.GetAvatars
import com.valviren.saf_instant.usecase.GetToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AvatarModalViewModel @Inject constructor(private val getAvatars: GetAvatars,
                                               private val getToken: GetToken) : ViewModel() {
    /**
     * Must be declared above the lazy properties, because their initialisation already adds
     * subscriptions to it.
     */
    private var mCompositeDisposable = CompositeDisposable()

    private val mAvatars: MutableLiveData<List<Avatar>> by lazy { MutableLiveData<List<Avatar>>().also { avatars() } }
    /**
     * Reading mAvatars here triggers its lazy block, which calls avatars() during construction.
     */
    val avatars: LiveData<List<Avatar>> = mAvatars

    private val mToken: MutableLiveData<String> by lazy { MutableLiveData<String>().also { token() } }
    val token: LiveData<String> = mToken

    fun avatars() {
        // Errors are only logged. The LiveData keeps its previous value, which is none on the
        // first load, so observers receive nothing.
        mCompositeDisposable.add(getAvatars.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { avatars: List<Avatar>, t: Throwable? ->
                    if (t != null) { Timber.d(t) } else { mAvatars.value = avatars } })
    }

    fun token() {
        // Publishes type and access token joined by one space. For example, type Bearer and token
        // abc become "Bearer abc".
        mCompositeDisposable.add(getToken.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { token: Token, t: Throwable? ->
                    if (t != null) { Timber.d(t) } else { mToken.value = "${token.tokenType()} ${token.accessToken()}" } })
    }

    override fun onCleared() {
        // After disposal, pending requests no longer write to the LiveData of a cleared ViewModel.
        mCompositeDisposable.dispose()

        super.onCleared()
    }
}
