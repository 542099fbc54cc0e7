/*
 * Reports whether the active network is connected. It returns false when the connectivity service
 * is missing or when there is no active network.
 */
package com.valviren.saf_instant.component.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil {
    companion object {
        fun isAvailable(context: Context): Boolean {
            val cm: Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            return cm is ConnectivityManager && cm.activeNetworkInfo?.isConnected ?: false
        }
    }
}
