/*
 * Loads the list of avatars from the account repository.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Avatar
import com.valviren.saf_instant.repository.account.AccountRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * GetAvatars
 * Ask to web server the avatars
 *
 */
class GetAvatars @Inject constructor(var accountRepository: AccountRepository) {

  /**
   * Invoke
   */
  operator fun invoke(): Single<List<Avatar>> {
    // The list is returned as is, with no filtering, sorting or caching here.
    return accountRepository.getAvatars()
  }
}
