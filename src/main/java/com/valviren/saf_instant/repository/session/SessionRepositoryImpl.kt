/*
 * Exposes the session values kept in SessionPreferences through the SessionRepository contract.
 * Callers read them as RxJava Singles and write them with plain calls. Every getter reads the
 * preference once and wraps that value. Every setter writes straight through and returns nothing.
 * The only state held here is the Context that each SessionPreferences call needs.
 */
package com.valviren.saf_instant.repository.session

import android.content.Context

import com.valviren.saf_instant.data.locale.preferences.SessionPreferences

import io.reactivex.Single

/**
 * Session repository implementation
 */
class SessionRepositoryImpl(val context: Context) :
    SessionRepository {

    /**
     * The preference is read when getLang is called, because Single.just takes a value that is
     * already computed. A subscriber that arrives after a later setLang still gets the older
     * value.
     */
    override fun getLang(): Single<String> {
        return Single.just(SessionPreferences.lang(context))
    }

    override fun setLang(lang: String) {
        SessionPreferences.lang(context, lang)
    }

    override fun getCountry(): Single<String> {
        return Single.just(SessionPreferences.country(context))
    }

    override fun setCountry(country: String) {
        SessionPreferences.country(context, country)
    }

    /**
     * This uses the same eager read as the other getters, so the flag is sampled at call time and
     * not at subscription.
     */
    override fun isFirstLaunchSeen(): Single<Boolean> {
        return Single.just(SessionPreferences.firstlaunch(context))
    }

    /**
     * This only ever writes true, so this class gives no way to reset the flag once it is set.
     */
    override fun setFirstLaunchSeen() {
        SessionPreferences.firstlaunch(context, true)
    }

    override fun getFacebookToken(): Single<String> {
        return Single.just(SessionPreferences.facebookToken(context))
    }

    override fun setFacebookToken(facebookToken: String) {
        SessionPreferences.facebookToken(context, facebookToken)
    }

    override fun getEmail(): Single<String> {
        return Single.just(SessionPreferences.email(context))
    }

    override fun setEmail(email: String) {
        SessionPreferences.email(context, email)
    }

    override fun getPassword(): Single<String> {
        return Single.just(SessionPreferences.password(context))
    }

    override fun setPassword(password: String) {
        SessionPreferences.password(context, password)
    }

    override fun isTutorialBusinessSeen(): Single<Boolean> {
        return Single.just(SessionPreferences.tutorialBusiness(context))
    }

    override fun setTutorialBusinessSeen() {
        SessionPreferences.tutorialBusiness(context, true)
    }

    override fun isTutorialJobSeen(): Single<Boolean> {
        return Single.just(SessionPreferences.tutorialJob(context))
    }

    override fun setTutorialJobSeen() {
        SessionPreferences.tutorialJob(context, true)
    }

    /**
     * The connection status is stored as the Int it is given, and this class does not check or map
     * its range.
     */
    override fun getStatusConnection(): Single<Int> {
        return Single.just(SessionPreferences.connected(context))
    }

    override fun setStatusConnection(statusConnection: Int) {
        SessionPreferences.connected(context, statusConnection)
    }

    override fun getPhone(): Single<String> {
        return Single.just(SessionPreferences.phone(context))
    }

    override fun getFirstname(): Single<String> {
        return Single.just(SessionPreferences.firstname(context))
    }

    override fun getLastname(): Single<String> {
        return Single.just(SessionPreferences.lastname(context))
    }
}
