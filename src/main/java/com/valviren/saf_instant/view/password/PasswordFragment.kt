/*
 * Drives the change-password screen. The Validate button sends the three input fields to
 * PasswordViewModel for local checks, and the fragment reacts to the view model's three LiveData
 * results in a chain. A passed check opens a confirmation dialog whose callback starts the update,
 * a successful update opens a success dialog whose callback starts logout, and a successful logout
 * sends the user home and finishes the activity. Any failure along the way shows an alert instead.
 */
package com.valviren.saf_instant.view.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.app.OnCloseDialogCallback
import com.valviren.saf_instant.view.app.SIBaseFragment
import javax.inject.Inject

class PasswordFragment : SIBaseFragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mViewModel: PasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onViewCreated, because every observer and click listener there
        // reads mViewModel. The injected factory must already be set when this runs.
        mViewModel =
            ViewModelProviders.of(this, mViewModelFactory).get(PasswordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_password, container, false)
    }

    override fun onResume() {
        super.onResume()
        getSIActivity()?.let {
            // Logged on every resume, so coming back to this screen counts again. Nothing is
            // logged when getSIActivity() gives null.
            mAnalyticsFactory.logScreen(it, "MonCompte-ChangementMDP")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host is AccountActivity, since any other host makes this cast throw.
        val accountActivity = activity as AccountActivity
        accountActivity.setUp(object : OnActionbarViewListener {
            override fun onBackPressed() {
                // Back in the action bar leaves for the account screen through a navigation graph
                // action.
                view.findNavController()
                    .navigate(R.id.action_actionPassword_to_actionAccount)
            }

            override fun onAccountPressed() {
                // DO NOTHING
            }

            override fun onClosePressed() {
                // DO NOTHING
            }

            override fun onSearchPressed() {
                // DO NOTHING
            }

        })

        mViewModel.checkPassword.observe(this, Observer {
            if (it.first) {
                getSIActivity()?.showDialogConfirmChangePassword(object :
                    OnCloseDialogCallback {
                    override fun doOnNext() {
                        // Both fields are read again when the dialog is confirmed, not when
                        // Validate was pressed, so the values present at confirmation are the ones
                        // sent.
                        mViewModel.updatePassword(
                            requireView().findViewById<AppCompatEditText>(R.id.vInputCurrentPassword).text.toString(),
                            requireView().findViewById<AppCompatEditText>(R.id.vInputNewPassword).text.toString()
                        )
                    }
                })
            } else {
                // it.second holds the message chosen by checkPassword. Only the repeat field is
                // cleared, leaving the current and new passwords for the user to correct.
                getSIActivity()?.showAlertMessage(it.second)
                requireView().findViewById<AppCompatEditText>(R.id.vInputRepeatNewPassword)
                    .setText("")
            }
        })

        mViewModel.updatePassword.observe(this, Observer {
            getSIActivity()?.let { activity ->
                if (it) {
                    activity.showDialogChangePasswordSuccess(object :
                        OnCloseDialogCallback {
                        override fun doOnNext() {
                            // Logout runs only after the success dialog is closed, so the user
                            // sees the confirmation before the session ends.
                            mViewModel.logout()
                        }
                    })
                } else {
                    activity.showAlertMessage(activity.getString(R.string.account_text_password_error))
                }
            }
        })

        mViewModel.logout.observe(this, Observer {
            getSIActivity()?.let { activity ->
                if (it == true) {
                    // Finishing after going home keeps this activity from staying behind the home
                    // screen.
                    activity.goToHome()
                    activity.finish()
                } else {
                    activity.showAlertMessage(activity.getString(R.string.account_text_disconnect_error))
                }
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.vBtnValidate)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // This only runs the local checks. The result arrives through the
                    // checkPassword observer above, which then starts the update.
                    mViewModel.checkPassword(
                        requireView().findViewById<AppCompatEditText>(R.id.vInputCurrentPassword).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputNewPassword).text.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.vInputRepeatNewPassword).text.toString()
                    )
                }
            })
    }

}
