/*
 * Drives the sign-in screen. Email and password login, Facebook login and password reset requests
 * go to SigninViewModel, and the outcomes come back through its LiveData fields. Each password
 * attempt swaps the connect button for a progress view, and the observers swap them back when an
 * error or a login result arrives. Facebook results reach the callback registered in onViewCreated
 * only because onActivityResult forwards them to the callback manager. A successful login logs
 * analytics and finishes the host activity.
 */
package com.valviren.saf_instant.view.signin

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.app.SIBaseFragment
import com.valviren.saf_instant.view.signin.SigninViewModel.Companion.NULL_VALUE
import java.util.Arrays
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_signin.*
import timber.log.Timber

class SigninFragment : SIBaseFragment() {

    /**
     * Must be injected before onCreate reads it, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mViewModel: SigninViewModel

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance, with its LiveData values, comes back
        // after a configuration change.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SigninViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen on every resume, and skips it when getSIActivity returns null.
        getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "Connexion-Step1") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_signin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ActionBar
        vActionBar.setUp(object : OnActionbarViewListener {

            override fun onBackPressed() {
                activity!!.onBackPressed()
            }

            override fun onClosePressed() {
                activity!!.finish()
            }

            override fun onAccountPressed() {}

            override fun onSearchPressed() {}

        })

        // Registered each time the view is created.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(result: LoginResult?) {
                Timber.d("FB Login Success")
                // A null result is ignored. Otherwise only the access token string is passed on.
                result?.let {
                    mViewModel.logWithFacebook(it.accessToken.token)
                }
            }

            // Cancel and error are only logged. The Facebook button never shows the progress view,
            // so there is no waiting state to undo.
            override fun onCancel() {
                Timber.d("FB Login Cancel")
            }

            override fun onError(exception: FacebookException?) {
                Timber.d("FB Login Error")
            }
        })

        // Starting state with no request running.
        vProgress.visibility = View.GONE
        vBtnConnection.visibility = View.VISIBLE

        val forgotPasswordString = SpannableString(getString(R.string.signin_text_forgot_password))
        forgotPasswordString.setSpan(UnderlineSpan(), 0, forgotPasswordString.length, 0)
        vTextForgotPassword.text = forgotPasswordString
        vTextForgotPassword.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                getSIActivity()?.run {
                    showAlertMessage("Show forgot password")
                }
            }
        })

        // ObserveData
        mViewModel.errorEmail.observe(viewLifecycleOwner, Observer {
            // NULL_VALUE marks the absence of an error, so the message is cleared and hidden.
            if(it == NULL_VALUE) {
                vTextEmailError.text = ""
                vTextEmailError.visibility = View.GONE
            } else {
                vTextEmailError.text = it
                vTextEmailError.visibility = View.VISIBLE
                // An error ends the current attempt, so the button comes back.
                vProgress.visibility = View.GONE
                vBtnConnection.visibility = View.VISIBLE
            }
        })

        mViewModel.errorPassword.observe(viewLifecycleOwner, Observer {
            if(it == NULL_VALUE) {
                vTextPasswordError.text = ""
                vTextPasswordError.visibility = View.GONE
            } else {
                vTextPasswordError.text = it
                vTextPasswordError.visibility = View.VISIBLE
                vProgress.visibility = View.GONE
                vBtnConnection.visibility = View.VISIBLE
            }
        })

        mViewModel.errorLog.observe(viewLifecycleOwner, Observer {
            // Any value ends the waiting state, but only a real message shows an alert, followed
            // by resetLog.
            if(it != NULL_VALUE) {
                getSIActivity()?.run {
                    showAlertMessage(it)
                }
                mViewModel.resetLog()
            }
            vProgress.visibility = View.GONE
            vBtnConnection.visibility = View.VISIBLE
        })

        mViewModel.isLogged.observe(viewLifecycleOwner, Observer {
            // False only restores the button. True also records the login event and the success
            // screen, then finishes the host activity, unless getSIActivity returns null.
            if(it) {
                getSIActivity()?.run {
                    mAnalyticsFactory.eventLogin()
                    mAnalyticsFactory.logScreen(this, "Connexion-reussie")
                }
                getSIActivity()?.finish()
            }
            vProgress.visibility = View.GONE
            vBtnConnection.visibility = View.VISIBLE
        })

        mViewModel.isResetPassword.observe(viewLifecycleOwner, Observer {
            // True shows the confirmation text and calls resetLog. False does nothing.
            if(it)  {
                getSIActivity()?.run {
                    showAlertMessage(this@SigninFragment.getString(R.string.signin_text_alert_password_sended))
                }
                mViewModel.resetLog()
            }
        })

        // Listeners
        vTextForgotPassword.setOnClickListener {
            // Sends the current email field text as a reset request, and success is reported
            // through isResetPassword.
            mViewModel.forgotPassword(vInputEmail.text.toString())
        }

        vBtnConnection.setOnClickListener {
            // Hiding the button blocks repeated taps while the request runs, and the observers
            // above bring it back.
            vProgress.visibility = View.VISIBLE
            vBtnConnection.visibility = View.GONE
            mViewModel.logWithPassword(vInputEmail.text.toString(), vInputPassword.text.toString())
        }

        vBtnConnectionFacebook.setOnClickListener {
            // Passing the fragment sends the login result to this fragment's onActivityResult.
            // Only the email read permission is requested.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"))
        }
    }

    // endregion

    // region FACEBOOK

    var mFacebookCallbackManager = CallbackManager.Factory.create()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the Facebook SDK, which then calls the callback registered in
        // onViewCreated.
        if (mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {

        }
    }

    // endregion

}
