package com.valviren.saf_instant

import android.app.Activity
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the stand-in server, then SplashscreenActivity under Robolectric; each
 * activity the app starts is created in turn until the app waits for the user, and each screen's
 * texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            follow { println(it) }
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Launches the app and follows it screen by screen; returns the last screen. */
        fun follow(print: (String) -> Unit): Activity {
            var activity: Activity = AppHost.launch(SplashscreenActivity::class.java)
            while (true) {
                // the splash waits 3 s; other screens load from the server
                var shown = AppHost.screenText(activity)
                AppHost.waitFor(4000) {
                    shown = AppHost.screenText(activity)
                    org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null
                }
                print("== ${activity.javaClass.simpleName}: ${shown.joinToString(" | ")}")
                activity = AppHost.next(activity) ?: return activity
            }
        }
    }
}
