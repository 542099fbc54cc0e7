/*
 * Base class for fragments that need Dagger injection, which runs in onCreate before the
 * fragment's own setup.
 */
package com.valviren.saf_instant.component.app

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.valviren.saf_instant.AppApplication

open class BaseFragment : Fragment() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is attached by onCreate, so the injector lookup through requireActivity
        // succeeds.
        AppApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

}
