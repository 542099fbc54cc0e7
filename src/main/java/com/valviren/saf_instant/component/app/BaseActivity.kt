/*
 * Base class for activities that need Dagger injection: onCreate injects the activity through
 * AppApplication before the framework's own setup runs.
 */
package com.valviren.saf_instant.component.app

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valviren.saf_instant.AppApplication

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means fields are already set when restored fragments are
        // recreated inside it.
        AppApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

}
