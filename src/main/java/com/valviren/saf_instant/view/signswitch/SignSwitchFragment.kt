/*
 * Presents a choice screen that lets the user close it, go to sign-in or sign-up, or continue
 * without an account. The view model is resolved in onCreate from the injected factory. The screen
 * is logged to analytics on each resume. Click listeners are attached in onActivityCreated, after
 * the layout from onCreateView exists.
 */
package com.valviren.saf_instant.view.signswitch

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.view.app.SIBaseFragment

import javax.inject.Inject

class SignSwitchFragment : SIBaseFragment() {

    /**
     * Read in onCreate, so injection must happen before then or the lateinit access throws.
     */
    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mViewModel: SignSwitchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same instance is returned across configuration changes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SignSwitchViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // If no SI activity is available, the screen view is not logged.
        getSIActivity()?.let {
            mAnalyticsFactory.logScreen(it, "HomeConnexion")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_sign_switch, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.vImageClose).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<AppCompatButton>(R.id.vBtnSignin).setOnClickListener {
            // An inclusive popUpTo removes back-stack entries up to and including this id before
            // navigating.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.actionSignin, true).build()
            // Navigates through the activity's controller for the vContainerFragment host, not
            // through this fragment's own controller.
            activity!!.findNavController(R.id.vContainerFragment).navigate(R.id.actionSignin, null, navOptions)
        }

        requireView().findViewById<AppCompatButton>(R.id.vBtnSignup).setOnClickListener {
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.actionSignup, true).build()
            activity!!.findNavController(R.id.vContainerFragment).navigate(R.id.actionSignup, null, navOptions)
        }

        val back = SpannableString(getString(R.string.signswitch_text_back))
        // The span runs from 0 to the full length, so the whole label is underlined.
        back.setSpan(UnderlineSpan(), 0, back.length, 0)
        requireView().findViewById<AppCompatTextView>(R.id.vTextBack).text = back
        requireView().findViewById<AppCompatTextView>(R.id.vTextBack).setOnClickListener {
            // The event is logged before finish.
            mAnalyticsFactory.eventContinueWithoutAccount()
            activity!!.finish()
        }
    }

}
