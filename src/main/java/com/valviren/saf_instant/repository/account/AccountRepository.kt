package com.valviren.saf_instant.repository.account

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.data.model.Avatar
import com.valviren.saf_instant.data.model.NicknameAvailability

import io.reactivex.Single

/**
 * Account Repository
 */
interface AccountRepository {
    /**
     * Fetch account info from server
     */
    fun getAccount(): Single<Account>

    /**
     * Fetch account info of a baker from server
     */
    fun getAccountById(bakerId: String): Single<Account>

    /**
     * Update account
     */
    fun updateAccount(
        name: String,
        firstName: String,
        lastName: String,
        twoLetterIsoLanguageCode: String,
        threeLetterIsoCountryCode: String,
        bakeryName: String,
        bakerySize: String,
        bakeryBio: String,
        phoneNumber: String?
    ): Single<Boolean>

    /**
     * Delete account
     */
    fun deleteAccount(): Single<Boolean>

    /**
     * Get avatars
     */
    fun getAvatars(): Single<List<Avatar>>

    /**
     * Update avatar
     */
    fun updateAvatar(filename: String): Single<Boolean>

    /**
     * Check nickname available
     */
    fun checkNicknameAvailable(nickname: String): Single<NicknameAvailability>

    /**
     * Create account
     */
    fun createAccount(username: String, email: String, password: String): Single<Boolean>

    /**
     * Create account and Log with password
     */
    fun createAccountAndLogWithPassword(username: String, email: String, password: String): Single<Account>

    /**
     * Log with password
     */
    fun logWithPassword(email: String, password: String): Single<Account>

    /**
     * Reset password
     */
    fun resetPassword(email: String): Single<Boolean>

    /**
     * Update password
     */
    fun updatePassword(oldPassword: String, newPassword: String): Single<Boolean>

    /**
     * Log with Facebook
     */
    fun logWithFacebook(facebookToken: String): Single<Account>
}
