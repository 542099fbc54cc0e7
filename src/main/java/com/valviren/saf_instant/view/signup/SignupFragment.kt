/*
 * Runs the account-creation screen, which has two ways to sign up: a username, email and password
 * form, and Facebook login. Form input goes to SignupViewModel.registerWithPassword. A Facebook
 * login result comes back through onActivityResult into mFacebookCallbackManager, and on success
 * its access token goes to logWithFacebook. LiveData from the view model drives the per-field
 * error labels, alert messages and the final navigation home. The view model is created in
 * onCreate and must exist before onViewCreated attaches its observers.
 */
package com.valviren.saf_instant.view.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.app.SIBaseFragment
import java.util.Arrays
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_signup.*
import timber.log.Timber

class SignupFragment : SIBaseFragment() {

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    //<editor-fold desc="VIEWMODEL REQUIRED">
    private lateinit var mViewModel: SignupViewModel
    //</editor-fold>

    var mFacebookCallbackManager = CallbackManager.Factory.create()

    //<editor-fold desc="FRAGMENT LIFECYCLE">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModelFactory is a lateinit field, so it must be injected before this line runs, or
        // Kotlin throws UninitializedPropertyAccessException.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SignupViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs the step again. Nothing is
        // logged while getSIActivity returns null.
        getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "CreationCompte-Step1") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SHOW BUTTON AND HIDE PROGRESS
        vBtnValidate.visibility = View.VISIBLE
        // Resets the submit area to its idle state each time the view is built: button shown,
        // spinner hidden.
        vProgress.visibility = View.GONE

        // Ties the three result handlers to mFacebookCallbackManager, the same instance that
        // onActivityResult feeds.
        LoginManager.getInstance().registerCallback(
                mFacebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult?) {
                        Timber.d("FB Login Success")
                        // Only a non-null result forwards its token. A null result falls through
                        // to the same generic alert used for cancel and error.
                        result?.let {
                            //<editor-fold desc="VIEWMODEL REQUIRED">
                            mViewModel.logWithFacebook(result.accessToken.token)
                            //</editor-fold>
                        } ?: run {
                            getSIActivity()?.let {
                                it.showAlertMessage(getString(R.string.signin_text_error_response_service))
                            }
                        }
                    }

                    // A user cancel is treated like a failure and shows the service error message.
                    override fun onCancel() {
                        Timber.d("FB Login Cancel")
                        getSIActivity()?.let {
                            it.showAlertMessage(getString(R.string.signin_text_error_response_service))
                        }
                    }

                    // The exception is not shown to the user. Only the generic service error
                    // string appears.
                    override fun onError(error: FacebookException?) {
                        Timber.d("FB Login Error")
                        getSIActivity()?.let {
                            it.showAlertMessage(getString(R.string.signin_text_error_response_service))
                        }
                    }
                })

        //<editor-fold desc="ACTIONBAR VIEW">
        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onSearchPressed() {
                // Empty
            }

            override fun onBackPressed() {
                // Hands back navigation to the host activity's own back handling.
                activity!!.onBackPressed()
            }

            override fun onClosePressed() {
                activity!!.finish()
            }

            override fun onAccountPressed() {
                // Empty
            }
        })
        //</editor-fold>

        //<editor-fold desc="LIVEDATA OBSERVER">
        mViewModel.errorUsername.observe(this, Observer {
            // NULL_VALUE is the view model's "no error" marker. It clears and hides the label, and
            // any other string is shown as the message.
            if (it.equals(SignupViewModel.NULL_VALUE)) {
                vTextUsernameError.text = ""
                vTextUsernameError.visibility = View.GONE
            } else {
                vTextUsernameError.text = it
                vTextUsernameError.visibility = View.VISIBLE
            }
        })
        // Same marker rule as the username label, applied to the email field.
        mViewModel.errorEmail.observe(this, Observer {
            if (it.equals(SignupViewModel.NULL_VALUE)) {
                vTextEmailError.text = ""
                vTextEmailError.visibility = View.GONE
            } else {
                vTextEmailError .text = it
                vTextEmailError .visibility = View.VISIBLE
            }
        })
        // Same marker rule, applied to the password field.
        mViewModel.errorPassword.observe(this, Observer {
            if (it.equals(SignupViewModel.NULL_VALUE)) {
                vTextPasswordError.text = ""
                vTextPasswordError.visibility = View.GONE
            } else {
                vTextPasswordError.text = it
                vTextPasswordError.visibility = View.VISIBLE
            }
        })
        //</editor-fold>

        //<editor-fold desc="BUTTON FACEBOOK">
        vBtnSignupFacebook.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Asks only for the "email" read permission. The outcome arrives later through
                // onActivityResult, not from this call.
                LoginManager.getInstance().logInWithReadPermissions(this@SignupFragment, Arrays.asList("email"))
            }
        })
        //</editor-fold>

        //<editor-fold desc="BUTTON SIGN UP">
        vBtnValidate.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // HIDE BUTTON AND SHOW PROGRESS
                vBtnValidate.visibility = View.GONE
                // Swapping the button for the spinner stops a second submit while the request
                // runs. Only the isLogged observer swaps them back.
                vProgress.visibility = View.VISIBLE

                mViewModel.registerWithPassword(
                        vInputUsername.text.toString(),
                        vInputEmail.text.toString(),
                        vInputPassword.text.toString()
                )
            }
        })

        mViewModel.errorLog.observe(this,  Observer{
            // Values equal to NULL_VALUE raise no alert. After an alert is shown, resetLog is
            // called on the view model.
            if (!it.equals(SignupViewModel.NULL_VALUE)) {
                getSIActivity()?.showAlertMessage(it)
                mViewModel.resetLog()
            }
        })
        //</editor-fold>

        //<editor-fold desc="LISTENER OBSERVER">
        mViewModel.isLogged.observe(this,  Observer{
            // SHOW BUTTON AND HIDE PROGRESS
            vBtnValidate.visibility = View.VISIBLE
            // Restores the button whether isLogged is true or false, so a failed attempt can be
            // retried.
            vProgress.visibility = View.GONE

            // Only true leads onward: the signup event and confirmation screen are logged, then
            // the app goes home. False just leaves the form usable.
            if (it) {
                getSIActivity()?.let {
                    mAnalyticsFactory.eventSignup()
                    mAnalyticsFactory.logScreen(it, "CreationCompte-Confirmation")
                }
                getSIActivity()?.goToHome()
            }
        })
        //</editor-fold>

    }
    //</editor-fold>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call lets other result handling in the fragment chain run before Facebook
        // checks the request code.
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook delivers its login result here; passing it to mFacebookCallbackManager is what
        // fires onSuccess, onCancel or onError registered in onViewCreated. Without this call none
        // of them run.
        if (mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {

        }
    }

}
