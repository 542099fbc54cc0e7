/*
 * Signs in with a Facebook token through the account repository and, once an Account is emitted,
 * saves that token in the session repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class SigninWithFacebook @Inject
constructor(
    var accountRepository: AccountRepository,
    var sessionRepository: SessionRepository
) {

    operator fun invoke(facebookToken: String): Single<Account> {
        return accountRepository.logWithFacebook(facebookToken)
            .map { account ->
                sessionRepository.setFacebookToken(facebookToken)
                account
            }
    }
}
