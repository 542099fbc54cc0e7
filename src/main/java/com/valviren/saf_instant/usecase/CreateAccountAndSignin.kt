/*
 * Creates an account and signs in with the password in one repository call. It then saves the
 * email and password to the session before passing the returned Account on.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * CreateAccountAndSignin
 * Ask to web server CreateAccountAndSignin
 *
 */
class CreateAccountAndSignin @Inject constructor(var accountRepository: AccountRepository,
                                         var sessionRepository: SessionRepository) {

  /**
   * Invoke
   */
  operator fun invoke(username: String, email: String, password: String): Single<Account> {
    return accountRepository.createAccountAndLogWithPassword(username, email, password)
      .map { account ->
        sessionRepository.setEmail(email)
        // Credentials are written only after the Account is emitted, and on error nothing is
        // stored.
        sessionRepository.setPassword(password)
        account
      }
  }
}
