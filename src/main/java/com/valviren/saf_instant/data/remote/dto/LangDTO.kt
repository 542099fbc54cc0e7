/*
 * Exposes a language's ISO code and label through Lang by returning each field unchanged, with
 * abv() giving the code.
 */
package com.valviren.saf_instant.data.remote.dto

import com.valviren.saf_instant.data.model.Lang

data class LangDTO(
    val languageIsoCode: String,
    val languageLabel: String
) : Lang {
    override fun abv(): String {
        return languageIsoCode
    }

    override fun name(): String {
        return languageLabel
    }
}
