/*
 * Loads an account by its baker id through the account repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Account
import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

class GetAccountById @Inject constructor(var accountRepository: AccountRepository) {
  /**
   * The id is a String that is passed on unchanged, with no check here.
   */
  operator fun invoke(bakerId: String): Single<Account> {
    return accountRepository.getAccountById(bakerId)
  }
}
