/*
 * Keeps session values (connection status, country and language, names, email, phone, password,
 * social and notification tokens, first-launch and tutorial flags) in shared preferences through
 * SharedPreferenceUtil. Each value has one private key and an overloaded pair of functions: the
 * Context-only form reads, and the form taking a value writes. String getters swap in a fallback
 * when findString yields null, so none of them returns null. All functions sit in the companion
 * object, and state lives only in the preference store.
 */
package com.valviren.saf_instant.data.locale.preferences

import android.content.Context
import com.valviren.saf_instant.component.constants.COUNTRY
import com.valviren.saf_instant.component.constants.LANG
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.util.SharedPreferenceUtil

/**
 * The class has no instance members, so its functions are called on the class name.
 */
class SessionPreferences {

    companion object {
        /**
         * Renaming any of these key strings orphans values already saved under the old key.
         */
        private const val PREF_SESSION_COUNTRY_KEY = "PREF_SESSION_COUNTRY_KEY"
        private const val PREF_SESSION_FACEBOOK_TOKEN_KEY = "PREF_SESSION_FACEBOOK_TOKEN_KEY"
        private const val PREF_SESSION_FIRSTLAUNCH_KEY = "PREF_SESSION_FIRSTLAUNCH_KEY"
        private const val PREF_SESSION_FIRSTNAME_KEY = "PREF_SESSION_FIRSTNAME_KEY"
        private const val PREF_SESSION_EMAIL_KEY = "PREF_SESSION_EMAIL_KEY"
        private const val PREF_SESSION_LANG_KEY = "PREF_SESSION_LANG_KEY"
        private const val PREF_SESSION_LASTNAME_KEY = "PREF_SESSION_LASTNAME_KEY"
        private const val PREF_SESSION_NOTIFICATION_TOKEN = "PREF_SESSION_NOTIFICATION_TOKEN"
        private const val PREF_SESSION_PASSWORD_KEY = "PREF_SESSION_PASSWORD_KEY"
        private const val PREF_SESSION_PHONE_KEY = "PREF_SESSION_PHONE_KEY"
        private const val PREF_SESSION_TUTORIAL_BUSINESS_KEY = "PREF_SESSION_TUTORIAL_BUSINESS_KEY"
        private const val PREF_SESSION_TUTORIAL_JOB_KEY = "PREF_SESSION_TUTORIAL_JOB_KEY"
        private const val PREF_SESSION_CONNECTED_KEY = "PREF_SESSION_CONNECTED_KEY"

        //region GETTER/SETTER
        fun connected(context: Context): Int {
            val value = SharedPreferenceUtil.findInt(context, PREF_SESSION_CONNECTED_KEY)
            // A stored -1 is read as NOT_CONNECTED, so callers cannot tell a stored -1 from
            // NOT_CONNECTED. Any other stored int is returned unchanged.
            return if (value == -1) STATUS_CONNECTION.NOT_CONNECTED else value
        }

        fun connected(context: Context, value: Int) {
            // Stores the raw int with no range check, so writing -1 reads back as NOT_CONNECTED.
            SharedPreferenceUtil.persist(context, PREF_SESSION_CONNECTED_KEY, value)
        }

        fun country(context: Context): String {
            // A null from findString falls back to COUNTRY.DEFAULT instead of reaching the caller.
            return SharedPreferenceUtil.findString(context, PREF_SESSION_COUNTRY_KEY)
                ?: COUNTRY.DEFAULT
        }

        fun country(context: Context, value: String?) {
            // The value may be null, and how null is persisted is left to SharedPreferenceUtil.
            SharedPreferenceUtil.persist(context, PREF_SESSION_COUNTRY_KEY, value)
        }

        fun firstlaunch(context: Context): Boolean {
            // There is no fallback here, so an unset key yields whatever findBoolean returns.
            return SharedPreferenceUtil.findBoolean(context, PREF_SESSION_FIRSTLAUNCH_KEY)
        }

        fun firstlaunch(context: Context, value: Boolean) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_FIRSTLAUNCH_KEY, value)
        }

        fun facebookToken(context: Context): String {
            // An absent token becomes the literal "DEFAULT", the same marker used by email,
            // password and phone, so it cannot be told apart from a stored "DEFAULT".
            return SharedPreferenceUtil.findString(context, PREF_SESSION_FACEBOOK_TOKEN_KEY)
                ?: "DEFAULT"
        }

        fun facebookToken(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_FACEBOOK_TOKEN_KEY, value)
        }

        fun email(context: Context): String {
            return SharedPreferenceUtil.findString(context, PREF_SESSION_EMAIL_KEY) ?: "DEFAULT"
        }

        fun email(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_EMAIL_KEY, value)
        }

        fun lang(context: Context): String {
            // Falls back to LANG.DEFAULT, mirroring country().
            return SharedPreferenceUtil.findString(context, PREF_SESSION_LANG_KEY)
                ?: LANG.DEFAULT
        }

        fun lang(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_LANG_KEY, value)
        }

        fun notificationToken(context: Context): String {
            // Uses "NULL" as its absent marker, unlike the "DEFAULT" used by the other string
            // getters.
            return SharedPreferenceUtil.findString(context, PREF_SESSION_NOTIFICATION_TOKEN)
                ?: "NULL"
        }

        fun notificationToken(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_NOTIFICATION_TOKEN, value)
        }

        fun password(context: Context): String {
            return SharedPreferenceUtil.findString(context, PREF_SESSION_PASSWORD_KEY)
                ?: "DEFAULT"
        }

        fun password(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_PASSWORD_KEY, value)
        }

        fun tutorialBusiness(context: Context): Boolean {
            // Both tutorial flags read like firstlaunch: raw booleans with no fallback of their
            // own.
            return SharedPreferenceUtil.findBoolean(context, PREF_SESSION_TUTORIAL_BUSINESS_KEY)
        }

        fun tutorialBusiness(context: Context, value: Boolean) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_TUTORIAL_BUSINESS_KEY, value)
        }

        fun tutorialJob(context: Context): Boolean {
            return SharedPreferenceUtil.findBoolean(context, PREF_SESSION_TUTORIAL_JOB_KEY)
        }

        fun tutorialJob(context: Context, value: Boolean) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_TUTORIAL_JOB_KEY, value)
        }

        fun phone(context: Context): String {
            return SharedPreferenceUtil.findString(context, PREF_SESSION_PHONE_KEY)
                ?: "DEFAULT"
        }

        fun phone(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_PHONE_KEY, value)
        }

        fun firstname(context: Context): String {
            // The name fields fall back to an empty string rather than a marker word.
            return SharedPreferenceUtil.findString(context, PREF_SESSION_FIRSTNAME_KEY) ?: ""
        }

        fun firstname(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_FIRSTNAME_KEY, value)
        }

        fun lastname(context: Context): String {
            return SharedPreferenceUtil.findString(context, PREF_SESSION_LASTNAME_KEY) ?: ""
        }

        fun lastname(context: Context, value: String?) {
            SharedPreferenceUtil.persist(context, PREF_SESSION_LASTNAME_KEY, value)
        }
        //endregion

    }
}
