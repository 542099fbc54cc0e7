/*
 * Validates sign-up input and creates an account with it, or signs in with a Facebook token, and
 * reports the outcome to the UI through LiveData. registerWithPassword runs the username, email
 * and password checks in that order and stops at the first failure. Each check writes either a
 * localized error or NULL_VALUE to its own error LiveData. Only when all three pass does it call
 * the account-creation use case, whose result is handled on the main thread: success sets isLogged
 * to true, failure sets errorLog. Every subscription goes into one CompositeDisposable that
 * onCleared disposes.
 */
package com.valviren.saf_instant.view.signup

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.usecase.CreateAccountAndSignin
import com.valviren.saf_instant.usecase.SetStatusConnection
import com.valviren.saf_instant.usecase.SigninWithFacebook
import com.valviren.saf_instant.view.signin.SigninViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class SignupViewModel @Inject constructor(
    val context: Context,
    val signinWithFacebook: SigninWithFacebook,
    val createAccountAndSignIn: CreateAccountAndSignin,
    private val analyticsFactory: AnalyticsFactory,
    val setStatusConnection: SetStatusConnection
): ViewModel() {
    companion object {
        /**
         * Marks "no error" in the error LiveData as a string value rather than a Kotlin null.
         */
        val NULL_VALUE = "NULL_VALUE"
    }

    /**
     * Set to true only by a successful Facebook sign-in, and never reset in this class.
     */
    var isFBLogged = false

    /**
     * Collects both use-case subscriptions so onCleared can cancel them together. Anything added
     * after disposal is disposed at once.
     */
    private var mCompositeDisposable = CompositeDisposable()

    /* ***************** ErrorUsername ***************************/
    private val mErrorUsername : MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(SigninViewModel.NULL_VALUE)
        }
    }
    /**
     * Assigning this at construction reads the lazy delegate, so mErrorUsername is created
     * together with the ViewModel.
     */
    val errorUsername: LiveData<String> = mErrorUsername

    /* ***************** ErrorEmail ***************************/
    private val mErrorEmail : MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val errorEmail: LiveData<String> = mErrorEmail

    /* ***************** ErrorPassword ***************************/
    private val mErrorPassword : MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val errorPassword: LiveData<String> = mErrorPassword

    /* ***************** isLogged ***************************/
    private val mIsLogged : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            Single.just(false)
        }
    }
    val isLogged: LiveData<Boolean> = mIsLogged

    /* ***************** ErrorLog ***************************/
    private val mErrorLog : MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val errorLog: LiveData<String> = mErrorLog

    /***********username******************/
    private fun checkUsername(username: String): Boolean {
        // Only ASCII letters and digits are allowed. The `*` would also match an empty string, but
        // the emptiness check runs first.
        val pattern = Pattern.compile("^[a-zA-Z0-9]*$")
        val matcher = pattern.matcher(username)
        if (TextUtils.isEmpty(username)){
            mErrorUsername.value = context.getString(R.string.signup_text_error_username_empty)
            return false
        }
        else if (username.count() < 3){
            mErrorUsername.value = context.getString(R.string.signup_text_error_username_length)
            return false
        }
        else if ( !matcher.matches() ){
            mErrorUsername.value = context.getString(R.string.signup_text_error_username_format)
            return false
        }
        // Success overwrites any earlier error, so a corrected field clears its message.
        mErrorUsername.value = NULL_VALUE
        return true
    }

    /*******************email***************************/
    private fun checkEmail(email: String): Boolean {
        if (TextUtils.isEmpty(email)){
            mErrorEmail.value = context.getString(R.string.signup_text_error_email_empty)
            return false
        }
        else if ( !Patterns.EMAIL_ADDRESS.matcher(email).matches() ){
            mErrorEmail.value = context.getString(R.string.signup_text_error_email_format)
            return false
        }
        mErrorEmail.value = NULL_VALUE
        return true
    }

    /*******************password***************************/
    private fun checkPassword(password: String): Boolean {
        // The lookaheads require at least one uppercase letter, one lowercase letter and one
        // digit. The class permits only ASCII letters and digits, with a minimum length of 8.
        // "Passw0rd" passes; "password1" fails because it has no uppercase letter, and "Pass w0rd"
        // fails because of the space.
        val pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9]{8,}$")
        val matcher = pattern.matcher(password) // matches password

        if (TextUtils.isEmpty(password)){
            mErrorPassword.value = context.getString(R.string.signup_text_error_password_empty)
            return false
        }
        else if( !matcher.matches() ){
            mErrorPassword.value = context.getString(R.string.signup_text_error_password_format)
            return false
        }
        mErrorPassword.value = NULL_VALUE
        return true
    }

    public fun resetLog(){
        // Clears a previously reported service error from errorLog.
        mErrorLog.value = NULL_VALUE
    }

    fun logWithFacebook(facebookToken: String){
        // Results are moved to the main thread because LiveData.value may only be set there. On
        // failure only errorLog changes; unlike registerWithPassword, isLogged is not set to
        // false.
        val disposable = signinWithFacebook.invoke(facebookToken)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( BiConsumer<Account?, Throwable?> { account, error ->
                if (account != null) {
                    analyticsFactory.eventConnection("facebook")
                    setStatusConnection.invoke(STATUS_CONNECTION.LOGGED_FACEBOOK)
                    isFBLogged = true
                    mIsLogged.value = true
                }
                else {
                    mErrorLog.value = context.getString(R.string.signup_text_error_response_service)
                    Timber.d(error)
                }
            } )

        mCompositeDisposable.add(disposable)
    }

    public fun registerWithPassword(username: String, email: String, password: String){
        //Check input
        if(!checkUsername(username)){
            mIsLogged.value = false
            return
        }
        if(!checkEmail(email)){
            mIsLogged.value = false
            return
        }
        if(!checkPassword(password)){

            mIsLogged.value = false
            return
        }

        // The call runs only after all three checks have passed. It both creates the account and
        // signs in with it.
        val disposable = createAccountAndSignIn.invoke(username=username, email=email, password = password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( BiConsumer<Account?, Throwable?> { account, error ->
                if (account != null) {
                    analyticsFactory.eventConnection("email")
                    // The new account's id becomes the "userId" analytics user property.
                    analyticsFactory.setUserProperty("userId", account.id())
                    setStatusConnection.invoke(STATUS_CONNECTION.LOGGED)
                    mIsLogged.value = true
                }
                else {
                    mErrorLog.value = context.getString(R.string.signup_text_error_response_service)
                    // On failure isLogged is also set to false, alongside the error message.
                    mIsLogged.value = false
                    Timber.d(error)
                }
            } )

        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing first cancels any pending use-case callbacks, so they cannot write to LiveData
        // after the ViewModel is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
