/*
 * Fetches the current account from the account repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.repository.account.AccountRepository
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * GetAccount
 */
class GetAccount @Inject constructor(var accountRepository: AccountRepository,
                                     var sessionRepository: SessionRepository) {

  /**
   * Invoke
   */
  operator fun invoke(): Single<Account> {
    // This is a plain pass-through: no session data is read or written, and the repository's
    // Single is returned as is.
    return accountRepository.getAccount()
  }
}
