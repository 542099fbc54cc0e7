/*
 * Validates a password change locally, then runs the change and the sign-out through the injected
 * use cases and publishes each outcome as LiveData for the fragment. checkPassword posts a pass
 * flag paired with a message. updatePassword and logout subscribe on the main thread and post true
 * or false. Every subscription is kept in one CompositeDisposable that is disposed when the view
 * model is cleared.
 */
package com.valviren.saf_instant.view.password

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.R
import com.valviren.saf_instant.usecase.PatchPassword
import com.valviren.saf_instant.usecase.Signout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class PasswordViewModel @Inject constructor(
    val context: Context,
    val patchPassword: PatchPassword,
    val signout: Signout
) : ViewModel() {

    companion object {
        /**
         * Placeholder message paired with a passing check. The fragment reads the message only
         * when the flag is false.
         */
        val NULL_VALUE = "NULL_VALUE"
    }

    private val mCompositeDisposable = CompositeDisposable()
    private val mCheckPassword: MutableLiveData<Pair<Boolean, String>> by lazy {
        val data: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
        Single.just(Pair(false, NULL_VALUE))
        data
    }
    val checkPassword: LiveData<Pair<Boolean, String>> = mCheckPassword
    private val mUpdatePassword: MutableLiveData<Boolean> by lazy {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        Single.just(false)
        data
    }
    val updatePassword: LiveData<Boolean> = mUpdatePassword
    private val mLogout: MutableLiveData<Boolean> by lazy {
        val data: MutableLiveData<Boolean> = MutableLiveData()
        Single.just(false)
        data
    }
    val logout: LiveData<Boolean> = mLogout

    fun checkPassword(
        oldPassword: String,
        newPassword: String,
        repeatNewPassword: String
    ) {
        // Checks run in a fixed order and stop at the first failure, so each call posts exactly
        // one message: blank current password first, then the new-password pattern, then the
        // repeat.
        if (oldPassword.isBlank()) {
            mCheckPassword.value = Pair(
                false,
                context.getString(R.string.account_text_password_error_old_empty)
            )
            return
        }

        // At least 8 letters or digits, with an uppercase letter, a lowercase letter and a digit
        val pattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])[a-zA-Z0-9]{8,}$")
        val matcher = pattern.matcher(newPassword)
        // For example, abc12345 fails here for lacking an uppercase letter, and Abc1234 fails for
        // being seven characters long.
        if (newPassword.isEmpty() || !matcher.matches()) {
            mCheckPassword.value = Pair(
                false,
                context.getString(R.string.account_text_password_error_pattern)
            )
            return
        } else if (newPassword != repeatNewPassword) {
            mCheckPassword.value = Pair(
                false,
                context.getString(R.string.account_text_password_error_repeat_not_same)
            )
            return
        }
        mCheckPassword.value = Pair(true, NULL_VALUE)
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        // An error is logged and reported as a failed change.
        val disposable = patchPassword(oldPassword, newPassword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BiConsumer { success, throwable ->
                if (throwable != null) {
                    Timber.d(throwable)
                    mUpdatePassword.value = false
                    return@BiConsumer
                }

                // The main-thread switch above is what allows setting value directly here, since
                // LiveData.setValue must be called on the main thread.
                mUpdatePassword.value = success
            })
        mCompositeDisposable.add(disposable)
    }

    fun logout() {
        // Errors are handled as in updatePassword: they are logged and reported as a failed
        // logout.
        val disposable = signout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BiConsumer { success, throwable ->
                if (throwable != null) {
                    Timber.d(throwable)
                    mLogout.value = false
                    return@BiConsumer
                }

                // Whatever boolean the sign-out use case emits is passed through as is, and the
                // fragment treats only true as success.
                mLogout.value = success
            })

        mCompositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing cancels any change or sign-out still in flight, so no result is posted after
        // the view model is gone.
        mCompositeDisposable.dispose()
        super.onCleared()
    }

}
