/*
 * Shows the sign screen's layout and gets a SignViewModel tied to this activity from the injected
 * factory, so the view model outlives configuration changes.
 */
package com.valviren.saf_instant.view.sign

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.valviren.saf_instant.R
import com.valviren.saf_instant.view.app.SIBaseActivity
import javax.inject.Inject

class SignActivity: SIBaseActivity() {


    /**
     * Must be set before onCreate reads it, because reading an unset lateinit property throws.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: SignViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)

        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(SignViewModel::class.java)

    }
}
