/*
 * Holds the "DEFAULT" language value; AppApplication compares the stored language against the same
 * literal.
 */
package com.valviren.saf_instant.component.constants

class LANG  {
    companion object {
        val DEFAULT = "DEFAULT"
    }
}
