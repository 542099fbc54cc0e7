/*
 * String codes for the three participation states: none, pending and available.
 */
package com.valviren.saf_instant.component.constants

class PARTICIPATION_STATE {

    companion object {
        val NONE = "None"
        val PENDING = "Pending"
        val AVAILABLE = "Available"
    }

}
