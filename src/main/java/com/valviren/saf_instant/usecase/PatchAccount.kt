/*
 * Sends a full account profile update through the account repository and returns its
 * Single<Boolean> as is.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

class PatchAccount @Inject
constructor(var accountRepository: AccountRepository) {

    operator fun invoke(
        name: String,
        firstName: String,
        lastName: String,
        twoLetterIsoLanguageCode: String,
        threeLetterIsoCountryCode: String,
        bakeryName: String,
        bakerySize: String,
        bakeryBio: String,
        phoneNumber: String?
    ): Single<Boolean> {
        // Arguments keep their declared order; phoneNumber is the only nullable one and passes
        // through unchanged, null included.
        return  accountRepository.updateAccount(name, firstName, lastName, twoLetterIsoLanguageCode, threeLetterIsoCountryCode, bakeryName, bakerySize, bakeryBio, phoneNumber)
    }
}
