/*
 * Drives a welcome screen where the user picks a country and then a language from two spinners,
 * then taps a button to validate the choice. The view model exposes both lists as live data, and
 * each list observer builds an adapter plus a selection listener that writes picks back into the
 * view model. The chosen country decides whether the language section is shown. Tapping the button
 * logs the current picks and asks the view model to validate; its result either opens home or
 * shows an error. Network availability is checked on every resume.
 */
package com.valviren.saf_instant.view.welcome

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.view.app.OnCloseDialogCallback
import com.valviren.saf_instant.view.app.SIBaseActivity
import com.valviren.saf_instant.view.countries.CountryAdapter
import com.valviren.saf_instant.view.langs.LangAdapter
import javax.inject.Inject

class WelcomeActivity : SIBaseActivity() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: WelcomeViewModel
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    companion object {
        /**
         * A selected country whose name() equals this string hides the language wrapper; any other
         * name shows it.
         */
        val NULL_VALUE = "null"
    }

    /**
     * Closes this activity once the no-network dialog reports its next step, so the screen is
     * never used offline.
     */
    private val mCallbackNoNetwork = object : OnCloseDialogCallback {
        override fun doOnNext() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        // get view model
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(WelcomeViewModel::class.java)
        // Must run after mViewModel is assigned, because every observer registered inside reads
        // its live data.
        initialize()
    }

    override fun onResume() {
        super.onResume()

        // track screen
        mAnalyticsFactory.logScreen(this, "Home")

        // Checked on every resume, so returning without a network shows the dialog again.
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(mCallbackNoNetwork)
        }
    }

    private fun initialize() {
        // init spinner from live data
        mViewModel.countries.observe(this, Observer { countries ->
            this.let {
                val adapter = CountryAdapter(it, countries)
                // Each new countries emission replaces both the adapter and the listener, so the
                // listener always indexes the same list the adapter shows.
                findViewById<AppCompatSpinner>(R.id.vSpinnerCountry).adapter = adapter
                findViewById<AppCompatSpinner>(R.id.vSpinnerCountry).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // Position maps straight into the captured list, e.g. the third row stores
                        // countries[2] as the selected country.
                        mViewModel.selectCountry(countries[position])
                        // Picking a country also preselects its first language, which follows the
                        // placeholder in the language spinner; a country with no languages leaves
                        // the previous language selection untouched.
                        if (countries[position].langs().size > 0) {
                            mViewModel.selectLang(countries[position].langs().first())
                            findViewById<AppCompatSpinner>(R.id.vSpinnerLang).setSelection(1)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
            }
        })

        // country selected flow
        mViewModel.countrySelected.observe(this, Observer { country ->
            findViewById<LinearLayout>(R.id.vWrapperLang).visibility = if (country.name() != NULL_VALUE) { View.VISIBLE } else { View.GONE }
        })

        // init langs list
        mViewModel.langs.observe(this, Observer { langs ->
            this.let {
                val adapter = LangAdapter(it, langs)
                findViewById<AppCompatSpinner>(R.id.vSpinnerLang).adapter = adapter
                findViewById<AppCompatSpinner>(R.id.vSpinnerLang).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // Like the country listener, this indexes the langs list captured from the
                        // emission that built the current adapter.
                        mViewModel.selectLang(langs[position])

                    }
                    override fun onNothingSelected(parent: AdapterView<*>?) { }
                }
            }
        })

        // lang selected
        mViewModel.langSelected.observe(this, Observer { lang ->
            // nothing to implement
        })

        // Fires for each value validate() posts: true moves on to home, false keeps the user here
        // with an alert.
        mViewModel.isValidate.observe(this, Observer { isValidate ->
            if (isValidate) {
                goToHome()
            } else {
                showAlertMessage(getString(R.string.welcome_text_validate_error))
            }
        })

        findViewById<AppCompatButton>(R.id.vBtnValidate).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // Each click is logged before validation, whatever the outcome; a missing country
                // or language is sent as an empty string rather than null.
                mAnalyticsFactory.eventHomeValider(mViewModel.countrySelected.value?.name() ?: "", mViewModel.langSelected.value?.name() ?: "")
                mViewModel.validate()
            }
        })

    }
}
