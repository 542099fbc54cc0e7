/*
 * Base fragment that reaches its host activity's support action bar to set the title and show or
 * hide the back button. Each call does nothing while the fragment is detached or the action bar is
 * null.
 */
package com.valviren.saf_instant.view.app

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.app.BaseFragment

open class SIBaseFragment : BaseFragment() {

    /**
     * Returns null while detached. Otherwise the host must be an SIBaseActivity, because the cast
     * throws for any other activity.
     */
    fun getSIActivity(): SIBaseActivity? {
        return activity?.let {
            return it as SIBaseActivity
        }
    }

    fun setActionBarTitle(title: String) {
        getSIActivity()?.let { it.supportActionBar?.setTitle(title) }
    }

    fun setActionBarBack(value: Boolean) {
        getSIActivity()?.let { it.supportActionBar?.setHomeButtonEnabled(value) }
        getSIActivity()?.let { it.supportActionBar?.setDisplayHomeAsUpEnabled(value) }
        // Only enabling sets the custom back icon. Disabling leaves the earlier indicator in
        // place, just hidden.
        if (value) {
            getSIActivity()?.let { it.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back) }
        }
    }
}
