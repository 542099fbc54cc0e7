/*
 * Robolectric tests that drive the feed screens against a stub server, which is started before
 * each test and stopped after it: the job and business feeds, the post screen, comments, profiles
 * and search. Each test opens activities through AppHost and waits for background loads by polling
 * view state. It then checks what the views show and, through raw HTTP calls made with a
 * client-credentials token, what the server has stored. The row, titles, texts and contents
 * helpers read the children that a list has laid out, so they see only rows that are on screen.
 * The companion constants are the fixture titles and comment bodies that the tests expect the
 * server to serve.
 */
package com.valviren.saf_instant.feed

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.rtoshiro.view.video.FullscreenVideoLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.business.BusinessFragment
import com.valviren.saf_instant.view.comments.CommentsActivity
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.post.PostActivity
import com.valviren.saf_instant.view.profile.ProfileActivity
import com.valviren.saf_instant.view.search.SearchActivity
import com.valviren.saf_instant.view.sign.SignActivity
import io.reactivex.plugins.RxJavaPlugins
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

// a phone's height, so the comments list has room below the post
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    /**
     * Replaced in commentsOpenedWhileTheServerIsDownThenSent by a new server on the same port, so
     * tearDown always stops the current one.
     */
    private lateinit var mServer: StubServer

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
    }

    @After
    fun tearDown() {
        mServer.stop()
        // Clears the global error handler that commentsOpenedWhileTheServerIsDownThenSent
        // installs, so it cannot leak into later tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun jobFeedShowsPagerAndListAndEachFilterReloadsIt() {
        val home = home()
        val list = home.findViewById<RecyclerView>(R.id.vList)
        val pager = home.findViewById<ViewPager>(R.id.vPagerPost)
        // The job feed lists CRUST, BAGUETTE, LEVAIN in that order, and the pager holds only
        // CRUST, which the list also contains.
        assertEquals(listOf(CRUST, BAGUETTE, LEVAIN), titles(list))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.vWrapperPager).visibility)
        assertEquals(listOf(CRUST), titles(pager))

        // All comes last, so it is the selected filter when it is clicked again after the loop.
        for (filter in listOf(R.id.vButtonFilterSafinstant, R.id.vButtonFilterCommunity, R.id.vButtonFilterAll)) {
            home.findViewById<View>(filter).performClick()
            // the list gives way to the spinner until the filter's own answer arrives
            assertEquals(View.GONE, list.visibility)
            // Selection is set at click time, before the reload finishes.
            assertTrue(home.findViewById<View>(filter).isSelected)
            assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE })
            assertEquals(listOf(CRUST, BAGUETTE, LEVAIN), titles(list))
        }
        // the selected filter is not loaded again
        home.findViewById<View>(R.id.vButtonFilterAll).performClick()
        // A reload would have hidden the list at once, as inside the loop, so a list that is still
        // visible shows that no request started.
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun jobFilterAfterLeavingAndComingBack() {
        AppHost.region()
        // Built through a controller rather than home() so that the test can pause and resume the
        // same activity.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val list = home.findViewById<RecyclerView>(R.id.vList)
        val community = home.findViewById<View>(R.id.vButtonFilterCommunity)
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE })
        community.performClick()
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE })

        // After the pause and resume the feed is back on All. A Community click must then reload
        // and must not be ignored as the filter already selected.
        controller.pause().resume()
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE })
        // the list shows all again, and so do the buttons
        assertTrue(home.findViewById<View>(R.id.vButtonFilterAll).isSelected)
        assertFalse(community.isSelected)
        community.performClick()
        // GONE right after the click means a reload has started.
        assertEquals(View.GONE, list.visibility)
        assertTrue(AppHost.waitFor { list.visibility == View.VISIBLE })
    }

    @Test
    fun businessFeedShowsPagerAndList() {
        val home = home()
        val nav = home.findViewById<BottomNavigationView>(R.id.vBottomNavigation)
        // Setting the selected item goes through the same listener as a tap, so the business feed
        // replaces the job feed.
        nav.selectedItemId = R.id.home_menu_business
        // The business feed loads in the background, so the test waits for its three titles in the
        // order SHOP, COSTS, LOYALTY.
        assertTrue(AppHost.waitFor { titles(home.findViewById(R.id.vList)) == listOf(SHOP, COSTS, LOYALTY) })
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.vWrapperPager).visibility)
        assertEquals(listOf(SHOP), titles(home.findViewById<ViewPager>(R.id.vPagerPost)))
    }

    @Test
    fun feedsWithoutPostsShowNoContent() {
        // no post is written in Arabic
        val home = home("MAR", "ar")
        // An empty feed shows the no-content text and hides the pager wrapper.
        assertTrue(AppHost.waitFor { home.findViewById<View>(R.id.vTextNoContent).visibility == View.VISIBLE })
        assertEquals(View.GONE, home.findViewById<View>(R.id.vWrapperPager).visibility)
        home.findViewById<BottomNavigationView>(R.id.vBottomNavigation).selectedItemId = R.id.home_menu_business
        assertTrue(AppHost.waitFor {
            // The search is scoped to the newest child fragment of the container, because the
            // activity-wide findViewById could match the job feed's view with the same id.
            val shown = home.supportFragmentManager.findFragmentById(R.id.vContainerFragment)!!.childFragmentManager.fragments
            shown.lastOrNull() is BusinessFragment && shown.last().view!!.findViewById<View>(R.id.vTextNoContent).visibility == View.VISIBLE
        })
        assertEquals(View.GONE, home.findViewById<View>(R.id.vWrapperPager).visibility)
    }

    @Test
    fun likeAndUnlikeFromListPagerPostCommentsAndSearch() {
        AppHost.signIn()
        val home = home()
        // list: post 1 is liked by two others
        val row = row(home.findViewById(R.id.vList), LEVAIN)
        row.findViewById<View>(R.id.vTextLike).performClick()
        // The row changes from 2 to 3 and turns red right after the click. Whether the server
        // stored the like is checked separately.
        assertLike(row, true, 3)
        assertTrue(AppHost.waitFor { serverLikes(1) == 3 })
        // pager: post 3 is liked by this baker
        val page = row(home.findViewById(R.id.vPagerPost), CRUST)
        page.findViewById<View>(R.id.vTextLike).performClick()
        // The page's count goes from 1 to 0.
        assertLike(page, false, 0)
        assertTrue(AppHost.waitFor { serverLikes(3) == 0 })
        // post screen
        row(home.findViewById(R.id.vList), BAGUETTE).findViewById<View>(R.id.vTextTitle).performClick()
        val post = AppHost.next(home) as PostActivity
        assertTrue(AppHost.waitFor { post.findViewById<TextView>(R.id.vTextTitle).text == BAGUETTE })
        post.findViewById<View>(R.id.vTextLike).performClick()
        // The decor view is passed because assertLike searches the whole window for vTextLike.
        assertLike(post.window.decorView, true, 1)
        assertTrue(AppHost.waitFor { serverLikes(2) == 1 })
        // comments header, reached from the post screen
        post.findViewById<View>(R.id.vTextComment).performClick()
        val comments = AppHost.next(post) as CommentsActivity
        // The comments header shows the like that the post screen just set, so clicking it brings
        // post 2 back from 1 to 0.
        comments.findViewById<View>(R.id.vTextLike).performClick()
        assertLike(comments.window.decorView, false, 0)
        assertTrue(AppHost.waitFor { serverLikes(2) == 0 })
        // search
        val search = search(home, "levain")
        val found = row(search.findViewById(R.id.vList), LEVAIN)
        assertLike(found, true, 3)
        found.findViewById<View>(R.id.vTextLike).performClick()
        // Unliking here takes post 1 from 3 to 2.
        assertLike(found, false, 2)
        assertTrue(AppHost.waitFor { serverLikes(1) == 2 })
    }

    @Test
    fun likeAsksForAnAccountThenForANetwork() {
        // No signIn call here, so the reader is anonymous.
        val home = home()
        val row = row(home.findViewById(R.id.vList), LEVAIN)
        row.findViewById<View>(R.id.vTextLike).performClick()
        // An anonymous like opens the not-connected dialog instead of counting, and the row stays
        // unliked at 2.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(home.getString(R.string.dialog_not_connected_title)))
        assertLike(row, false, 2)
        dialog.findViewById<View>(R.id.vBtnSignIn)!!.performClick()
        // The dialog's sign-in button starts SignActivity.
        assertEquals(SignActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        AppHost.signIn()
        val signed = home()
        // Signed in this time, but the active network reports disconnected.
        offline(signed)
        row(signed.findViewById(R.id.vList), LEVAIN).findViewById<View>(R.id.vTextLike).performClick()
        val noNetwork = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(noNetwork.isShowing)
        assertTrue(texts(noNetwork.window!!.decorView).contains(home.getString(R.string.dialog_no_network_title)))
        assertLike(row(signed.findViewById(R.id.vList), LEVAIN), false, 2)
        // The condition never holds, so this only gives any request time to arrive before the
        // server's count of 2 is checked.
        AppHost.waitFor(500) { false }
        assertEquals(2, serverLikes(1))
    }

    @Test
    fun likeThatFailsOrFindsNoNetworkLeavesThePostAsItWas() {
        AppHost.signIn()
        val home = home()
        val search = search(home, "levain")
        // The server is stopped only after both screens have loaded, so each like request fails.
        mServer.stop()
        for (screen in listOf(home, search)) {
            row(screen.findViewById(R.id.vList), LEVAIN).findViewById<View>(R.id.vTextLike).performClick()
            // The count jumps to 3 on click, as in the signed-in test. The failed request must
            // bring it back to 2, so the test waits for that.
            assertTrue(AppHost.waitFor { likes(screen, LEVAIN) == "2" })
            assertLike(row(screen.findViewById(R.id.vList), LEVAIN), false, 2)
        }
        // The server is already down; now the connectivity check itself fails, and a dialog is
        // expected instead of a request.
        offline(search)
        row(search.findViewById(R.id.vList), LEVAIN).findViewById<View>(R.id.vTextLike).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertLike(row(search.findViewById(R.id.vList), LEVAIN), false, 2)
    }

    @Test
    fun postScreenShowsEachBlockKindAndShares() {
        val home = home()
        val post = open(home, BAGUETTE)
        val wrapper = post.findViewById<ViewGroup>(R.id.vWrapper)
        // The baguette post has four blocks: text, image, an embed WebView and an HTML WebView.
        assertTrue(AppHost.waitFor { wrapper.childCount == 4 })
        assertTrue((wrapper.getChildAt(0) as TextView).text.startsWith("Un bon façonnage donne"))
        assertTrue(wrapper.getChildAt(1) is ImageView)
        // The Robolectric WebView shadow records the HTML passed to loadData.
        val youtube = shadowOf(wrapper.getChildAt(2) as WebView).lastLoadData.data
        // The page is passed as the failure message. The block's value must appear and the
        // template marker must be gone.
        assertTrue(youtube, youtube.contains("Bq7fGx2m9Ks") && !youtube.contains("{VIDEOID}"))
        val html = shadowOf(wrapper.getChildAt(3) as WebView).lastLoadDataWithBaseURL.data
        // The HTML block is wrapped with a dir attribute, here ltr.
        assertTrue(html, html.contains("<h3>Les étapes</h3>") && html.contains("dir=\"ltr\""))

        post.findViewById<View>(R.id.vBtnShare).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual share intent.
        val chooser = shadowOf(post).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the title, a space and the deep link of post 2.
        assertEquals("$BAGUETTE safinstant://post/2", share.getStringExtra(Intent.EXTRA_TEXT))

        // The media player shadow needs media info for each data source. The stream URL is
        // registered with a 1000 ms duration and no preparation delay before the video post opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mServer.baseUrl() + "media/croute-doree.m3u8"),
                ShadowMediaPlayer.MediaInfo(1000, 0))
        val video = open(home, CRUST).findViewById<ViewGroup>(R.id.vWrapper)
        assertTrue(AppHost.waitFor { video.childCount == 3 })
        // In the CRUST post the third child is the video player layout.
        assertTrue(video.getChildAt(2) is FullscreenVideoLayout)
    }

    @Test
    fun commentsListSendReportAndDelete() {
        AppHost.signIn()
        // The controller is kept so that the screen can be recreated at the end.
        val screen = commentsScreen(LEVAIN)
        val comments = screen.get()
        val list = comments.findViewById<RecyclerView>(R.id.vListComments)
        // Comments are newest first. MINE belongs to the signed-in baker, which is why it has the
        // delete button used below.
        assertEquals(listOf(MINE, MARIES), contents(list))

        row(list, MARIES).findViewById<View>(R.id.vBtnReport).performClick()
        assertTrue(AppHost.waitFor { mServer.reports(1) == 1 })
        val reported = comments.getString(R.string.comments_text_report_success)
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == reported })

        comments.findViewById<EditText>(R.id.vInputComment).setText("Bravo")
        comments.findViewById<View>(R.id.vBtnSend).performClick()
        // The sent comment appears at the top.
        assertTrue(AppHost.waitFor { contents(list) == listOf("Bravo", MINE, MARIES) })
        // The header count follows the list, from 2 to 3.
        assertEquals("3", comments.findViewById<TextView>(R.id.vTextComment).text.toString())

        row(list, MINE).findViewById<View>(R.id.vBtnDelete).performClick()
        assertTrue(AppHost.waitFor { contents(list) == listOf("Bravo", MARIES) })
        assertEquals("2", comments.findViewById<TextView>(R.id.vTextComment).text.toString())
        assertEquals(comments.getString(R.string.comments_text_delete_success), ShadowToast.getTextOfLatestToast())
        // The server holds 2 comments for post 1 again: the two fixtures, minus MINE, plus Bravo.
        assertEquals(2, serverComments(1))

        // a recreated screen shows the sent comment and the report once
        val toasts = ShadowToast.shownToastCount()
        // Recreating the activity must not resend the comment or repeat the report.
        screen.recreate()
        val again = screen.get().findViewById<RecyclerView>(R.id.vListComments)
        assertTrue(AppHost.waitFor { contents(again) == listOf("Bravo", MARIES) })
        // All pending work is drained, so a late duplicate row would show up in the next check.
        AppHost.idle()
        assertEquals(listOf("Bravo", MARIES), contents(again))
        assertEquals("2", screen.get().findViewById<TextView>(R.id.vTextComment).text.toString())
        // No toast was shown again after the recreate.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun commentsEmptyLayoutBlankTextAndFailedReport() {
        AppHost.signIn()
        val empty = comments(BAGUETTE)
        // The BAGUETTE post has no comments, so the empty layout shows.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.vLayoutCommentEmpty).visibility)
        empty.findViewById<EditText>(R.id.vInputComment).setText("   ")
        // Whitespace-only text is not sent.
        empty.findViewById<View>(R.id.vBtnSend).performClick()
        AppHost.waitFor(500) { false }
        assertEquals(0, serverComments(2))
        // The rejected text stays in the field.
        assertEquals("   ", empty.findViewById<EditText>(R.id.vInputComment).text.toString())

        val comments = comments(LEVAIN)
        // The server goes down after the comments have loaded, so the report fails with the error
        // toast.
        mServer.stop()
        row(comments.findViewById(R.id.vListComments), MARIES).findViewById<View>(R.id.vBtnReport).performClick()
        val error = comments.getString(R.string.comments_text_report_error)
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == error })
    }

    @Test
    fun commentsOpenedWhileTheServerIsDownThenSent() {
        AppHost.signIn()
        val home = home()
        // The port is saved so that a new server can later listen at the same address the app
        // already uses.
        val port = URL(mServer.baseUrl()).port
        mServer.stop()
        row(home.findViewById(R.id.vList), LEVAIN).findViewById<View>(R.id.vTextComment).performClick()
        // what would end the app on a phone
        val crashes = ArrayList<Throwable>()
        // RxJava sends errors that no subscriber handles to this handler; collecting them lets the
        // test assert that none occurred.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        val comments = AppHost.next(home) as CommentsActivity
        // the account, the comments and the token all fail
        AppHost.waitFor(1000) { false }
        assertEquals(emptyList<Throwable>(), crashes)

        // A new server on the old port makes the app's later requests succeed.
        mServer = StubServer().apply { start(port) }
        comments.findViewById<EditText>(R.id.vInputComment).setText("Bravo")
        comments.findViewById<View>(R.id.vBtnSend).performClick()
        // The fixture's 2 comments plus Bravo make 3 on the server, and the header must follow.
        assertTrue(AppHost.waitFor { serverComments(1) == 3 })
        assertTrue(AppHost.waitFor { comments.findViewById<TextView>(R.id.vTextComment).text.toString() == "3" })
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun commentAuthorsProfile() {
        AppHost.signIn()
        val comments = comments(LEVAIN)
        val author = row(comments.findViewById(R.id.vListComments), MARIES).findViewById<ImageView>(R.id.vImageAuthor)
        // avatars come from the server, not the placeholder
        assertTrue(AppHost.waitFor { author.drawable?.let { shadowOf(it).createdFromResId != R.drawable.image_avatar_placeholder } == true })
        // Clicking the author's avatar opens that baker's profile.
        author.performClick()
        val profile = AppHost.next(comments) as ProfileActivity
        assertTrue(AppHost.waitFor { profile.findViewById<TextView>(R.id.vTextProfile).text == "MariePatisse" })
        assertEquals("Amateur", profile.findViewById<TextView>(R.id.vTextLevel).text)
        // The points line is built from the app's own format string with 245.
        assertEquals(profile.getString(R.string.badges_text_points, 245), profile.findViewById<TextView>(R.id.vTextPoints).text)
        assertEquals("Viennoiseries et entremets.", profile.findViewById<TextView>(R.id.vTextWhoAmI).text)
        assertEquals(5, profile.findViewById<RecyclerView>(R.id.vListBadges).adapter!!.itemCount)
        val avatar = profile.findViewById<View>(R.id.vAvatar)
        // The avatar's progress view hides once the image has loaded.
        assertTrue(AppHost.waitFor { avatar.findViewById<View>(R.id.vProgressLoading).visibility == View.GONE })
        val drawable = avatar.findViewById<ImageView>(R.id.vImageAvatar).drawable
        assertTrue(shadowOf(drawable).createdFromResId != R.drawable.image_avatar_placeholder)
    }

    @Test
    fun profileWithoutDescription() {
        AppHost.signIn()
        // The profile id comes from the stub server's fixture and is passed as the extra that
        // ProfileActivity reads.
        val intent = Intent().putExtra(ProfileActivity.ARG_PROFILE, mServer.bakerByEmail("ahmed@example.com").id)
        val profile = AppHost.launch(ProfileActivity::class.java, intent)
        assertTrue(AppHost.waitFor { profile.findViewById<TextView>(R.id.vTextProfile).text == "AhmedFournil" })
        // An empty description shows the placeholder string.
        assertEquals(profile.getString(R.string.profile_text_who_am_i_empty), profile.findViewById<TextView>(R.id.vTextWhoAmI).text)
    }

    @Test
    fun searchListsMatchesOrSaysNoResult() {
        val home = home()
        home.findViewById<View>(R.id.vImageSearch).performClick()
        val search = AppHost.next(home) as SearchActivity
        // Before any query the description text shows.
        assertTrue(AppHost.waitFor { search.findViewById<View>(R.id.vTextDescription).visibility == View.VISIBLE })
        type(search, "baguette")
        assertTrue(AppHost.waitFor { titles(search.findViewById(R.id.vList)) == listOf(BAGUETTE) })
        type(search, "brioche")
        // A query with no match hides the list and shows the no-result text.
        assertTrue(AppHost.waitFor { search.findViewById<View>(R.id.vTextNoResult).visibility == View.VISIBLE })
        assertEquals(View.GONE, search.findViewById<View>(R.id.vList).visibility)
        // Clearing the query brings the description back and hides the no-result text.
        type(search, "")
        assertTrue(AppHost.waitFor { search.findViewById<View>(R.id.vTextDescription).visibility == View.VISIBLE })
        assertEquals(View.GONE, search.findViewById<View>(R.id.vTextNoResult).visibility)
    }

    /**
     * Sets the region, launches home and waits until the list shows titles. The wait result is not
     * asserted, so callers check the content themselves.
     */
    private fun home(country: String = "FRA", lang: String = "fr"): HomeActivity {
        AppHost.region(country, lang)
        val home = AppHost.launch(HomeActivity::class.java)
        AppHost.waitFor { titles(home.findViewById(R.id.vList)).isNotEmpty() }
        return home
    }

    /**
     * Opens the post screen by clicking the title in the matching row and returns the activity
     * that the click started.
     */
    private fun open(home: Activity, title: String): PostActivity {
        row(home.findViewById(R.id.vList), title).findViewById<View>(R.id.vTextTitle).performClick()
        return AppHost.next(home) as PostActivity
    }

    private fun comments(title: String): CommentsActivity = commentsScreen(title).get()

    /**
     * Builds CommentsActivity from the intent that home tried to start, through a controller so
     * that tests can recreate it. It returns once rows appear or the empty layout shows.
     */
    private fun commentsScreen(title: String): ActivityController<CommentsActivity> {
        val home = home()
        row(home.findViewById(R.id.vList), title).findViewById<View>(R.id.vTextComment).performClick()
        val screen = Robolectric.buildActivity(CommentsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val comments = screen.get()
        val list = comments.findViewById<RecyclerView>(R.id.vListComments)
        AppHost.waitFor { list.childCount > 0 || comments.findViewById<View>(R.id.vLayoutCommentEmpty).visibility == View.VISIBLE }
        return screen
    }

    /**
     * Opens search from home, runs the query and waits until results are listed.
     */
    private fun search(home: Activity, word: String): SearchActivity {
        home.findViewById<View>(R.id.vImageSearch).performClick()
        val search = AppHost.next(home) as SearchActivity
        type(search, word)
        AppHost.waitFor { titles(search.findViewById(R.id.vList)).isNotEmpty() }
        return search
    }

    /**
     * Sets the text and fires the keyboard's search action, which triggers the field's editor
     * action listener.
     */
    private fun type(search: Activity, word: String) {
        val input = search.findViewById<EditText>(R.id.vInputSearch)
        input.setText(word)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Replaces the shadow's active network with a disconnected Wi-Fi network, so connectivity
     * checks report no connection.
     */
    private fun offline(activity: Activity) {
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
    }

    private fun children(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    /**
     * A hidden group counts as empty, so a list hidden behind the spinner reads as no titles.
     * Every child must hold a vTextTitle.
     */
    private fun titles(group: ViewGroup) =
        if (group.visibility != View.VISIBLE) emptyList()
        else children(group).map { it.findViewById<TextView>(R.id.vTextTitle).text.toString() }

    private fun likes(screen: Activity, title: String) =
        row(screen.findViewById(R.id.vList), title).findViewById<TextView>(R.id.vTextLike).text.toString()

    private fun contents(list: RecyclerView) = children(list).map { it.findViewById<TextView>(R.id.vTextContent).text.toString() }

    /**
     * Returns the first laid-out child whose text tree contains the text exactly. It throws
     * NoSuchElementException if none matches, for example when the row is off screen.
     */
    private fun row(group: ViewGroup, text: String) =
        children(group).first { row -> texts(row).contains(text) }

    /**
     * Collects text depth-first. EditText and Button are TextViews, so their text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> children(view).flatMap { texts(it) }
        else -> emptyList()
    }

    /**
     * Liked means the left compound drawable shares its constant state with the red like icon;
     * drawables loaded from the same resource share it.
     */
    private fun assertLike(view: View, liked: Boolean, count: Int) {
        val like = view.findViewById<TextView>(R.id.vTextLike)
        val red = ContextCompat.getDrawable(like.context, R.drawable.ic_like_red)!!.constantState
        assertEquals(count.toString(), like.text.toString())
        assertEquals(liked, like.compoundDrawables[0].constantState == red)
    }

    /**
     * Reads the first recommendationsCount in the article's JSON.
     */
    private fun serverLikes(id: Int) =
        Regex("\"recommendationsCount\":(\\d+)").find(api("api/v1/Article/$id"))!!.groupValues[1].toInt()

    /**
     * Counts the body keys in the comment list JSON, one per comment.
     */
    private fun serverComments(id: Int) = Regex("\"body\"").findAll(api("api/v1/Comment/$id")).count()

    /** What the server answers an anonymous reader on [path]. */
    private fun api(path: String): String {
        // Posts a client_credentials form to the token endpoint without a bearer header.
        val auth = http(mServer.baseUrl() + "auth/connect/token", "grant_type=client_credentials", null)
        // Pulls the access_token, made of word characters, out of the token response.
        return http(mServer.baseUrl() + path, null, Regex("\"access_token\":\"(\\w+)\"").find(auth)!!.groupValues[1])
    }

    private fun http(url: String, form: String?, token: String?): String {
        // A form sets doOutput, which makes HttpURLConnection send a POST. A non-2xx answer throws
        // when the input stream is read.
        val connection = URL(url).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        form?.let {
            connection.doOutput = true
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    companion object {
        const val LEVAIN = "Réussir son levain naturel"
        const val BAGUETTE = "Le façonnage de la baguette"
        const val CRUST = "Les secrets d'une croûte dorée"
        const val LOYALTY = "Fidéliser sa clientèle"
        const val COSTS = "Gérer ses coûts de matières premières"
        const val SHOP = "Ouvrir une deuxième boutique"
        const val MINE = "Mon levain est parti en quatre jours."
        const val MARIES = "Super recette, merci !"
    }
}
