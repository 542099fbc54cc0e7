/*
 * Requests a password reset for the given email through the account repository, returning its
 * Single unchanged.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

class ResetPassword @Inject
constructor(var accountRepository: AccountRepository) {

    operator fun invoke(email: String): Single<Boolean> {
        return accountRepository.resetPassword(email)
    }
}
