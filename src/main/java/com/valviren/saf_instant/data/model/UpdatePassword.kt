/*
 * Old and new password pair for a password change.
 */
package com.valviren.saf_instant.data.model

interface UpdatePassword {
    fun oldPassword(): String
    fun newPassword(): String
}
