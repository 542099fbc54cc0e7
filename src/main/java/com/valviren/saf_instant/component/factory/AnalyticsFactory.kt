/*
 * Contract for analytics reporting: one screen-logging call, one user-property setter, and one
 * method per tracked user action.
 */
package com.valviren.saf_instant.component.factory

import com.valviren.saf_instant.view.app.SIBaseActivity

interface AnalyticsFactory {
    fun logScreen(activity: SIBaseActivity, name: String)
    fun setUserProperty(name: String, value: String)
    /**
     * Only some event methods carry parameters; the rest report that the action happened without
     * any detail.
     */
    fun eventHomeValider(selectedCountry: String, selectedLanguage: String)
    fun eventHomePopinDemarrer()
    fun eventLike(articleName: String)
    fun eventConnection(connectionType: String)
    fun eventSignup()
    fun eventLogin()
    fun eventContinueWithoutAccount()
    fun eventDeleteAccount()
    fun eventGenerateLead()
    fun eventViewItem()
    fun eventVideoAdd()
    fun eventSubmitParticipation(challengeName: String, challengeDate: String)
}
