/*
 * Holds the "DEFAULT" country value as a string constant.
 */
package com.valviren.saf_instant.component.constants

class COUNTRY  {
    companion object {
        val DEFAULT = "DEFAULT"
    }
}
