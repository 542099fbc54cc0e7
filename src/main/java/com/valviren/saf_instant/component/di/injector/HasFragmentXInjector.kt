/*
 * Contract for hosts that expose an injector for androidx Fragment instances.
 */
package com.valviren.saf_instant.component.di.injector

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjector

interface HasFragmentXInjector {

    fun fragmentXInjector(): AndroidInjector<Fragment>

}
