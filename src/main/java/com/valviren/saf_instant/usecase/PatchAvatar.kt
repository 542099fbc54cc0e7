/*
 * Updates the account avatar by handing a filename to the account repository and returning that
 * repository call's Single<Boolean> untouched.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

class PatchAvatar @Inject
constructor(var accountRepository: AccountRepository) {

    operator fun invoke(
        filename: String
    ): Single<Boolean> {
        return  accountRepository.updateAvatar(filename)
    }
}
