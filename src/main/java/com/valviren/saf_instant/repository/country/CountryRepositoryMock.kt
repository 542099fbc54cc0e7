/*
 * Supplies a fixed, in-memory country list through the same repository interface, with no token
 * request and no network call.
 */
package com.valviren.saf_instant.repository.country

import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.remote.dto.CountryDTO
import com.valviren.saf_instant.data.remote.dto.LangDTO

import io.reactivex.Single

class CountryRepositoryMock : CountryRepository {
    /**
     * Each call emits the same four entries at once, FRA, BEL, USA and CAN, built from CountryDTO
     * values. Each entry pairs a three-letter country code and a display name with its languages,
     * given as a two-letter code and a native name. FRA has one language and the other three have
     * two each.
     */
    override fun getCountries(): Single<List<Country>> =
            Single.just(listOf(CountryDTO("FRA",
                    "France",
                    listOf(LangDTO("fr",
                            "français"))),
                    CountryDTO("BEL",
                            "Belgique",
                            listOf(LangDTO("fr",
                                    "français"),
                                    LangDTO("nl",
                                            "Nederlands"))),
                    CountryDTO("USA",
                            "USA",
                            listOf(LangDTO("en",
                                    "English"),
                                    LangDTO("es",
                                            "español"))),
                    CountryDTO("CAN",
                            "CAN",
                            listOf(LangDTO("en",
                                    "English"),
                                    LangDTO("fr",
                                            "français")))))
}
