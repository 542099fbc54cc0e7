/*
 * Declares how callers load the list of countries as one asynchronous result.
 */
package com.valviren.saf_instant.repository.country

import com.valviren.saf_instant.data.model.Country

import io.reactivex.Single

interface CountryRepository {
    fun getCountries(): Single<List<Country>>
}
