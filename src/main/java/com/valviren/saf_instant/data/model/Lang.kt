/*
 * Language entry of a Country: its abbreviation and display name.
 */
package com.valviren.saf_instant.data.model

interface Lang {
    fun abv(): String
    fun name(): String
}
