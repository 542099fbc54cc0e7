/*
 * Robolectric tests of push notifications and analytics, each run against a StubServer that setUp
 * starts through AppHost and tearDown stops. The messaging service is built fresh by service() and
 * fed RemoteMessages directly. The test then reads the posted notification through Robolectric's
 * NotificationManager shadow and follows its tap from the splash screen to Home. Other tests check
 * that Home stores a token and sign-in sends it to the server, and read FirebaseAnalytics events
 * after the welcome spinners or a like tap.
 */
package com.valviren.saf_instant.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.service.AppFirebaseMessagingService
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.countries.CountryAdapter
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.langs.LangAdapter
import com.valviren.saf_instant.view.sign.SignActivity
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity
import com.valviren.saf_instant.view.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private lateinit var mServer: StubServer

    /**
     * A getter, so every use asks RuntimeEnvironment for the application afresh instead of keeping
     * one taken when the test object was built.
     */
    private val mContext get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    /**
     * Each call builds a new service through Robolectric and runs its create step, so
     * onMessageReceived and onNewToken are called on a created instance.
     */
    private fun service() = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

    /** Picks [position] as a tap on the spinner's list does: the listener hears it after layout. */
    private fun pick(spinner: AppCompatSpinner, position: Int) {
        spinner.setSelection(position)
        // Waiting for the layout request to clear, then idling, lets the selection reach the
        // listener before the next step; the assertion fails the test if the spinner never lays
        // out.
        assertTrue(AppHost.waitFor { !spinner.isLayoutRequested })
        AppHost.idle()
    }

    private fun analytics() = FirebaseAnalytics.getInstance(mContext)

    @Test
    fun aPushWithATitleAndBodyIsShownAndItsTapOpensTheSplashScreen() {
        val notifications = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(notifications)
        val service = service()

        // A message with data only and no notification part must post nothing, so the count stays
        // at 0.
        service.onMessageReceived(RemoteMessage("sender", mapOf("points" to "10"), null, null))
        assertEquals(0, manager.size())

        service.onMessageReceived(RemoteMessage("sender", emptyMap(),
            RemoteMessage.Notification("Nouveau défi", "Le défi de la baguette commence"), null))
        val notification = manager.allNotifications.single()
        // The channel the notification names has to be registered on the manager, not just set as
        // an id.
        assertNotNull(notifications.getNotificationChannel(notification.channelId))
        assertEquals(AppFirebaseMessagingService.CHANNEL_ID, notification.channelId)
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertEquals("Nouveau défi", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The body is read from EXTRA_BIG_TEXT, so the test expects it in the big text style's
        // extra.
        assertEquals("Le défi de la baguette commence",
            notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())

        notification.contentIntent.send()
        val tap = shadowOf(mContext).nextStartedActivity
        assertEquals(SplashscreenActivity::class.java.name, tap.component!!.className)
        // The started activity must be the very component the pending intent wraps.
        assertEquals(shadowOf(notification.contentIntent).savedIntent.component, tap.component)
        val splash = AppHost.launch(SplashscreenActivity::class.java, tap)
        // The splash screen moves on by itself; up to 5000 ms are allowed before it starts another
        // activity, which must be Home.
        assertTrue(AppHost.waitFor(5000) { shadowOf(splash).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTokenIsAskedAtHomeStoredWhenNewAndSentAsFcmTokenOnSignIn() {
        AppHost.region("BEL", "fr")
        val home = AppHost.launch(HomeActivity::class.java)
        AppHost.idle()
        // After Home has been idled, the stored token must differ from "NULL", so opening Home is
        // enough to ask for one and store it.
        assertNotEquals("NULL", SessionPreferences.notificationToken(mContext))

        service().onNewToken("token-after-refresh")
        assertEquals("token-after-refresh", SessionPreferences.notificationToken(mContext))

        home.findViewById<View>(R.id.vImageAccount).performClick()
        val sign = AppHost.next(home) as SignActivity
        sign.findViewById<View>(R.id.vBtnSignin).performClick()
        AppHost.idle()
        sign.findViewById<EditText>(R.id.vInputEmail).setText("marie@example.com")
        sign.findViewById<EditText>(R.id.vInputPassword).setText("Password1")
        sign.findViewById<View>(R.id.vBtnConnection).performClick()
        assertTrue(AppHost.waitFor { sign.isFinishing })
        // The server-side baker's fcmToken is the refreshed value, so sign-in sends the currently
        // stored token, not the one Home first got.
        assertEquals("token-after-refresh", mServer.bakerByEmail("marie@example.com").fcmToken)
    }

    @Test
    fun validatingTheWelcomeScreenSendsItsScreenUserPropertiesAndEvent() {
        val welcome = AppHost.launch(WelcomeActivity::class.java)
        // The welcome screen reports the screen name Home while its class is WelcomeActivity.
        assertEquals("Home", analytics().currentScreen)
        assertEquals("WelcomeActivity", analytics().currentScreenClass)

        val countries = welcome.findViewById<AppCompatSpinner>(R.id.vSpinnerCountry)
        // The country spinner gets its adapter after launch, so the test waits before reading its
        // list.
        assertTrue(AppHost.waitFor { countries.adapter != null })
        // indexOfFirst gives -1 when no entry has code BEL, so the test relies on the adapter's
        // list holding it.
        pick(countries, (countries.adapter as CountryAdapter).list.indexOfFirst { it.code() == "BEL" })
        val langs = welcome.findViewById<AppCompatSpinner>(R.id.vSpinnerLang)
        pick(langs, (langs.adapter as LangAdapter).list.indexOfFirst { it.abv() == "nl" })
        welcome.findViewById<View>(R.id.vBtnValidate).performClick()
        AppHost.idle()

        // User properties carry the codes BEL and nl, while the homeValider event below carries
        // the display names of the same picks.
        assertEquals("BEL", analytics().userProperties["userCountry"])
        assertEquals("nl", analytics().userProperties["userLanguage"])
        val params = analytics().eventParams[analytics().events.indexOf("homeValider")]
        assertEquals("Nederlands", params.getString("userLanguage"))
        assertEquals("Belgique", params.getString("userCountry"))
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLikeSendsTheLikeEventWithTheArticleName() {
        AppHost.region("BEL", "fr")
        AppHost.signIn("john@example.com")
        val home = AppHost.launch(HomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.vList)
        // The feed fills after launch, so the test waits for a first row before reading its title.
        assertTrue(AppHost.waitFor { list.childCount > 0 })
        val item = list.getChildAt(0)
        val title = item.findViewById<TextView>(R.id.vTextTitle).text.toString()
        item.findViewById<View>(R.id.vTextLike).performClick()

        // The like is reported after the click returns, hence the wait; the event's articleName
        // must match the first row's title.
        assertTrue(AppHost.waitFor { analytics().events.contains("like") })
        assertEquals(title, analytics().eventParams[analytics().events.indexOf("like")].getString("articleName"))
    }
}
