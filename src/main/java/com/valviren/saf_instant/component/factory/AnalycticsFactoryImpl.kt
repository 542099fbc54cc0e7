/*
 * Forwards screen views, user properties and named events to one Firebase Analytics instance,
 * which is obtained from the constructor context when the object is built. Each event method
 * builds a Bundle of string parameters, or an empty Bundle, and passes it with a fixed event name
 * to sentEvent. sentEvent is the only place that calls logEvent. The instance is held as nullable
 * and every use goes through a safe call, so a null instance turns each method into a no-op.
 */
package com.valviren.saf_instant.component.factory

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.valviren.saf_instant.view.app.SIBaseActivity

class AnalycticsFactoryImpl constructor(val context: Context) : AnalyticsFactory {

    /**
     * Event names passed to logEvent; sign_up, login, generate_lead and view_item are Firebase's
     * predefined event names, and the others are custom names.
     */
    private val EVENT_HOME_VALIDER = "homeValider"
    private val EVENT_HOME_POPIN_DEMARRER = "homePopinDemarrer"
    private val EVENT_LIKE = "like"
    private val EVENT_CONNECTION = "connection"
    private val EVENT_SIGNUP = "sign_up"
    private val EVENT_LOGIN = "login"
    private val EVENT_CONTINUE_WITHOUT_ACCOUNT = "continueWithoutAccount"
    private val EVENT_DELETE_ACCOUNT = "deleteAccount"
    private val EVENT_GENERATE_LEAD = "generate_lead"
    private val EVENT_VIEW_ITEM = "view_item"
    private val EVENT_VIDEO_ADD = "videoAdd"
    private val EVENT_SUBMIT_PARTICIPATION = "submitParticipation"

    /**
     * Fetched once here and reused for every screen, property and event call made through this
     * object.
     */
    private val mAnalyticsManager: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    override fun logScreen(activity: SIBaseActivity, name: String) {
        // The activity's simple class name is passed as the screen class, and name is the screen
        // name shown in reports.
        mAnalyticsManager?.setCurrentScreen(activity, name, activity.javaClass.simpleName)
    }

    override fun setUserProperty(name: String, value: String) {
        mAnalyticsManager?.setUserProperty(name, value)
    }

    override fun eventHomeValider(selectedCountry: String, selectedLanguage: String) {
        val body = Bundle()
        // Parameter keys are fixed strings; reports group values under these keys, so renaming a
        // key splits the data.
        body.putString("userCountry", selectedCountry)
        body.putString("userLanguage", selectedLanguage)

        sentEvent(EVENT_HOME_VALIDER, body)
    }

    override fun eventHomePopinDemarrer() {
        sentEvent(EVENT_HOME_POPIN_DEMARRER, Bundle())
    }

    override fun eventLike(articleName: String) {
        val body = Bundle()
        body.putString("articleName", articleName)

        sentEvent(EVENT_LIKE, body)
    }

    override fun eventConnection(connectionType: String) {
        val body = Bundle()
        body.putString("connectionType", connectionType)

        sentEvent(EVENT_CONNECTION, body)
    }

    override fun eventSignup() {
        sentEvent(EVENT_SIGNUP, Bundle())
    }

    override fun eventLogin() {
        sentEvent(EVENT_LOGIN, Bundle())
    }

    override fun eventContinueWithoutAccount() {
        sentEvent(EVENT_CONTINUE_WITHOUT_ACCOUNT, Bundle())
    }

    override fun eventDeleteAccount() {
        sentEvent(EVENT_DELETE_ACCOUNT, Bundle())
    }

    override fun eventGenerateLead() {
        sentEvent(EVENT_GENERATE_LEAD, Bundle())
    }

    override fun eventViewItem() {
        sentEvent(EVENT_VIEW_ITEM, Bundle())
    }

    override fun eventVideoAdd() {
        sentEvent(EVENT_VIDEO_ADD, Bundle())
    }

    override fun eventSubmitParticipation(challengeName: String, challengeDate: String) {
        val body = Bundle()
        // The challenge name goes under the key safChallengeName, which differs from the method's
        // parameter name.
        body.putString("safChallengeName", challengeName)
        body.putString("challengeDate", challengeDate)

        sentEvent(EVENT_SUBMIT_PARTICIPATION, body)
    }


    /*Methode private*/
    private fun sentEvent(eventName: String, body: Bundle) {
        // Single point where events reach Firebase; if the instance is null, nothing is logged and
        // no error is raised.
        mAnalyticsManager?.logEvent(eventName, body)
    }

    /**
     * Puts value under the key "body"; a null value gives an empty Bundle.
     */
    private fun toBundle(value: String?): Bundle {
        val body = Bundle()

        if (value != null) {
            body.putString("body", value)
        }

        return body
    }

}
