/*
 * Obtains a Token from the auth repository and hands the resulting Single back to the caller
 * unchanged.
 */
package com.valviren.saf_instant.usecase

import com.valviren.saf_instant.data.model.Token
import com.valviren.saf_instant.repository.auth.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class GetToken @Inject constructor(
		var authRepository: AuthRepository
){
	operator fun invoke(): Single<Token> {
		return authRepository.getToken()
	}
}
