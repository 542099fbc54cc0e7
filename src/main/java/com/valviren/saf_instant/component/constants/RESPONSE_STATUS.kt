/*
 * Outcomes of a request: success, email already used, awaiting confirmation, or an unknown error.
 */
package com.valviren.saf_instant.component.constants

enum class RESPONSE_STATUS {
    OK, ERROR_EMAIL_ALREADY_USED, ERROR_AWAITING_CONFIRMATION, ERROR_UNKNOWN
}
