/*
 * Holds the three bakery size labels as string constants.
 */
package com.valviren.saf_instant.component.constants

class BAKERY_SIZE {
    companion object {
        val SMALL = "Small"
        val MEDIUM = "Medium"
        val BIG = "Big"
    }
}
