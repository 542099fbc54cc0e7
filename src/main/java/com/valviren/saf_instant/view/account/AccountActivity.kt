/*
 * Shows the account screen and wires its action bar so that only the back button does anything: it
 * forwards to a listener that a caller supplies through setUp, and each resume logs the screen to
 * analytics.
 */
package com.valviren.saf_instant.view.account

import android.os.Bundle

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.widget.actionbar.ActionbarView
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.app.SIBaseActivity

import javax.inject.Inject

class AccountActivity : SIBaseActivity() {

    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory
    /**
     * Stays null until setUp is called; back presses before then are ignored.
     */
    var mListener: OnActionbarViewListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_account)

        // ActionBar
        findViewById<ActionbarView>(R.id.vActionBar).setUp(object : OnActionbarViewListener {
            override fun onClosePressed() {
            }

            override fun onBackPressed() {
                mListener?.onBackPressed()
            }

            override fun onAccountPressed() {
            }

            override fun onSearchPressed() {
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs it again.
        mAnalyticsFactory.logScreen(this, "MonCompte")
    }

    fun setUp(listener: OnActionbarViewListener) {
        mListener = listener
    }

}
