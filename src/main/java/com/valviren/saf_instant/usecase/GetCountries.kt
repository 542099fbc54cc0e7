/*
 * Loads countries from the country repository and drops two entries by code; since observeOn comes
 * before map, the filtering runs on the Android main thread.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.repository.country.CountryRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GetCountries @Inject constructor(
		var countryRepository: CountryRepository
) {
	// Nigeria and Algeria are left out of the list
	operator fun invoke(): Single<List<Country>> = countryRepository.getCountries()
			.observeOn(AndroidSchedulers.mainThread())
			.map { it.filter { it.code() != "NGA" && it.code() != "DZA" } }
}
