/*
 * Validates a contact form, submits it with attachment strings through postContact, and exposes
 * per-field errors and the send outcome as LiveData. SendForm runs every check, each writing its
 * error LiveData with a message or NULL_VALUE, and sends only when all pass. The account is
 * fetched once at construction, and every subscription goes into one CompositeDisposable that
 * onCleared disposes.
 */
package com.valviren.saf_instant.view.contact

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.usecase.GetAccount
import com.valviren.saf_instant.usecase.PostContact

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class ContactViewModel @Inject constructor(
    val context: Context,
    private val getAccount: GetAccount,
    private val postContact: PostContact
) : ViewModel() {
    companion object {
        // Marker value meaning the field has no error
        val NULL_VALUE = "NULL_VALUE"
    }

    /**
     * Set by the caller; for any non-empty phone, checkPhoneFormat's result is whatever this flag
     * holds when SendForm runs.
     */
    var phoneIsValid = false
    /**
     * Declared before the LiveData fields because initializing account triggers the lazy mAccount,
     * which calls account() and adds to this container.
     */
    private var mCompositeDisposable = CompositeDisposable()

    /**
     * Lazy, but read by the account initializer at construction, so the fetch starts as soon as
     * the ViewModel exists.
     */
    private val mAccount: MutableLiveData<Account> by lazy {
        MutableLiveData<Account>().also { account() }
    }
    val account: LiveData<Account> = mAccount
    /**
     * Holds (success, message) from the last SendForm; it has no value until SendForm first runs.
     */
    private val mSendContact: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData<Pair<Boolean, String>>().also { Single.just(Pair(false, "")) }
    }
    val sendContact: LiveData<Pair<Boolean, String>> = mSendContact

    /**
     * Each error LiveData holds a message, or NULL_VALUE once its field passes; none is set before
     * the first SendForm.
     */
    private val mErrorEmail: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also { Single.just(NULL_VALUE) }
    }
    private val mErrorFirstname: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also { Single.just(NULL_VALUE) }
    }
    private val mErrorLastname: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also { Single.just(NULL_VALUE) }
    }
    private val mErrorPhone: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also { Single.just(NULL_VALUE) }
    }
    private val mErrorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also { Single.just(NULL_VALUE) }
    }

    val errorEmail: LiveData<String> = mErrorEmail
    val errorFirstname: LiveData<String> = mErrorFirstname
    val errorLastname: LiveData<String> = mErrorLastname
    val errorPhone: LiveData<String> = mErrorPhone
    val errorMessage: LiveData<String> = mErrorMessage

    /**
     * Delivers on the main thread so value can be set directly; a failure is only logged and
     * leaves account unset.
     */
    private fun account() {
        val disposable: Disposable =
            getAccount().observeOn(AndroidSchedulers.mainThread()).subscribe(
                { account, throwable ->
                    if (throwable != null) {
                        Timber.d(throwable)
                    } else {
                        mAccount.value = account
                    }
                }
            )
        mCompositeDisposable.add(disposable)
    }

    private fun checkEmailFormat(email: String): Boolean {
        when {
            TextUtils.isEmpty(email) -> {
                mErrorEmail.value = context.getString(R.string.signin_text_error_email_empty)
            }
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                mErrorEmail.value = context.getString(R.string.signup_text_error_email_format)
            }
            else -> {
                mErrorEmail.value = NULL_VALUE
                return true
            }
        }
        return false
    }

    /**
     * Emptiness is tested first, whatever phoneIsValid says; e.g. "0612" with phoneIsValid false
     * gets contact_text_error_phone_format and returns false.
     */
    private fun checkPhoneFormat(phone: String): Boolean {
        when {
            TextUtils.isEmpty(phone) -> {
                mErrorPhone.value = context.getString(R.string.signin_text_error_email_empty)
            }
            !phoneIsValid -> {
                mErrorPhone.value = context.getString(R.string.contact_text_error_phone_format)
            }
            else -> {
                mErrorPhone.value = NULL_VALUE
                return true
            }
        }
        return false
    }

    /**
     * Sets all three errors before returning, so every empty field is flagged at once; the result
     * is read back from the values just written.
     */
    private fun checkFormNotEmpty(
        firstname: String,
        lastName: String,
        message: String
    ): Boolean {
        mErrorFirstname.value =
            if (TextUtils.isEmpty(firstname)) context.getString(R.string.signin_text_error_email_empty) else NULL_VALUE
        mErrorLastname.value =
            if (TextUtils.isEmpty(lastName)) context.getString(R.string.signin_text_error_email_empty) else NULL_VALUE
        mErrorMessage.value =
            if (TextUtils.isEmpty(message)) context.getString(R.string.signin_text_error_email_empty) else NULL_VALUE

        return mErrorFirstname.value == NULL_VALUE && mErrorLastname.value == NULL_VALUE && mErrorMessage.value == NULL_VALUE
    }

    /**
     * All three checks run before the combined test, so each error LiveData is refreshed every
     * call; e.g. an empty firstname and a bad email are both flagged.
     */
    fun SendForm(
        firstname: String, lastName: String, email: String, phone: String, message: String, files:ArrayList<String>
    ) {
        val allFieldIsNotEmpty = checkFormNotEmpty(firstname, lastName, message)
        val emailFormatCorrect = checkEmailFormat(email)
        val phoneFormatCorrect = checkPhoneFormat(phone)

        if (allFieldIsNotEmpty and emailFormatCorrect and phoneFormatCorrect) {
            // The request carries the session language and country, and its result is moved to the
            // main thread before LiveData is set.
            val disposable: Disposable =
                postContact(
                    email,
                    firstname,
                    lastName,
                    phone,
                    message,
                    SessionPreferences.lang(context),
                    SessionPreferences.country(context),
                    files
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { send, throwable ->
                        when {
                            // A thrown error and a false result post the same message; only the
                            // throwable is logged.
                            throwable != null -> {
                                Timber.d(throwable)
                                mSendContact.value = false to context.getString(R.string.contact_text_error_send)
                            }
                            send -> mSendContact.value = true to context.getString(R.string.contact_text_success_send)
                            else -> mSendContact.value = false to context.getString(R.string.contact_text_error_send)
                        }
                    }
            mCompositeDisposable.add(disposable)
        } else {
            // Failed validation posts the send error at once, without any request.
            mSendContact.value = false to context.getString(R.string.contact_text_error_send)
        }
    }

    /**
     * Disposing cancels a pending fetch or send, so its callback never writes LiveData after
     * clearing.
     */
    override fun onCleared() {
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
