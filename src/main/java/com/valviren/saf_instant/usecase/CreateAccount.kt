/*
 * Creates an account through the account repository, then saves the email and password in the
 * session store.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * CreateAccount
 * Ask to web server create a new baker
 *
 */
class CreateAccount @Inject constructor(var accountRepository: AccountRepository,
  var sessionRepository: SessionRepository) {

  /**
   * Invoke
   */
  operator fun invoke(username: String, email: String, password: String): Single<Boolean> {
    return accountRepository.createAccount(username,email,password)
      .map { created ->
        sessionRepository.setEmail(email)
        // This runs only when the create call emits. An error skips this map so nothing is saved,
        // but a false result still stores the credentials.
        sessionRepository.setPassword(password)
        created
      }
  }
}
