/*
 * Loads an account by id and a token string for the profile screen and publishes each through
 * LiveData. Both use cases are observed on the main thread. A failure is logged through Timber and
 * leaves that LiveData unchanged. Every subscription joins one CompositeDisposable, which
 * onCleared disposes. Building token reads mToken's lazy block during construction, so the token
 * request starts before any view calls account.
 */
package com.valviren.saf_instant.view.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.usecase.GetAccountById
import com.valviren.saf_instant.usecase.GetToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val getToken: GetToken,
    private val getAccountById: GetAccountById
) : ViewModel() {

    //region Variables

    private var mCompositeDisposable = CompositeDisposable()

    private val mAccount: MutableLiveData<Account> by lazy {
        MutableLiveData<Account>()
    }
    val account: LiveData<Account> = mAccount

    // Built eagerly, so the token is requested with the view model
    private val mToken: MutableLiveData<String> by lazy {
        return@lazy MutableLiveData<String>().also {
            token()
        }
    }
    val token: LiveData<String> = mToken

    //endregion

    //region Lifecycle
    override fun onCleared() {

        mCompositeDisposable.dispose()

        super.onCleared()
    }
    //endregion

    //region Public API

    fun account(bakerId: String) {
        val disposable = getAccountById(bakerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { account, throwable ->
                if (throwable != null) {
                    // On failure, account keeps its earlier value, so the activity does not call
                    // displayAccount again.
                    Timber.d(throwable)
                } else {
                    mAccount.value = account
                }
            }
        mCompositeDisposable.add(disposable)
    }

    fun token() {
        val disposable = getToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { token, throwable ->
                if (throwable != null) {
                    Timber.d(throwable)
                } else {
                    // Joins type and value with one space; for example, tokenType "Bearer" and
                    // accessToken "abc" give "Bearer abc", the string ProfileActivity passes to
                    // vAvatar.setAvatar.
                    mToken.value = "${token.tokenType()} ${token.accessToken()}"
                }
            }
        mCompositeDisposable.add(disposable)
    }
    //endregion
}
