/*
 * Decides whether to show the challenge feature from the stored country alone. It reads the
 * country from SessionPreferences when invoked and returns the result as a Single.
 */
package com.valviren.saf_instant.usecase

import android.content.Context

import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.repository.session.SessionRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * CanShowChallengeFeature
 */
class CanShowChallengeFeature @Inject constructor(var sessionRepository: SessionRepository,
  var context: Context) {

  /**
   * Invoke
   */
  operator fun invoke(): Single<Boolean> {
    var show: Boolean
    var country = SessionPreferences.country(context)
    var countries = listOf("ARG", "SAU", "ARM", "AZE",
      "BHR", "BTN", "BRN", "CAN",
      "ARE", "GEO", "JOR", "KWT",
      "LBN", "OMN", "QAT", "SYR",
      "TUR", "USA", "YEM", "ERI", "PSE",
      "FRA")
    // The match is exact and case-sensitive: a stored "FRA" hides the feature, while "fra" or any
    // unlisted value shows it.
    var isIncluded = countries.contains(country)
    if (isIncluded) {
      show = false
    } else {
      show = true
    }
    return Single.just(show)
  }
}
