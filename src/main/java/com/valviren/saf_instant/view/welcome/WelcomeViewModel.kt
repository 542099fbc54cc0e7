/*
 * Holds the welcome screen's choice of country and language. The country list loads from
 * GetCountries as soon as the view model is built. Selecting a country rebuilds the language list
 * and resets the language, and validate checks both picks before storing them through SetRegion
 * and analytics. Each list starts with a placeholder entry built from NULL_VALUE, which also
 * serves as the "nothing chosen" value that validate rejects. Lists and selections are exposed as
 * read-only LiveData backed by private mutable copies.
 */
package com.valviren.saf_instant.view.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.model.Lang
import com.valviren.saf_instant.data.remote.dto.CountryDTO
import com.valviren.saf_instant.data.remote.dto.LangDTO
import com.valviren.saf_instant.usecase.GetCountries
import com.valviren.saf_instant.usecase.SetRegion
import com.valviren.saf_instant.view.welcome.WelcomeActivity.Companion.NULL_VALUE

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class WelcomeViewModel @Inject constructor(
    val setRegion: SetRegion,
    val getCountries: GetCountries,
    val analyticsFactory: AnalyticsFactory
) : ViewModel() {
    // Must exist before mCountries is first read, since its initializer subscribes
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private val mCountries: MutableLiveData<List<Country>> by lazy {
        MutableLiveData<List<Country>>().also { countries() }
    }

    /**
     * Reading mCountries here forces its lazy initializer during construction, so the country load
     * starts at once rather than on first observation.
     */
    val countries: LiveData<List<Country>> = mCountries

    private val mCountrySelected: MutableLiveData<Country> by lazy {
        // This holds no value until selectCountry runs, which is why validate also checks for
        // null.
        MutableLiveData<Country>().also {  Single.just(CountryDTO(NULL_VALUE,NULL_VALUE, arrayListOf()))}
    }

    val countrySelected: LiveData<Country> = mCountrySelected

    private val mLangs: MutableLiveData<List<Lang>> by lazy {
        MutableLiveData<List<Lang>>().also { Single.just(arrayListOf<Lang>())}
    }

    val langs: LiveData<List<Lang>> = mLangs

    private val mLangSelected: MutableLiveData<Lang> by lazy {
        MutableLiveData<Lang>().also { Single.just(LangDTO(NULL_VALUE,NULL_VALUE))}
    }

    val langSelected: LiveData<Lang> = mLangSelected

    private val mIsValidate: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also { Single.just(false) }
    }

    val isValidate: LiveData<Boolean> = mIsValidate

    /**
     * Results are delivered on the main thread because setting a LiveData value must happen there.
     * On success the list becomes the placeholder followed by the countries sorted by name, so
     * Brazil, Argentina gives placeholder, Argentina, Brazil. On failure the error is only logged
     * and the list keeps its previous value.
     */
    private fun countries() {
        mCompositeDisposable.add(
            getCountries.invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list, error ->
                    list?.let {
                            mCountries.value = (
                            mutableListOf<Country>().apply {
                                add(
                                    CountryDTO(NULL_VALUE, NULL_VALUE, arrayListOf())
                                )
                            }
                            ).apply {
                                addAll(
                                    it.sortedBy { country -> country.name() }
                                        .map { country ->
                                            // Argentina is offered with Spanish only
                                            if (country.code() == "ARG") {
                                                // This replaces whatever languages the source gives
                                                // for this code with a single Spanish entry.
                                                CountryDTO("ARG","Argentina", listOf(
                                                    LangDTO("es", "espanol")
                                                ))
                                            } else {
                                                country
                                            }
                                        }
                                )
                            }
                    } ?: Timber.d(error)
                })
    }

    fun selectCountry(country: Country) {
        // The language is reset first so that one picked for the previous country cannot pass
        // validate with the new one.
        mLangSelected.value = LangDTO(NULL_VALUE,NULL_VALUE)
        mCountrySelected.value = country
        langs(country)
    }

    private fun langs(country: Country) {
        // The placeholder comes first, mirroring the country list, followed by the country's
        // languages in their given order.
        mLangs.value = (mutableListOf<Lang>().apply {
            add(LangDTO(NULL_VALUE, NULL_VALUE))
        }).apply { this.addAll(country.langs()) }
    }

    fun selectLang(lang: Lang) {
        mLangSelected.value = lang
    }

    /**
     * Validation fails when either pick is missing or is still the placeholder, recognised by its
     * name equalling NULL_VALUE; only otherwise are the analytics properties and the region
     * stored.
     */
    fun validate() {
        if (countrySelected.value?.name().equals(NULL_VALUE) || langSelected.value?.name().equals(
                NULL_VALUE
            ) || countrySelected.value == null || langSelected.value == null) {
            mIsValidate.value = false
        } else {
            analyticsFactory.setUserProperty("userLanguage", langSelected.value?.abv() ?: "")
            analyticsFactory.setUserProperty("userCountry", countrySelected.value?.code() ?: "")
            // The non-null assertions hold because the null cases were rejected above.
            setRegion.invoke(countrySelected.value!!, langSelected.value!!)
            mIsValidate.value = true
        }
    }

    override fun onCleared() {
        // Disposing stops a pending country load from writing to mCountries after the view model
        // is cleared.
        mCompositeDisposable.dispose()
        super.onCleared()
    }
}
