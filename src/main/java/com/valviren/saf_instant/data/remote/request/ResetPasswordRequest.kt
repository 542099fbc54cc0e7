/*
 * Wraps the email address for a password reset request.
 */
package com.valviren.saf_instant.data.remote.request

data class ResetPasswordRequest(
    val email: String
)
