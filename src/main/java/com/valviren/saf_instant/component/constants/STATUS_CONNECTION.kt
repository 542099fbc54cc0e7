/*
 * Integer codes for the connection state: 0 is not connected, 1 is logged in, and 2 is logged in
 * through Facebook.
 */
package com.valviren.saf_instant.component.constants

class STATUS_CONNECTION {

    companion object {

        val NOT_CONNECTED = 0
        val LOGGED = 1
        val LOGGED_FACEBOOK = 2

    }

}
