package com.valviren.saf_instant.repository.session

import io.reactivex.Single

/**
 * Session repository interface
 */
interface SessionRepository {

    /**
     * User-Preference: lang
     */
    fun getLang(): Single<String>

    /**
     * User-Preference: lang
     */
    fun setLang(lang: String)

    /**
     * User-Preference: country
     */
    fun getCountry(): Single<String>

    /**
     * User-Preference: country
     */
    fun setCountry(country: String)

    /**
     * First launch displayed
     */
    fun isFirstLaunchSeen(): Single<Boolean>

    /**
     * First launch displayed
     */
    fun setFirstLaunchSeen()

    /**
     * User-Preference: FacebookToken
     */
    fun getFacebookToken(): Single<String>

    /**
     * User-Preference: FacebookToken
     */
    fun setFacebookToken(facebookToken: String)

    /**
     * User email
     */
    fun getEmail(): Single<String>

    /**
     * User email
     */
    fun setEmail(email: String)

    /**
     * User password
     */
    fun getPassword(): Single<String>

    /**
     * User password
     */
    fun setPassword(password: String)

    /**
     * Indicates if tutorial for business baker is seen
     */
    fun isTutorialBusinessSeen(): Single<Boolean>

    /**
     * Say that tutorial for business baker has been watched
     */
    fun setTutorialBusinessSeen()

    /**
     * Indicates if tutorial for job offer is seen
     */
    fun isTutorialJobSeen(): Single<Boolean>

    /**
     * Say that tutorial for job offer has been watched
     */
    fun setTutorialJobSeen()

    /**
     * Indicates if the user is connected
     */
    fun getStatusConnection(): Single<Int>

    /**
     * Indicates if the user is connected
     */
    fun setStatusConnection(statusConnection: Int)


    /**
     * User phone (minimal requirement for challenge feature)
     */
    fun getPhone(): Single<String>

    /**
     * Firstname needed for challenges
     */
    fun getFirstname(): Single<String>

    /**
     * Lastname needed for challenges
     */
    fun getLastname(): Single<String>
}
