/*
 * Stores and reads Boolean, Float, Int and String values in one private preferences file, which is
 * opened by name on each call. Each persist writes with commit, and each find returns a default
 * when the key is missing: false, -1f, -1 or null. A stored -1 therefore looks the same as a
 * missing key. All types share one key space, so reading a key with the wrong type's getter throws
 * ClassCastException.
 */
package com.valviren.saf_instant.component.util

import android.content.Context

class SharedPreferenceUtil {

    companion object {

        /**
         * All values live in this single preferences file.
         */
        private const val NAME = "PREF_SAFINSTANTAPP"

        fun persist(context: Context, key: String, value: Boolean) {
            val editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, value)
            // commit writes to storage before returning, so it blocks the calling thread.
            editor.commit()
        }

        fun findBoolean(context: Context, key: String): Boolean {
            val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            return prefs.getBoolean(key, false)
        }

        fun persist(context: Context, key: String, value: Float) {
            val editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            editor.putFloat(key, value)
            editor.commit()
        }

        fun findFloat(context: Context, key: String): Float {
            val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            // -1f is returned when the key is absent.
            return prefs.getFloat(key, -1f)
        }

        fun persist(context: Context, key: String, value: Int) {
            val editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            editor.putInt(key, value)
            editor.commit()
        }

        fun findInt(context: Context, key: String): Int {
            val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            return prefs.getInt(key, -1)
        }

        /**
         * Putting null for a key removes it, so findString then returns null.
         */
        fun persist(context: Context, key: String, value: String?) {
            val editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            editor.commit()
        }

        fun findString(context: Context, key: String): String? {
            val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            return prefs.getString(key, null)
        }

    }
}
