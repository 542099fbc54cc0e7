/*
 * Drives the sign-in screen: email and password are checked locally, then sign-in or password
 * reset is run through the injected use cases, and each outcome is exposed as LiveData. Validation
 * failures go to errorEmail and errorPassword, service failures to errorLog, and success to
 * isLogged or isResetPassword. Each async request is observed on the main thread, because
 * LiveData.setValue must run there. Its subscription is kept in one CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package com.valviren.saf_instant.view.signin

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.usecase.ResetPassword
import com.valviren.saf_instant.usecase.SetStatusConnection
import com.valviren.saf_instant.usecase.SigninWithFacebook
import com.valviren.saf_instant.usecase.SigninWithPassword
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class SigninViewModel @Inject constructor(private val context: Context
                                            , private val signinWithPassword: SigninWithPassword
                                            , private val signinWithFacebook: SigninWithFacebook
                                            , private val setStatusConnection: SetStatusConnection
                                            , private val resetPassword: ResetPassword
                                            , private val analyticsFactory: AnalyticsFactory): ViewModel() {

    companion object {
        /**
         * Sentinel posted to the error LiveData to mean "no error", so observers must compare
         * against it rather than test for null or empty.
         */
        val NULL_VALUE: String = "NULL_VALUE"
    }

    /**
     * Collects the subscription from every request so onCleared can cancel whichever are still
     * pending.
     */
    private var mCompositeDisposable: CompositeDisposable

    init {
        mCompositeDisposable = CompositeDisposable()
    }

    /**
     * Lazy, so each MutableLiveData is built on first access, whether through its public getter or
     * a check method.
     */
    private val mErrorEmail by lazy {
        val ld = MutableLiveData<String>()
        Single.just(NULL_VALUE)
        ld
    }
    val errorEmail: LiveData<String>
        get() {
            return mErrorEmail
        }

    private val mErrorPassword by lazy {
        val ld = MutableLiveData<String>()
        Single.just(NULL_VALUE)
        ld
    }
    val errorPassword: LiveData<String>
        get() {
            return mErrorPassword
        }

    private val mIsResetPassword by lazy {
        val ld = MutableLiveData<Boolean>()
        Single.just(false)
        ld
    }
    val isResetPassword: LiveData<Boolean>
        get() {
            return mIsResetPassword
        }

    private val mIsLogged by lazy {
        val ld = MutableLiveData<Boolean>()
        Single.just(false)
        ld
    }
    val isLogged: LiveData<Boolean>
        get() {
            return mIsLogged
        }

    private val mErrorLog by lazy {
        val ld = MutableLiveData<String>()
        Single.just(NULL_VALUE)
        ld
    }
    val errorLog: LiveData<String>
        get() {
            return mErrorLog
        }

    /**
     * Posts exactly one value per call: the empty-field message, the format message, or NULL_VALUE
     * to clear an error shown earlier. An empty string takes the first branch and never reaches
     * the format check.
     */
    private fun checkEmail(email: String): Boolean {
        if(TextUtils.isEmpty(email)) {
            mErrorEmail.value = context.getString(R.string.signin_text_error_email_empty)
            return false
        }else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mErrorEmail.value = context.getString(R.string.signin_text_error_email_format)
            return false
        }else{
            mErrorEmail.value = NULL_VALUE
            return true
        }
    }

    /**
     * Empty input is tested before the pattern, so "" gets the empty message. "Passw0rd" passes;
     * "password1" has no uppercase letter and gets the format message.
     */
    private fun checkPassword(password: String): Boolean {
        // At least 8 characters, with a lowercase letter, an uppercase letter and a digit
        val pattern: Pattern = Pattern.compile("^(?=.{8,}$)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).*$")
        val matcher: Matcher = pattern.matcher(password)
        if(TextUtils.isEmpty(password)) {
            mErrorPassword.value = context.getString(R.string.signin_text_error_password_empty)
            return false
        }else if(!matcher.matches()){
            mErrorPassword.value = context.getString(R.string.signin_text_error_password_format)
            return false
        }else{
            mErrorPassword.value = NULL_VALUE
            return true
        }
    }


    /**
     * An invalid email ends the call here with errorEmail set and no request made.
     */
    fun forgotPassword(email: String){
        if(!checkEmail(email)){ return }
        val d: Disposable = resetPassword(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { _ , err ->
                            if(err != null) {
                                Timber.d(err)
                            }else{
                                mIsResetPassword.value = true
                            }
                        })
        mCompositeDisposable.add(d)
    }

    /**
     * Clears the service error and the reset flag; isLogged is not touched.
     */
    fun resetLog() {
        mErrorLog.value = NULL_VALUE
        mIsResetPassword.value = false
    }

    fun logWithPassword(email: String, password: String) {

        // The checks short-circuit: if the email fails, the password is not checked, so
        // errorPassword keeps whatever value it had before.
        if(!checkEmail(email)) return
        if(!checkPassword(password)) return

        val d: Disposable = signinWithPassword(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { account, err ->
                            if(account != null) {
                                analyticsFactory.eventConnection("email")
                                analyticsFactory.setUserProperty("userId", account.id())
                                // Connection status is recorded before isLogged turns true.
                                setStatusConnection(STATUS_CONNECTION.LOGGED)
                                mIsLogged.value = true

                            }else{
                                mErrorLog.value = context.getString(R.string.signin_text_error_response_service)
                                Timber.d(err)
                            }
                        })
        mCompositeDisposable.add(d)

    }

    /**
     * The token is passed on without any local validation. Success differs from the password path
     * only in the analytics label and the status stored.
     */
    fun logWithFacebook(facebookToken: String){

        val d: Disposable = signinWithFacebook(facebookToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { account, err ->
                            if(account != null) {
                                analyticsFactory.eventConnection("facebook")
                                analyticsFactory.setUserProperty("userId", account.id())
                                setStatusConnection(STATUS_CONNECTION.LOGGED_FACEBOOK)
                                mIsLogged.value = true

                            }else{
                                mErrorLog.value = context.getString(R.string.signin_text_error_response_service)
                                Timber.d(err)
                            }
                        })
        mCompositeDisposable.add(d)


    }

    override fun onCleared() {
        // Disposing stops pending callbacks from writing to LiveData after the ViewModel is gone.
        mCompositeDisposable.dispose()
        super.onCleared()
    }


}
