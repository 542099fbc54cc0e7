/*
 * Robolectric tests for launch and home navigation: splash timing and deep links, the first-launch
 * welcome screen that chooses country and language, language change on resume, the bottom tabs
 * with their sign-in and network guards, and the one-time dialog and tutorials. A stub server runs
 * around each test. Timing is driven by hand with idleFor on the main looper or through AppHost
 * waits. Helpers find the current tab as the primary navigation fragment of the container
 * fragment's child manager, and read spinner labels by building each adapter item view.
 */
package com.valviren.saf_instant.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.badges.BadgesFragment
import com.valviren.saf_instant.view.business.BusinessFragment
import com.valviren.saf_instant.view.challenge.ChallengeFragment
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.job.JobFragment
import com.valviren.saf_instant.view.post.PostActivity
import com.valviren.saf_instant.view.splashscreen.SplashscreenActivity
import com.valviren.saf_instant.view.welcome.WelcomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private lateinit var mServer: StubServer

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    @Test
    fun splashscreenOpensHomeAfterThreeSeconds() {
        AppHost.region("BEL", "fr")
        val splash = AppHost.launch(SplashscreenActivity::class.java)

        // At 2900 ms nothing has started; another 100 ms reaches 3000, and home must start while
        // the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashscreenLeftEarlyOpensNothingAndALinkWithoutPostStillGoesHome() {
        AppHost.region("BEL", "fr")
        val left = Robolectric.buildActivity(SplashscreenActivity::class.java).setup()
        // The splash is destroyed before its delay ends, so nothing may start even after the full
        // 3000 ms.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertNull(shadowOf(left.get()).peekNextStartedActivity())

        // A link with an empty post id still leads home.
        val splash = AppHost.launch(SplashscreenActivity::class.java, link(""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstLaunchChoosesRegionAndTheAppFollowsItsLanguage() {
        // No region is set here, so home is expected to hand off to the welcome screen.
        val home = AppHost.launch(HomeActivity::class.java)
        val welcome = AppHost.next(home) as WelcomeActivity
        val countries = welcome.findViewById<AppCompatSpinner>(R.id.vSpinnerCountry)
        assertTrue(AppHost.waitFor { countries.adapter != null })

        // Validate with the placeholder still selected
        welcome.findViewById<View>(R.id.vBtnValidate).performClick()
        AppHost.idle()
        // Validating without a country shows the error toast and starts nothing.
        assertEquals(welcome.getString(R.string.welcome_text_validate_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(welcome).peekNextStartedActivity())

        select(countries, "Belgique")
        val langs = welcome.findViewById<AppCompatSpinner>(R.id.vSpinnerLang)
        // The first entry is a blank placeholder, followed by the country's languages.
        assertEquals(listOf("", "Français", "Nederlands"), names(langs))
        // the country's first language is preselected
        assertEquals("Français", names(langs)[langs.selectedItemPosition])
        welcome.findViewById<View>(R.id.vBtnValidate).performClick()
        AppHost.idle()

        val context = RuntimeEnvironment.getApplication()
        // The choice is stored as the country and language codes.
        assertEquals("BEL", SessionPreferences.country(context))
        assertEquals("fr", SessionPreferences.lang(context))
        val next = AppHost.next(welcome)
        assertTrue(next is HomeActivity)
        // The job tab title follows the chosen language.
        assertEquals("Métier", jobTitle(next!!))
    }

    @Test
    fun welcomeKeepsTheChosenRegionWhenTheScreenComesBack() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        val countries = welcome.findViewById<AppCompatSpinner>(R.id.vSpinnerCountry)
        assertTrue(AppHost.waitFor { countries.adapter != null })
        select(countries, "Belgique")
        select(welcome.findViewById(R.id.vSpinnerLang), "Nederlands")

        // Pausing and resuming must keep both spinner choices, so Nederlands is what gets saved.
        controller.pause().resume()
        AppHost.idle()
        welcome.findViewById<View>(R.id.vBtnValidate).performClick()
        AppHost.idle()
        assertEquals("nl", SessionPreferences.lang(RuntimeEnvironment.getApplication()))
        assertTrue(AppHost.next(welcome) is HomeActivity)
        // Only one home was started, since nothing remains queued after it.
        assertNull(shadowOf(welcome).peekNextStartedActivity())
    }

    @Test
    fun aScreenResumedAfterALanguageChangeFollowsIt() {
        AppHost.region("BEL", "fr")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals("Métier", jobTitle(controller.get()))

        controller.pause()
        // The language changes while the screen is paused; on resume the menu must follow it.
        SessionPreferences.lang(RuntimeEnvironment.getApplication(), "en")
        controller.resume()
        AppHost.idle()
        assertEquals("Job", jobTitle(controller.get()))
    }

    @Test
    fun homeTabsSwitchTheScreen() {
        AppHost.region("BEL", "fr")
        AppHost.signIn()
        val home = AppHost.launch(HomeActivity::class.java)
        assertTrue(AppHost.waitFor { tab(home) is JobFragment })

        // Visits each tab in turn and ends back on job.
        for ((item, screen) in listOf(
            R.id.home_menu_challenge to ChallengeFragment::class.java,
            R.id.home_menu_business to BusinessFragment::class.java,
            R.id.home_menu_badges to BadgesFragment::class.java,
            R.id.home_menu_job to JobFragment::class.java
        )) {
            home.findViewById<View>(item).performClick()
            AppHost.idle()
            // The failure message names the expected fragment class.
            assertTrue("$screen", screen.isInstance(tab(home)))
        }
    }

    @Test
    fun homeTabsRefuseWithoutSignInOrNetworkAndHideTheChallengeForSomeCountries() {
        AppHost.region("BEL", "fr")
        val home = AppHost.launch(HomeActivity::class.java)
        assertTrue(AppHost.waitFor { tab(home) is JobFragment })

        // Badges without a sign-in opens the not-connected dialog and stays on job.
        home.findViewById<View>(R.id.home_menu_badges).performClick()
        AppHost.idle()
        assertDialogShows(R.string.dialog_not_connected_title)
        assertTrue(tab(home) is JobFragment)

        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        home.findViewById<View>(R.id.home_menu_business).performClick()
        AppHost.idle()
        assertDialogShows(R.string.dialog_no_network_title)
        assertTrue(tab(home) is JobFragment)
        // The bottom bar's selection goes back to job as well.
        assertEquals(R.id.home_menu_job, home.findViewById<BottomNavigationView>(R.id.vBottomNavigation).selectedItemId)

        // For France the challenge item is not in the menu.
        AppHost.region("FRA", "fr")
        val france = AppHost.launch(HomeActivity::class.java)
        val menu = france.findViewById<BottomNavigationView>(R.id.vBottomNavigation).menu
        assertTrue(AppHost.waitFor { menu.findItem(R.id.home_menu_job) != null })
        assertNull(menu.findItem(R.id.home_menu_challenge))
    }

    @Test
    fun sharedPostLinkOpensThePost() {
        AppHost.region("BEL", "fr")
        val splash = AppHost.launch(SplashscreenActivity::class.java, link("2"))
        // The splash starts home in a new, cleared task.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, shadowOf(splash).peekNextStartedActivity().flags and flags)
        val home = AppHost.next(splash) as HomeActivity
        // Home then starts the post screen for id 2.
        assertTrue(AppHost.waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val post = AppHost.next(home) as PostActivity
        assertTrue(AppHost.waitFor { AppHost.screenText(post).contains("Le façonnage de la baguette") })

        // a non-numeric id opens nothing
        val other = AppHost.launch(SplashscreenActivity::class.java, link("abc"))
        val otherHome = AppHost.next(other) as HomeActivity
        AppHost.waitFor(500) { false }
        assertNull(shadowOf(otherHome).peekNextStartedActivity())
    }

    @Test
    fun firstLaunchDialogAndTutorialsCloseForGood() {
        AppHost.region("BEL", "fr")
        var home = AppHost.launch(HomeActivity::class.java)
        // The first launch shows a dialog with a start button; clicking it closes the dialog.
        assertTrue(AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vBtnStart) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnStart).performClick()
        AppHost.idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        closeTutorial(home)
        home.findViewById<View>(R.id.home_menu_business).performClick()
        assertTrue(AppHost.waitFor { tab(home) is BusinessFragment && tutorial(home)?.visibility == View.VISIBLE })
        closeTutorial(home)

        // a later launch shows neither the dialog nor the tutorials
        ShadowDialog.reset()
        home = AppHost.launch(HomeActivity::class.java)
        assertTrue(AppHost.waitFor { tutorial(home)?.visibility == View.GONE })
        assertNull(ShadowDialog.getLatestDialog())
        home.findViewById<View>(R.id.home_menu_business).performClick()
        assertTrue(AppHost.waitFor { tab(home) is BusinessFragment && tutorial(home)?.visibility == View.GONE })
    }

    /**
     * Builds a VIEW intent from the deep link scheme, the share path, a slash and the id.
     */
    private fun link(id: String): Intent {
        val context = RuntimeEnvironment.getApplication()
        val uri = context.getString(R.string.app_deeplink_scheme) + context.getString(R.string.app_deeplink_post_share) + "/" + id
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Waits for the menu to be inflated, then returns the job item's title, or null if it never
     * appears.
     */
    private fun jobTitle(home: Activity): String? {
        val menu = home.findViewById<BottomNavigationView>(R.id.vBottomNavigation).menu
        AppHost.waitFor { menu.findItem(R.id.home_menu_job) != null }
        return menu.findItem(R.id.home_menu_job)?.title?.toString()
    }

    /**
     * The current tab is the primary navigation fragment of the container fragment's child
     * manager.
     */
    private fun tab(home: Activity): Fragment? =
        (home as HomeActivity).supportFragmentManager.findFragmentById(R.id.vContainerFragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun tutorial(home: Activity): View? = tab(home)?.view?.findViewById(R.id.vWrapperTutorial)

    /**
     * Waits for the tutorial, closes it and checks that it is gone.
     */
    private fun closeTutorial(home: Activity) {
        assertTrue(AppHost.waitFor { tutorial(home)?.visibility == View.VISIBLE })
        tutorial(home)!!.findViewById<View>(R.id.vButtonClose).performClick()
        AppHost.idle()
        assertEquals(View.GONE, tutorial(home)!!.visibility)
    }

    /**
     * Builds each adapter item view to read its vTextName label.
     */
    private fun names(spinner: AppCompatSpinner): List<String> =
        (0 until spinner.adapter.count).map {
            (spinner.adapter.getView(it, null, spinner).findViewById<TextView>(R.id.vTextName)).text.toString()
        }

    private fun select(spinner: AppCompatSpinner, name: String) {
        // The position is found by label, and the looper is idled so that the selection listener
        // runs.
        spinner.setSelection(names(spinner).indexOf(name))
        AppHost.idle()
    }

    private fun assertDialogShows(title: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val found = ArrayList<View>()
        // Searches the dialog's views for the title text; the check passes only if the dialog is
        // showing and a match is found.
        dialog.window!!.decorView.findViewsWithText(found, dialog.context.getString(title), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(dialog.isShowing && found.isNotEmpty())
    }
}
