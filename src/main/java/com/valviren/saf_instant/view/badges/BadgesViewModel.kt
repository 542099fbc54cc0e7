/*
 * Exposes an account, a token string and the outcome of avatar changes as LiveData, each filled
 * from a use case's Single observed on the main thread. Assigning the public account and token
 * properties reads their lazy backing fields during construction, so both loads start as soon as
 * the ViewModel is built. updateAvatar runs only when called. All subscriptions go into one
 * CompositeDisposable that onCleared disposes.
 */
package com.valviren.saf_instant.view.badges

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.usecase.GetAccount
import com.valviren.saf_instant.usecase.GetToken
import com.valviren.saf_instant.usecase.PatchAvatar

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class BadgesViewModel @Inject constructor(
    private val getToken: GetToken,
    private val getAccount: GetAccount,
    private val patchAvatar: PatchAvatar
): ViewModel() {

    /**
     * Collects every subscription so onCleared can cancel all pending results together.
     */
    private var mCompositeDisposable = CompositeDisposable()

    // LiveData
    private val mAccount: MutableLiveData<Account> by lazy {
        MutableLiveData<Account>().also {
            account()
        }
    }
    val account: LiveData<Account> = mAccount

    private val mToken: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            token()
        }
    }
    val token: LiveData<String> = mToken

    private val mUpdateAvatar: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData<Pair<Boolean, String>>().also {
            Single.just(false to "")
        }
    }
    /**
     * Gets a value only when updateAvatar delivers one: the success flag paired with the filename
     * that was passed in.
     */
    val updateAvatar: LiveData<Pair<Boolean, String>> = mUpdateAvatar

    // Logic

    fun account() {
        val disposable = getAccount().observeOn(AndroidSchedulers.mainThread())
            .subscribe { account, t ->
                when {
                    // Errors are only logged, so the previous value stays in place.
                    t != null -> Timber.d(t)
                    else -> mAccount.value = account
                }
            }
        mCompositeDisposable.add(disposable)
    }

    fun token() {
        // On success the value is the token type and access token joined by one space, for example
        // type "Bearer" and token "abc" give "Bearer abc".
        val disposable = getToken().observeOn(AndroidSchedulers.mainThread())
            .subscribe { token, t ->
                when {
                    t != null -> Timber.d(t)
                    else -> mToken.value = "${token.tokenType()} ${token.accessToken()}"
                }
            }
        mCompositeDisposable.add(disposable)
    }

    fun updateAvatar(filename: String) {
        val disposable = patchAvatar(filename).observeOn(AndroidSchedulers.mainThread())
            .subscribe { success, t ->
                when {
                    t != null -> Timber.d(t)
                    else -> {
                        mUpdateAvatar.value = success to filename
                    }
                }
            }
        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing first keeps callbacks from writing to LiveData after clearing, and anything
        // added to a disposed composite is disposed at once.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
