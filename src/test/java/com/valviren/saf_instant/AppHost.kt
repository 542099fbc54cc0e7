package com.valviren.saf_instant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part under Robolectric: the stand-in server, the main looper, and the activities the
 * app itself starts. Used by the start and the tests.
 */
object AppHost {

    /** Runs the stand-in server on a free loopback port and points the app's settings at it. */
    fun startServer(): StubServer {
        val server = StubServer()
        val port = server.start(0)
        System.setProperty("saf.api.url", "http://127.0.0.1:$port/")
        System.setProperty("saf.auth.url", "http://127.0.0.1:$port/auth/")
        System.setProperty("saf.upload.url", "http://127.0.0.1:$port/upload/")
        return server
    }

    /** A chosen region, stored as the Welcome screen's SetRegion leaves it. */
    fun region(country: String = "FRA", lang: String = "fr") {
        val context = RuntimeEnvironment.getApplication()
        SessionPreferences.country(context, country)
        SessionPreferences.lang(context, lang)
    }

    /** A signed-in baker of the server's seed, stored as signing in with a password leaves it. */
    fun signIn(email: String = "baker@example.com", password: String = "Password1") {
        val context = RuntimeEnvironment.getApplication()
        SessionPreferences.email(context, email)
        SessionPreferences.password(context, password)
        SessionPreferences.connected(context, STATUS_CONNECTION.LOGGED)
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper, its clock following real time, until [condition] holds; network calls
     * answer on other threads.
     */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    /** Builds the activity the app asked for with [intent], as Android would. */
    fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().get()

    /** The next activity [from] started, created and resumed, or null when it started none. */
    fun next(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(activityClass, intent)
    }

    /** The texts a person sees on [activity], spinner entries included. */
    fun screenText(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) texts.add(view.text.toString())
            is AdapterView<*> -> view.adapter?.let { adapter ->
                for (i in 0 until adapter.count) {
                    collect(adapter.getView(i, null, view as ViewGroup), texts)
                }
            }
            is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }
}
