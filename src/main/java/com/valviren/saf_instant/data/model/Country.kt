/*
 * Country code and name with its available languages; not Parcelable.
 */
package com.valviren.saf_instant.data.model

interface Country {
    fun code(): String
    fun name(): String
    fun langs(): List<Lang>
}
