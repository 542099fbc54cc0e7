/*
 * Backs an account-editing screen: it loads the account, the sorted country list and the
 * connection status as soon as it is built, and exposes each piece of state as read-only LiveData
 * over a private MutableLiveData. Country and language selection are chained: loading countries
 * selects the country whose code matches getCountry, and choosing a country replaces the language
 * list and then picks the stored language or the first one. Nickname checks run through
 * startLoading and checkNickname, and their result and loading flag gate updateAccount.
 * updateAccount checks the country, the language and the names in that order before it sends the
 * patch, then reports success or an error message through updateAccount. Rx results are observed
 * on the main thread and held in one CompositeDisposable, which onCleared releases.
 */
package com.valviren.saf_instant.view.account

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.AVAILABLE_NICKNAME_STATE
import com.valviren.saf_instant.component.constants.BAKERY_SIZE
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Country
import com.valviren.saf_instant.data.model.Lang
import com.valviren.saf_instant.data.model.NicknameAvailability
import com.valviren.saf_instant.data.remote.dto.CountryDTO
import com.valviren.saf_instant.data.remote.dto.LangDTO
import com.valviren.saf_instant.usecase.DeleteAccount
import com.valviren.saf_instant.usecase.GetAccount
import com.valviren.saf_instant.usecase.GetCountries
import com.valviren.saf_instant.usecase.GetCountry
import com.valviren.saf_instant.usecase.GetIsNicknameAvailable
import com.valviren.saf_instant.usecase.GetLang
import com.valviren.saf_instant.usecase.GetStatusConnection
import com.valviren.saf_instant.usecase.PatchAccount
import com.valviren.saf_instant.usecase.Signout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Each use case is invoked as a function and returns an Rx source. Every subscription observes on
 * the main thread, so callbacks write LiveData.value directly; context supplies the strings and
 * colors.
 */
class AccountViewModel @Inject constructor(
    private val context: Context,
    private val signout: Signout,
    private val getAccount: GetAccount,
    private val getCountries: GetCountries,
    private val getLang: GetLang,
    private val getCountry: GetCountry,
    private val patchAccount: PatchAccount,
    private val deleteAccount: DeleteAccount,
    private val getIsNicknameAvailable: GetIsNicknameAvailable,
    private val getStatusConnection: GetStatusConnection,
    private val analyticsFactory: AnalyticsFactory
) : ViewModel() {

    /**
     * It is declared before the lazy LiveData fields because forcing those fields starts
     * subscriptions that are added here.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the loaded account's name() once account() succeeds. Until then it is the NULL_VALUE
     * sentinel, so checkNickname reports IS_SAME only for the loaded name.
     */
    private var initialName = NULL_VALUE
    /**
     * The pending nickname check, dropped when a newer one starts so a stale answer cannot win.
     */
    private var mNicknameCheck: Disposable? = null

    /**
     * Each public val below reads its lazy backing field during construction, so the lazy block
     * runs at once. Here that starts account(), and the same happens for countries and connection
     * status.
     */
    private val mAccount: MutableLiveData<Account> by lazy {
        MutableLiveData<Account>().also {
            account()
        }
    }
    /**
     * A read-only view of the mutable field: screens observe it, and only this view model writes
     * it.
     */
    val account: LiveData<Account> = mAccount

    /**
     * Receives true only when delete() gets a true result; an error or a false result leaves it
     * unchanged.
     */
    private val mIsDelete: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            Single.just(false)
        }
    }
    val isDelete: LiveData<Boolean> = mIsDelete

    /**
     * Filled by countries() with the list sorted by name(). initCountry() reads it, so it must be
     * set before the stored country is matched.
     */
    private val mCountries: MutableLiveData<List<Country>> by lazy {
        MutableLiveData<List<Country>>().also {
            countries()
        }
    }
    val countries: LiveData<List<Country>> = mCountries

    /**
     * A CountryDTO whose code is NULL_VALUE counts as no country in updateAccount.
     */
    private val mCountrySelected: MutableLiveData<Country> by lazy {
        MutableLiveData<Country>().also {
            Single.just(CountryDTO(NULL_VALUE, NULL_VALUE, arrayListOf()))
        }
    }
    val countrySelected: LiveData<Country> = mCountrySelected

    /**
     * Replaced by langs() with the chosen country's languages each time a country is selected.
     */
    private val mLangs: MutableLiveData<List<Lang>> by lazy {
        MutableLiveData<List<Lang>>().also {
            Single.just(arrayListOf<Lang>())
        }
    }
    val langs: LiveData<List<Lang>> = mLangs

    /**
     * A LangDTO whose abv is NULL_VALUE means no language. selectCountry writes one first, so the
     * old language is never left paired with the new country.
     */
    private val mLangSelected: MutableLiveData<Lang> by lazy {
        MutableLiveData<Lang>().also {
            Single.just(LangDTO(NULL_VALUE, NULL_VALUE))
        }
    }
    val langSelected: LiveData<Lang> = mLangSelected

    /**
     * Carries the result of signout(); an error is only logged and leaves it unchanged.
     */
    private val mLogout: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            Single.just(false)
        }
    }
    val logout: LiveData<Boolean> = mLogout

    /**
     * Has no value until bakerySize() builds the size-to-label map.
     */
    private val mBakerySize: MutableLiveData<Map<String, String>> by lazy {
        MutableLiveData<Map<String, String>>().also {
            mapOf<String, String>()
        }
    }
    val bakerySize: LiveData<Map<String, String>> = mBakerySize

    /**
     * When this holds NULL_VALUE or no value, updateAccount sends BAKERY_SIZE.SMALL.
     */
    private val mBakerySizeSelected: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val bakerySizeSelected: LiveData<String> = mBakerySizeSelected

    /**
     * Has no value until startLoading() or checkNickname() writes it. updateAccount treats no
     * value as still loading and refuses to save.
     */
    private val mNicknameAvailabilityLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            Single.just(false)
        }
    }
    val nicknameAvailabilityLoading: LiveData<Boolean> = mNicknameAvailabilityLoading

    /**
     * Without a value, updateAccount treats the nickname as IS_NOT_AVAILABLE, so checkNickname
     * must have run at least once before a save.
     */
    private val mIsNicknameAvailability: MutableLiveData<IsNicknameAvailabilityData> by lazy {
        MutableLiveData<IsNicknameAvailabilityData>().also {
            Single.just(isSameNicknameData())
        }
    }
    val isNicknameAvailability: LiveData<IsNicknameAvailabilityData> = mIsNicknameAvailability

    /**
     * Set by checkNotEmpty: an error text when the first name is empty, NULL_VALUE when it is
     * filled.
     */
    private val mErrorFirstname: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val errorFirstname: LiveData<String> = mErrorFirstname

    /**
     * Set the same way for the last name, but only after the first name passes, because the two
     * checks are joined with &&.
     */
    private val mErrorLastname: MutableLiveData<String> by lazy {
        MutableLiveData<String>().also {
            Single.just(NULL_VALUE)
        }
    }
    val errorLastname: LiveData<String> = mErrorLastname

    /**
     * The first value says whether the patch succeeded and the second is the message to show. Each
     * refusal in updateAccount writes a false pair here, except an empty first or last name, which
     * is reported through the error fields.
     */
    private val mUpdateAccount: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData<Pair<Boolean, String>>().also {
            Single.just(Pair(false, ""))
        }
    }
    val updateAccount: LiveData<Pair<Boolean, String>> = mUpdateAccount

    /**
     * Each Int from getStatusConnection is forwarded unchanged.
     */
    private val mStatusConnection: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().also {
            statusConnection()
        }
    }
    val statusConnection: LiveData<Int> = mStatusConnection


    /**
     * On success it stores the account and keeps its name as initialName. An error is only logged,
     * which leaves both untouched.
     */
    private fun account() {
        compositeDisposable.add(
            getAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: Account?, t2: Throwable? ->
                    t2?.let {
                        Timber.d(t2)
                    } ?: kotlin.run {
                        mAccount.value = t1
                        initialName = t1!!.name()
                    }
                }
        )
    }

    /**
     * Only a true result is published, so observers of isDelete see only successful deletions.
     */
    fun delete() {
        compositeDisposable.add(
            deleteAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: Boolean?, t2: Throwable? ->
                    t2?.let {
                        t2
                    } ?: kotlin.run {
                        val isDelete = t1 as Boolean
                        if (isDelete) {
                            mIsDelete.value = isDelete
                        }
                    }
                }
        )
    }

    /**
     * The list is sorted before it is published, so observers and initCountry see the same order.
     * initCountry runs right after the assignment because it dereferences mCountries.value.
     */
    private fun countries() {
        compositeDisposable.add(
            getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: List<Country>?, t2: Throwable? ->
                    t2?.let {
                        Timber.d(t2)
                    } ?: kotlin.run {
                        mCountries.value = t1!!.sortedBy { it.name() }
                        initCountry()
                    }
                }
        )
    }

    /**
     * The order matters: the language is reset to the placeholder, then the country is set, then
     * langs() replaces the list and picks a language. Observers therefore never see the previous
     * country's language next to the new country.
     */
    fun selectCountry(country: Country) {
        mLangSelected.value = LangDTO(NULL_VALUE, NULL_VALUE)
        mCountrySelected.value = country
        langs(country)
    }

    /**
     * Compares the stored code from getCountry with each country's code(). If several match, the
     * last one wins; if none match, the selection keeps its previous value.
     */
    private fun initCountry() {
        compositeDisposable.add(
            getCountry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: String ->
                    mCountries.value!!.forEach {
                        if (it.code() == t1) {
                            mCountrySelected.value = it
                        }
                    }
                }
        )
    }

    /**
     * The list is published before initLang() runs, because initLang reads mLangs.value.
     */
    private fun langs(country: Country) {
        mLangs.value = country.langs()
        initLang()
    }

    /**
     * Picks the language whose abv() equals the stored one, or else the first in the list.
     * Example: a stored "fr" with [en, fr] selects fr, and a stored "de" selects en.
     */
    private fun initLang() {
        compositeDisposable.add(
            getLang()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: String ->
                    var isFound = false
                    mLangs.value!!.forEach {
                        if (it.abv() == t1) {
                            mLangSelected.value = it
                            isFound = true
                        }
                    }
                    if (!isFound) selectLang(mLangs.value!![0])
                }
        )
    }

    fun selectLang(lang: Lang) {
        mLangSelected.value = lang
    }

    /**
     * The signout result is published to logout; an error is only logged.
     */
    fun logout() {
        compositeDisposable.add(
            signout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: Boolean?, t2: Throwable? ->
                    t2?.let {
                        Timber.d(t2)
                    } ?: kotlin.run {
                        mLogout.value = t1
                    }
                }
        )
    }

    /**
     * Keys are the BAKERY_SIZE constants and values are their localized labels. bakerySize has a
     * value only after this is called.
     */
    fun bakerySize() {
        mBakerySize.value = mapOf(
            BAKERY_SIZE.SMALL to context.getString(R.string.account_text_bakery_size_small),
            BAKERY_SIZE.MEDIUM to context.getString(R.string.account_text_bakery_size_medium),
            BAKERY_SIZE.BIG to context.getString(R.string.account_text_bakery_size_big)
        )
    }

    fun selectBakerySize(size: String) {
        mBakerySizeSelected.value = size
    }

    /**
     * Called before checkNickname, it blocks updateAccount while the check is pending.
     * checkNickname clears the flag on every path.
     */
    fun startLoading() {
        mNicknameAvailabilityLoading.value = true
    }

    /**
     * Any pending check is disposed first, so only the latest nickname's answer is published.
     * Typing back the loaded name skips the request and reports IS_SAME; any other name gets
     * IS_AVAILABLE or IS_NOT_AVAILABLE.
     */
    fun checkNickname(nickname: String) {
        mNicknameCheck?.dispose()
        if (nickname == initialName) {
            // postValue queues the value for the main thread, so this branch works from whatever
            // thread calls it.
            mIsNicknameAvailability.postValue(isSameNicknameData())
            mNicknameAvailabilityLoading.postValue(false)
        } else {
            compositeDisposable.add(
                getIsNicknameAvailable(nickname)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { t1: NicknameAvailability?, t2: Throwable? ->
                        if (t2 != null) {
                            // A failed check is shown as not available, which also blocks
                            // updateAccount.
                            Timber.d(t2)
                            mIsNicknameAvailability.value = isNotAvailableNicknameData(nickname)
                        } else {
                            mIsNicknameAvailability.value = if (t1!!.isNicknameAvailable()) {
                                isAvailableNicknameData(nickname)
                            } else {
                                isNotAvailableNicknameData(nickname)
                            }
                        }
                        mNicknameAvailabilityLoading.value = false
                    }.also { mNicknameCheck = it }
            )
        }
    }

    /**
     * The IS_SAME state carries the NULL_VALUE message and color 0.
     */
    private fun isSameNicknameData(): IsNicknameAvailabilityData =
        IsNicknameAvailabilityData(AVAILABLE_NICKNAME_STATE.IS_SAME, NULL_VALUE, 0)

    /**
     * The message embeds the nickname and uses the success color; the not-available variant below
     * uses the error color.
     */
    private fun isAvailableNicknameData(nickname: String): IsNicknameAvailabilityData =
        IsNicknameAvailabilityData(
            AVAILABLE_NICKNAME_STATE.IS_AVAILABLE,
            context.getString(R.string.account_text_success_nickname_available, nickname),
            ContextCompat.getColor(context, R.color.colorSuccess)
        )

    private fun isNotAvailableNicknameData(nickname: String): IsNicknameAvailabilityData =
        IsNicknameAvailabilityData(
            AVAILABLE_NICKNAME_STATE.IS_NOT_AVAILABLE,
            context.getString(R.string.account_text_error_nickname_available, nickname),
            ContextCompat.getColor(context, R.color.colorError)

        )

    /**
     * Checks run in a fixed order and stop at the first failure: nickname, country, language, then
     * first and last names. The bakery size falls back to a default, and phoneNumber is passed on
     * as given, possibly null.
     */
    fun updateAccount(
        name: String,
        firstName: String,
        lastName: String,
        bakeryName: String,
        bakeryBio: String,
        phoneNumber: String?
    ) {
        // When no availability result exists yet, the nickname counts as not available.
        val nicknameState = isNicknameAvailability.value?.let {
            it.state
        } ?: AVAILABLE_NICKNAME_STATE.IS_NOT_AVAILABLE

        val isLoading = mNicknameAvailabilityLoading.value ?: true
        // Example: the name "baker" with loading false and state IS_SAME passes, but the same name
        // while loading is still true fails with the nickname error.
        if (name
                .isNotBlank() && !isLoading && nicknameState != AVAILABLE_NICKNAME_STATE.IS_NOT_AVAILABLE
        ) {

            // Turns the placeholder country into null, so the final ?: reports the country error.
            val countryCode = countrySelected.value?.let {
                val code = it.code()
                if (code != NULL_VALUE) code else null
            }

            countryCode?.let {
                // A placeholder language likewise becomes null and is reported by the language
                // error branch.
                val langCode = langSelected.value?.let {
                    val code = it.abv()
                    if (code != NULL_VALUE) code else null
                }

                langCode?.let {
                    val bakerySized = bakerySizeSelected.value?.let {
                        if (it == NULL_VALUE) BAKERY_SIZE.SMALL else it
                    } ?: BAKERY_SIZE.SMALL

                    // A failing name is reported only through its own error LiveData;
                    // mUpdateAccount is not written.
                    if (checkNotEmpty(firstName, mErrorFirstname) && checkNotEmpty(
                            lastName,
                            mErrorLastname
                        )
                    ) {

                        // The bakery name is recorded as a user property before the request, so it
                        // is set even when the patch fails.
                        analyticsFactory.setUserProperty(
                            "userBakery",
                            bakeryName
                        )

                        compositeDisposable.add(
                            patchAccount(
                                name,
                                firstName,
                                lastName,
                                langCode,
                                countryCode,
                                bakeryName,
                                bakerySized,
                                bakeryBio,
                                phoneNumber
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { t1: Boolean?, t2: Throwable? ->
                                    t2?.let {
                                        Timber.d(t2)
                                        mUpdateAccount.value = Pair(
                                            false,
                                            context.getString(R.string.account_text_error_update)
                                        )
                                    } ?: kotlin.run {
                                        // A null result counts as a failure, the same as an error.
                                        t1?.let {
                                            mUpdateAccount.value = Pair(
                                                it,
                                                if (it) {
                                                    context.getString(R.string.account_text_success_update)
                                                } else {
                                                    context.getString(R.string.account_text_error_update)
                                                }
                                            )
                                        } ?: kotlin.run {
                                            mUpdateAccount.value = Pair(
                                                false,
                                                context.getString(R.string.account_text_error_update)
                                            )
                                        }
                                    }
                                }
                        )
                    }
                } ?: run { mUpdateAccount.value = Pair(false, context.getString(R.string.account_text_error_lang)) }
            } ?: run { mUpdateAccount.value = Pair(false, context.getString(R.string.account_text_error_country)) }
        } else mUpdateAccount.value = Pair(false, context.getString(R.string.account_text_error_nickname))
    }

    /**
     * Disposing the container also cancels a pending nickname check, because that subscription was
     * added to it.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Returns false while no account is loaded. Otherwise it compares the name, first and last
     * names, the selected country and language codes, and the bakery name and bio with the loaded
     * account; bakery size and phone number are not compared.
     */
    fun haveChange(
        name: String,
        firstName: String,
        lastName: String,
        bakeryName: String?,
        bakeryBio: String?
    ): Boolean {
        var isChange = false
        account.value?.let {
            // With no selection the code is null, which differs from any non-null code in the
            // account's region.
            val countryCode = countrySelected.value?.let{ it.code() }
            val langCode = langSelected.value?.let{ it.abv() }
            if(name != it.name() ||
                    firstName != it.firstName() ||
                    lastName != it.lastName() ||
                    countryCode != it.region().countryCode() ||
                    langCode != it.region().langCode() ||
                    bakeryName != it.bakery().name() ||
                    bakeryBio != it.bakery().description())
                isChange = true
        }
        return isChange
    }

    /**
     * The lazy field also starts this once at construction. Each further call adds another
     * subscription that feeds the same LiveData.
     */
    fun statusConnection() {
        compositeDisposable.add(
            getStatusConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t1: Int ->
                    mStatusConnection.value = t1
                }
        )
    }

    /* FIELDS VALIDATION */

    private fun checkNotEmpty(value: String, error: MutableLiveData<String>): Boolean {
        // Only an empty string fails; a value of only spaces passes, because TextUtils.isEmpty
        // does not trim. On success the error is set to NULL_VALUE so the view can hide the
        // previous message.
        return if (TextUtils.isEmpty(value)) {
            error.value = context.getString(R.string.account_text_error_firstname_or_lastname_empty)
            false
        }else{
            error.value = NULL_VALUE
            true
        }
    }

    /* DATA CLASS */
    data class IsNicknameAvailabilityData(
        val state: AVAILABLE_NICKNAME_STATE,
        val message: String,
        val color: Int
    )

    /* COMPANION OBJECT */
    companion object {
        /**
         * A sentinel string meaning unset, used for strings and placeholder DTOs. updateAccount
         * and checkNickname compare against it by equality, so real values must differ from it.
         */
        val NULL_VALUE = "NULL_VALUE"
    }
}
