/*
 * Stores the chosen country code and language abbreviation in the session repository, then reports
 * success with a constant true.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.model.Lang
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class SetRegion @Inject
constructor(var sessionRepository: SessionRepository) {

    operator fun invoke(country: Country, lang: Lang): Single<Boolean> {
        // Both writes run eagerly inside invoke, country first, so they happen before any
        // subscriber sees the returned Single.
        sessionRepository.setCountry(country.code())
        sessionRepository.setLang(lang.abv())
        return Single.just(true)
    }
}
