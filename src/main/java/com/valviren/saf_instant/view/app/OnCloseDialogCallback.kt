/*
 * Declares a one-method callback, doOnNext, that takes no arguments and returns nothing.
 */
package com.valviren.saf_instant.view.app

interface OnCloseDialogCallback {
    fun doOnNext()
}
