/*
 * Changes the account password by passing the old and new values to the account repository and
 * returning its Single.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

class PatchPassword @Inject
constructor(var accountRepository: AccountRepository) {

    operator fun invoke(
        oldPassword: String,
        newPassword: String
    ): Single<Boolean> {
        return  accountRepository.updatePassword(oldPassword, newPassword)
    }
}
