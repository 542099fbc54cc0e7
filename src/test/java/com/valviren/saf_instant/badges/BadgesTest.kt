/*
 * Drives the home screen's badges tab and the all-badges screen under Robolectric against a stub
 * server. It checks the baker's profile, points, avatar and earned badges, the avatar picker's
 * level checks, and the empty states of a baker who has won nothing. Each test gets a freshly
 * started, signed-in server from setUp, then openBadgesTab builds HomeActivity and waits until the
 * tab shows the baker. rows and boundUrl read back what lists and image views were bound to, while
 * tests change or read server data through mServer to set up a case or check what the app sent.
 */
package com.valviren.saf_instant.badges

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.allbadges.AllBadgesActivity
import com.valviren.saf_instant.view.avatar.AvatarModalFragment
import com.valviren.saf_instant.view.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// a tall screen, so that every badge row is laid out
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class BadgesTest {

    /**
     * Each test gets the server startServer returns and stops it in tearDown.
     */
    private lateinit var mServer: StubServer
    /**
     * Set only by openBadgesTab, so tests can pause, resume or recreate the home afterwards;
     * reading it before openBadgesTab throws UninitializedPropertyAccessException.
     */
    private lateinit var mHome: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        // Runs before any activity is built in a test, so the screens built later load from this
        // server with this region and session.
        mServer = AppHost.startServer()
        AppHost.region()
        AppHost.signIn()
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    /** HomeActivity with its badges tab picked in the bottom bar, once the baker has loaded. */
    private fun openBadgesTab(): HomeActivity {
        // setup() takes the activity through create, start and resume before the tab is looked
        // for.
        mHome = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = mHome.get()
        val bar = home.findViewById<BottomNavigationView>(R.id.vBottomNavigation)
        // The badges item only appears once the home reports itself connected; clicking before
        // that would find no view and throw a NullPointerException.
        assertTrue(AppHost.waitFor { home.mIsConnected && bar.menu.findItem(R.id.home_menu_badges) != null })
        home.findViewById<View>(R.id.home_menu_badges).performClick()
        // A non-empty profile name is taken as the sign that the baker has been bound, since
        // callers read the tab's fields straight after.
        assertTrue(AppHost.waitFor { home.findViewById<TextView>(R.id.vTextProfile)?.text?.isNotEmpty() == true })
        return home
    }

    private fun rows(list: RecyclerView): List<View> {
        // Flushes pending layout so the adapter's rows are attached before they are read.
        AppHost.idle()
        // A RecyclerView only has children for rows it laid out, in no set order, so they are
        // sorted by adapter position; rows off screen are missing, which is why the class runs on
        // a tall screen.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The url the image view was last asked to show. */
    private fun boundUrl(view: ImageView): String {
        // The target reads the Glide request stored on the view, so a new target on the app's
        // image view sees the app's last request; an empty result makes the endsWith checks fail,
        // and waitFor keeps trying.
        val request = BitmapImageViewTarget(view).request ?: return ""
        // The url handed to Glide is held in the request's private model field, read by
        // reflection; getDeclaredField only searches the request's own class.
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }
        return model.get(request).toString()
    }

    @Test
    fun badgesTabShowsTheBakerAndTheEarnedBadges() {
        val home = openBadgesTab()

        assertEquals("BoulangerJean", home.findViewById<TextView>(R.id.vTextProfile).text.toString())
        assertEquals("Débutant", home.findViewById<TextView>(R.id.vTextLevel).text.toString())
        // 40 seed points and the four badges the seed has earned him: 10 + 10 + 5 + 20
        assertEquals(home.getString(R.string.badges_text_points, 85), home.findViewById<TextView>(R.id.vTextPoints).text.toString())
        // Glide loads asynchronously, so the bound url is polled rather than read once.
        assertTrue(AppHost.waitFor { boundUrl(home.findViewById(R.id.vImageAvatar)).endsWith("api/v1/Image/avatar/Mobile.API.Avatars.avatar-1-1.png") })

        val rows = rows(home.findViewById(R.id.vListBadges))
        // All four earned badges are laid out only because the screen is tall.
        assertEquals(4, rows.size)
        assertEquals("Premier commentaire", text(rows[0], R.id.vTextBadgeTitle))
        assertEquals("Publiez votre premier commentaire.", text(rows[0], R.id.vTextBadgeDescription))
        assertEquals("100%", text(rows[0], R.id.vTextBadgeProgress))
        // Formatting the string with an empty argument leaves its fixed text, and the regex
        // appends a dd/MM/yyyy à HH:mm date; this only matches if the argument ends the string.
        val wonAt = home.getString(R.string.badge_text_won_at, "") + "\\d\\d/\\d\\d/\\d{4} à \\d\\d:\\d\\d"
        // The actual text is the failure message, so a mismatch shows what was displayed.
        assertTrue(text(rows[0], R.id.vTextBadgeWonAt), text(rows[0], R.id.vTextBadgeWonAt).matches(Regex(wonAt)))
        assertEquals(View.GONE, home.findViewById<View>(R.id.vLayoutBadgeEmpty).visibility)
    }

    @Test
    fun pickingAnAvatarChecksTheLevelThenSavesIt() {
        val home = openBadgesTab()
        home.findViewById<View>(R.id.vAvatar).performClick()
        var modal: AvatarModalFragment? = null
        assertTrue(AppHost.waitFor {
            // The lookup is repeated on every poll, so modal holds the fragment as it is once the
            // ten avatars are bound.
            modal = home.supportFragmentManager.findFragmentByTag("MODAL") as AvatarModalFragment?
            modal?.view?.findViewById<RecyclerView>(R.id.vListAvatar)?.adapter?.itemCount == 10
        })
        // rows sorts by adapter position, so list index n is avatar position n.
        val avatars = rows(modal!!.view!!.findViewById(R.id.vListAvatar)).map { it.findViewById<ImageView>(R.id.vImageAvatar) }

        // position 6 is avatar-4-1, for experts: greyed, and refused
        assertNotNull(avatars[6].colorFilter)
        avatars[6].performClick()
        // A level that is too low is refused on the device, with this toast.
        assertEquals(home.getString(R.string.badges_text_avatar_select_error_level), ShadowToast.getTextOfLatestToast())

        // position 1 is avatar-1-2, for beginners
        assertNull(avatars[1].colorFilter)
        avatars[1].performClick()
        // An accepted pick closes the modal; the server and the home avatar are checked only after
        // that.
        assertTrue(AppHost.waitFor { home.supportFragmentManager.findFragmentByTag("MODAL") == null })
        assertEquals("Mobile.API.Avatars.avatar-1-2.png", mServer.bakerByEmail("baker@example.com").avatarName)
        // Not polled: the home avatar is expected to be rebound by the time the modal has gone.
        assertTrue(boundUrl(home.findViewById(R.id.vImageAvatar)).endsWith("api/v1/Image/avatar/Mobile.API.Avatars.avatar-1-2.png"))
    }

    @Test
    fun aRefusedAvatarIsReportedOnceAlsoAfterReturningToTheTab() {
        // enough points for the amateurs' avatars when the tab shows the baker
        val baker = mServer.bakerByEmail("baker@example.com")
        baker.points = 100
        val home = openBadgesTab()
        // Two extra pause/resume cycles before the refusal, and a full stop/start after it, check
        // that returning to the tab does not show the toast again.
        repeat(2) { mHome.pause().resume() }
        assertTrue(AppHost.waitFor { home.findViewById<TextView>(R.id.vTextLevel).text.toString() == "Amateur" })
        // taken back meanwhile, so the server refuses them
        baker.points = 40
        home.findViewById<View>(R.id.vAvatar).performClick()
        var modal: AvatarModalFragment? = null
        assertTrue(AppHost.waitFor {
            modal = home.supportFragmentManager.findFragmentByTag("MODAL") as AvatarModalFragment?
            modal?.view?.findViewById<RecyclerView>(R.id.vListAvatar)?.adapter?.itemCount == 10
        })
        // The toast count before the pick, so only toasts caused by it are counted.
        val toasts = ShadowToast.shownToastCount()
        // position 2 is avatar-2-1, for amateurs
        rows(modal!!.view!!.findViewById(R.id.vListAvatar))[2].findViewById<View>(R.id.vImageAvatar).performClick()
        assertTrue(AppHost.waitFor { ShadowToast.shownToastCount() > toasts })
        assertEquals(home.getString(R.string.badges_text_avatar_select_error), ShadowToast.getTextOfLatestToast())
        mHome.pause().stop().start().resume()
        // The level falling back to Débutant shows that the stop/start reloaded the baker.
        assertTrue(AppHost.waitFor { home.findViewById<TextView>(R.id.vTextLevel).text.toString() == "Débutant" })
        // Lets any toast queued by the reload appear before counting, so a repeated report would
        // be caught.
        AppHost.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun theAvatarModalClosesWhenTheScreenTurnsAndOpensAgain() {
        openBadgesTab().findViewById<View>(R.id.vAvatar).performClick()
        assertTrue(AppHost.waitFor { mHome.get().supportFragmentManager.findFragmentByTag("MODAL") != null })
        // After recreate, mHome.get() returns a new activity, so views of the old one must not be
        // used.
        mHome.recreate()
        val home = mHome.get()
        assertTrue(AppHost.waitFor {
            home.supportFragmentManager.findFragmentByTag("MODAL") == null && home.findViewById<TextView>(R.id.vTextProfile)?.text?.isNotEmpty() == true
        })
        home.findViewById<View>(R.id.vAvatar).performClick()
        assertTrue(AppHost.waitFor {
            val modal = home.supportFragmentManager.findFragmentByTag("MODAL") as AvatarModalFragment?
            modal?.view?.findViewById<RecyclerView>(R.id.vListAvatar)?.adapter?.itemCount == 10
        })
    }

    @Test
    fun allBadgesTabsSwitchBetweenEarnedAndToComplete() {
        val home = openBadgesTab()
        home.findViewById<View>(R.id.vBtnAllBadges).performClick()
        // The intent the home started is replayed so the screen gets its extras, and a controller
        // is kept for recreate.
        val controller = Robolectric.buildActivity(AllBadgesActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        var all = controller.get()
        var list = all.findViewById<RecyclerView>(R.id.vListAllBadges)
        // The lambda reads the variable list, so after list is reassigned it reads the new
        // screen's list.
        val titles = { rows(list).map { text(it, R.id.vTextBadgeTitle) } }

        // The earned tab is the one picked when the screen opens.
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 4 })
        assertEquals(listOf("Premier commentaire", "Coup de cœur", "Profil complet", "Nouvelle tête"), titles())

        all.findViewById<View>(R.id.vButtonBadgesToComplete).performClick()
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 3 })
        assertEquals(listOf("Commentateur", "Challenger", "Juré"), titles())
        // one comment of ten, not won yet
        assertEquals("10%", text(rows(list)[0], R.id.vTextBadgeProgress))
        assertEquals(View.GONE, rows(list)[0].findViewById<View>(R.id.vTextBadgeWonAt).visibility)

        // the screen turns: the tab stays picked
        controller.recreate()
        all = controller.get()
        // Views are fetched again from the recreated activity.
        list = all.findViewById(R.id.vListAllBadges)
        assertTrue(all.findViewById<View>(R.id.vButtonBadgesToComplete).isSelected)
        assertFalse(all.findViewById<View>(R.id.vButtonBadgesEarned).isSelected)
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 3 })

        all.findViewById<View>(R.id.vButtonBadgesEarned).performClick()
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 4 })
        assertEquals("Premier commentaire", titles()[0])
    }

    @Test
    fun aBakerWithoutBadgesSeesTheEmptyStatesAndTheDefaultAvatar() {
        // a new baker signed in with Facebook: no avatar, nothing won yet
        val context = RuntimeEnvironment.getApplication()
        // Stored after setUp's signIn and before the home is built, so the home starts with this
        // Facebook session.
        SessionPreferences.facebookToken(context, "facebook-token-of-a-new-baker")
        SessionPreferences.connected(context, STATUS_CONNECTION.LOGGED_FACEBOOK)
        val home = openBadgesTab()

        // No waiting needed: openBadgesTab has already waited for the baker to be bound.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.vLayoutBadgeEmpty).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.vListBadges).visibility)
        assertTrue(AppHost.waitFor { boundUrl(home.findViewById(R.id.vImageAvatar)).endsWith("api/v1/Image/avatar/Mobile.API.Avatars.avatar-1-1.png") })

        home.findViewById<View>(R.id.vBtnAllBadges).performClick()
        val all = AppHost.next(home) as AllBadgesActivity
        val list = all.findViewById<RecyclerView>(R.id.vListAllBadges)
        val empty = all.findViewById<View>(R.id.vLayoutBadgeEmpty)
        assertTrue(AppHost.waitFor { empty.visibility == View.VISIBLE })
        assertEquals(View.GONE, list.visibility)
        all.findViewById<View>(R.id.vButtonBadgesToComplete).performClick()
        // Seven: the four badges the seed baker has won plus his three to complete, none of them
        // won by this baker.
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE && list.adapter?.itemCount == 7 })
        assertEquals(View.GONE, empty.visibility)
    }
}
