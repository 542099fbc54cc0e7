/*
 * Asks the account repository whether a nickname is available and returns its NicknameAvailability
 * result unchanged, adding no validation of its own.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.NicknameAvailability
import com.valviren.saf_instant.repository.account.AccountRepository
import io.reactivex.Single
import javax.inject.Inject

class GetIsNicknameAvailable @Inject constructor(
		val accountRepository: AccountRepository
) {
	operator fun invoke(nickaname: String): Single<NicknameAvailability> =
			accountRepository.checkNicknameAvailable(nickaname)
}
