package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * DeleteAccount
 * Ask to web server the deletion current account for a user
 *
 */
class DeleteAccount @Inject constructor(var accountRepository: AccountRepository) {

  /**
   * Invoke
   */
  operator fun invoke(): Single<Boolean> {
    return accountRepository.deleteAccount()
  }
}
