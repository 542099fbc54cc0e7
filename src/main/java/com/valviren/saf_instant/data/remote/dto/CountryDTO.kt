/*
 * Exposes a country's code, label and languages through Country by returning its own fields
 * unchanged.
 */
package com.valviren.saf_instant.data.remote.dto

import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.model.Lang

data class CountryDTO(
    val countryIsoCode: String,
    val countryLabel: String,
    val languages: List<LangDTO>
) : Country {
    override fun code(): String {
        return countryIsoCode
    }

    override fun name(): String {
        return countryLabel
    }

    /**
     * The List<LangDTO> is returned directly as List<Lang> because LangDTO implements Lang.
     */
    override fun langs(): List<Lang> {
        return languages
    }


}
