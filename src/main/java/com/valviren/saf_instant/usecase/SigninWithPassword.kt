/*
 * Signs in with email and password, then saves both in the session repository and passes the
 * account on.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

class SigninWithPassword @Inject constructor(var accountRepository: AccountRepository, var sessionRepository: SessionRepository) {
    operator fun invoke(email: String, password: String): Single<Account> {
        // Inside map, so the session is written only after a successful login; errors pass through
        // untouched.
        return accountRepository.logWithPassword(email, password)
                .map { account ->
                    sessionRepository.setEmail(email)
                    sessionRepository.setPassword(password)
                    account
                }
    }
}
