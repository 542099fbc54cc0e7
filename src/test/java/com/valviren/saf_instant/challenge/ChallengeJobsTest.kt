/*
 * Drives the challenge tab and the screens it opens: adding an entry, viewing one's own entry,
 * voting, the regulation PDF and video playback, under Robolectric against a stub server. setUp
 * only starts the server and sets the region and language; tests that need a baker call signIn,
 * which also stores the names and phone number that signing in would store. openTab builds
 * HomeActivity, picks the challenge tab and waits for loading to end, after which tests move the
 * contest through its phases with setContestState and pause/resume the home to reload it. pick
 * feeds AddEntryActivity a video by faking the picker's result and the duration Robolectric
 * reports for it. Server state read after each action (entries, uploads, voters) checks what the
 * app sent.
 */
package com.valviren.saf_instant.challenge

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.SurfaceView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import com.github.rtoshiro.view.video.FullscreenVideoLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.util.RuntimePermissionUtils
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.addentry.AddEntryActivity
import com.valviren.saf_instant.view.challenge.ChallengeFragment
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.reglementation.ReglementationActivity
import com.valviren.saf_instant.view.video.VideoActivity
import com.valviren.saf_instant.view.viewentry.ViewEntryActivity
import com.valviren.saf_instant.view.vote.VoteActivity
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {

    private lateinit var mServer: StubServer
    /**
     * Set by openTab, so tests can pause and resume the home to make the tab reload after a server
     * change.
     */
    private lateinit var mHome: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        // Runs before any activity is built, so every screen in the test loads from this server
        // with this region and language.
        mServer = AppHost.startServer()
        AppHost.region("BEL", "fr")
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    @Test
    fun challengeTabShowsTheContestAndTheButtonsOfItsPhase() {
        signIn()
        val home = openTab()
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86400000L
        val now = System.currentTimeMillis()
        val dates = SimpleDateFormat("dd/MM/yyyy")
        // The expected dates are computed from now, since the seed's contest runs from 15 days ago
        // to 37 days ahead.
        assertEquals(home.getString(R.string.challenge_date, dates.format(Date(now - 15 * day)), dates.format(Date(now + 37 * day))),
            text(home, R.id.vTextDates))
        assertEquals(home.getString(R.string.challenge_text_prize, "500 €"), text(home, R.id.vTextPrize))
        assertEquals(home.getString(R.string.challenge_step_submission), text(home, R.id.vTextStateChallenge))
        assertEquals(R.drawable.circle_green, shadowOf(view<ImageView>(home, R.id.vImageStateChallenge).drawable).createdFromResId)
        // the countdown to the end of submissions, 13 days away
        assertTrue(AppHost.waitFor { text(home, R.id.vTextRemainingTime).matches(Regex("1[23]:\\d\\d:\\d\\d:\\d\\d")) })
        // During submissions only the add button is shown.
        assertEquals(listOf(R.id.vBtnAddEntry), buttons(home))

        view<View>(home, R.id.vBtnAddEntry).performClick()
        // Robolectric records the started activity without launching it, so only its class is
        // checked.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AddEntryActivity::class.java.name, intent.component!!.className)

        // For each phase the server state is changed, then the home is paused and resumed to
        // reload; the state name is each assertion's message, so a failure names the phase.
        for ((state, step, dot, shown) in listOf(
            Step("Upcoming", R.string.challenge_step_upcoming, R.drawable.circle_red, listOf()),
            Step("Moderation_phase", R.string.challenge_step_moderation, R.drawable.circle_orange, listOf()),
            Step("Voting_phase", R.string.challenge_step_voting, R.drawable.circle_green, listOf(R.id.vBtnVote)),
            Step("Closed", R.string.challenge_step_closed, R.drawable.circle_red, listOf())
        )) {
            // Each phase is set on contest 1, the contest the tab shows.
            mServer.setContestState(1, state)
            mHome.pause().resume()
            assertTrue(state, AppHost.waitFor { text(home, R.id.vTextStateChallenge) == home.getString(step) })
            assertEquals(state, dot, shadowOf(view<ImageView>(home, R.id.vImageStateChallenge).drawable).createdFromResId)
            assertEquals(state, shown, buttons(home))
        }
        view<View>(home, R.id.vBtnVote).performClick()
        assertEquals(VoteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun challengeTabAsksToSignInOrCompleteTheProfileAndSaysWhenThereIsNoContest() {
        var home = openTab()
        view<View>(home, R.id.vBtnAddEntry).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnSignIn))
        assertNull(shadowOf(home).nextStartedActivity)

        // John has no phone number
        signIn("john@example.com")
        home = openTab()
        view<View>(home, R.id.vBtnAddEntry).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnGoToProfil))
        assertNull(shadowOf(home).nextStartedActivity)

        // the same address, which the app's graph keeps, without the contest
        val port = Uri.parse(mServer.baseUrl()).port
        mServer.stop()
        // The path is relative to the test's working directory.
        val seed = JsonParser().parse(File("stubs/server/seed.json").readText()).asJsonObject
        // Replacing contests with an empty array leaves a seed with no contest at all.
        seed.add("contests", JsonArray())
        val file = File.createTempFile("seed", ".json")
        file.writeText(seed.toString())
        file.deleteOnExit()
        // The property is set only while the new server is created and started, and cleared in
        // finally, so servers started later load the normal seed.
        System.setProperty("saf.seed", file.path)
        try {
            mServer = StubServer()
            mServer.start(port)
        } finally {
            System.clearProperty("saf.seed")
        }
        home = openTab()
        assertEquals(View.VISIBLE, view<View>(home, R.id.vWrapperNoChallenge).visibility)
        assertEquals(View.GONE, view<View>(home, R.id.vWrapperChallenge).visibility)
    }

    @Test
    fun addEntryUploadsThePickedVideoAndTheTabShowsItPending() {
        signIn()
        val home = openTab()
        view<View>(home, R.id.vBtnAddEntry).performClick()
        val add = AppHost.next(home) as AddEntryActivity
        shadowOf(add.application).grantPermissions(*RuntimePermissionUtils.PERMISSIONS_CAMERA)
        // Values 0 to 2999 wrap as bytes, so 256 becomes 0 and 300 becomes 44, giving a body that
        // is easy to compare.
        val bytes = ByteArray(3000) { it.toByte() }
        pick(add, bytes, 20000, R.id.vBtnGallery)
        assertEquals(View.VISIBLE, view<View>(add, R.id.vWrapperVideo).visibility)
        // 20,000 ms shows as 0 minutes and 20 seconds.
        assertEquals("0min20", text(add, R.id.vTextVideoDuration))
        assertEquals(add.getString(R.string.add_entry_btn_submit), text(add, R.id.vBtnAddEntry))

        view<View>(add, R.id.vBtnAddEntry).performClick()
        assertTrue(AppHost.waitFor { add.isFinishing })
        // single fails if the upload created no entry for this baker or more than one.
        val entry = mServer.entries(1).single { it.bakerId == mServer.bakerByEmail("baker@example.com").id }
        assertEquals("Pending", entry.state)
        // The video is stored as bucket/key.
        val key = entry.video.removePrefix("safinstant-prd/")
        // UUID.fromString throws on a key that is not a UUID, and the round trip also requires its
        // canonical lowercase form.
        assertEquals(key, UUID.fromString(key).toString())
        assertArrayEquals(bytes, mServer.upload("safinstant-prd", key))

        // Reloading the tab after the upload shows the pending participation in place of the add
        // button.
        mHome.pause().resume()
        assertTrue(AppHost.waitFor { view<View>(home, R.id.vTextStateParticipation).visibility == View.VISIBLE })
        assertEquals(listOf(R.id.vBtnParticipation), buttons(home))
        view<View>(home, R.id.vBtnParticipation).performClick()
        val mine = AppHost.next(home) as ViewEntryActivity
        assertEquals(mine.getString(R.string.view_entry_text_pending), text(mine, R.id.vTextSubmissionPending))
        assertEquals(mine.getString(R.string.view_entry_text_nb_vote, 0), text(mine, R.id.vTextVote))
        // Deleting is allowed because the contest is still in submissions.
        view<View>(mine, R.id.vBtnDeleteEntry).performClick()
        assertTrue(AppHost.waitFor { mine.isFinishing })
        assertTrue(mServer.entries(1).none { it.id == entry.id })
    }

    @Test
    fun addEntryNeedsTheTermsThePermissionAndAClipOfAMinuteAndReportsARefusedSubmission() {
        signIn()
        val home = openTab()
        view<View>(home, R.id.vBtnAddEntry).performClick()
        val add = AppHost.next(home) as AddEntryActivity
        // Without the terms accepted no source dialog opens, only a toast.
        view<View>(add, R.id.vBtnAddEntry).performClick()
        assertEquals(add.getString(R.string.add_entry_text_must_be_accept), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vBtnCamera))

        view<CheckBox>(add, R.id.vOptinCGU).performClick()
        view<View>(add, R.id.vBtnAddEntry).performClick()
        // The camera button with no permission granted gives a toast instead of starting the
        // camera.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnCamera).performClick()
        assertEquals(add.getString(R.string.add_entry_text_no_permission), ShadowToast.getTextOfLatestToast())

        shadowOf(add.application).grantPermissions(*RuntimePermissionUtils.PERMISSIONS_CAMERA)
        // 61,000 ms is over the 60-second limit that the capture intent also carries.
        val capture = pick(add, ByteArray(10), 61000, R.id.vBtnCamera)
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.action)
        assertEquals(60, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0))
        assertEquals(add.getString(R.string.add_entry_text_error_file_time), ShadowToast.getTextOfLatestToast())
        // A rejected clip leaves the video area hidden.
        assertEquals(View.GONE, view<View>(add, R.id.vWrapperVideo).visibility)

        // whole seconds are compared
        pick(add, ByteArray(10), 60900, R.id.vBtnGallery)
        assertEquals("1min00", text(add, R.id.vTextVideoDuration))
        // submissions close meanwhile
        mServer.setContestState(1, "Moderation_phase")
        view<View>(add, R.id.vBtnAddEntry).performClick()
        // The server refuses the entry because the contest is no longer taking submissions; the
        // screen stays open and the seed's three entries are unchanged.
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == add.getString(R.string.add_entry_text_error_upload) })
        assertFalse(add.isFinishing)
        assertEquals(3, mServer.entries(1).size)
    }

    @Test
    fun addEntryTakesAVideoFromDownloadsAndSaysWhenAPickedOneCannotBeFound() {
        signIn()
        val home = openTab()
        view<View>(home, R.id.vBtnAddEntry).performClick()
        var add = AppHost.next(home) as AddEntryActivity
        shadowOf(add.application).grantPermissions(*RuntimePermissionUtils.PERMISSIONS_CAMERA)
        // a video that no provider gives a path for
        pick(add, ByteArray(10), 20000, R.id.vBtnGallery, Uri.parse("content://media/external/video/media/7"))
        // The file behind the uri cannot be found at submit time, so a toast is shown and the
        // dialog is dismissed.
        view<View>(add, R.id.vBtnAddEntry).performClick()
        assertEquals(add.getString(R.string.add_entry_text_error_file_not_found), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // the downloads of newer systems, whose document id carries the file's path
        val authority = "com.android.providers.downloads.documents"
        // DocumentsContract.isDocumentUri only accepts an authority served by a provider that
        // answers PROVIDER_INTERFACE, so both the provider and its intent filter are registered.
        val provider = ProviderInfo().apply { this.authority = authority; packageName = "com.android.providers.downloads"; name = "DownloadStorageProvider" }
        shadowOf(add.packageManager).addOrUpdateProvider(provider)
        shadowOf(add.packageManager).addIntentFilterForProvider(ComponentName(provider.packageName, provider.name),
            IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        // A second AddEntryActivity, opened from the home after the provider exists.
        view<View>(home, R.id.vBtnAddEntry).performClick()
        add = AppHost.next(home) as AddEntryActivity
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File.createTempFile("download", ".mp4", add.cacheDir).apply { writeBytes(bytes) }
        // The document id is "raw:" followed by the file's absolute path.
        pick(add, bytes, 20000, R.id.vBtnGallery, DocumentsContract.buildDocumentUri(authority, "raw:" + file.path))
        view<View>(add, R.id.vBtnAddEntry).performClick()
        assertTrue(AppHost.waitFor { add.isFinishing })
        val entry = mServer.entries(1).single { it.bakerId == mServer.bakerByEmail("baker@example.com").id }
        assertArrayEquals(bytes, mServer.upload("safinstant-prd", entry.video.removePrefix("safinstant-prd/")))
    }

    @Test
    fun viewEntryShowsDateAndVotesAndDeletesOnlyDuringSubmissions() {
        signIn("marie@example.com")
        mServer.setContestState(1, "Voting_phase")
        val home = openTab()
        view<View>(home, R.id.vBtnParticipation).performClick()
        var mine = AppHost.next(home) as ViewEntryActivity
        // The server's createdAt is ISO-like with a numeric zone offset, and the screen is
        // expected to show it in the device's zone.
        val created = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(mServer.entries(1).single { it.id == 1 }.createdAt)
        assertEquals(mine.getString(R.string.add_entry_import_date, SimpleDateFormat("dd/MM/yyyy").format(created),
            SimpleDateFormat("HH:mm").format(created)), text(mine, R.id.vTextDate))
        assertEquals(mine.getString(R.string.view_entry_text_nb_vote, 1), text(mine, R.id.vTextVote))
        assertEquals(View.GONE, view<View>(mine, R.id.vTextSubmissionPending).visibility)
        // During voting the delete button is hidden and an explanation is shown in its place.
        assertEquals(View.GONE, view<View>(mine, R.id.vBtnDeleteEntry).visibility)
        assertEquals(View.VISIBLE, view<View>(mine, R.id.vTextDelete).visibility)
        view<View>(mine, R.id.vWrapperVideo).performClick()
        assertEquals(mServer.baseUrl() + "upload/seed/marie-croissant.mp4",
            shadowOf(mine).nextStartedActivity.getStringExtra(VideoActivity.ARG_URI))

        // Back in submissions, the reloaded tab lets the same entry be deleted.
        mServer.setContestState(1, "Submission_phase")
        mHome.pause().resume()
        assertTrue(AppHost.waitFor { text(home, R.id.vTextStateChallenge) == home.getString(R.string.challenge_step_submission) })
        view<View>(home, R.id.vBtnParticipation).performClick()
        mine = AppHost.next(home) as ViewEntryActivity
        view<View>(mine, R.id.vBtnDeleteEntry).performClick()
        assertTrue(AppHost.waitFor { mine.isFinishing })
        assertTrue(mServer.entries(1).none { it.id == 1 })
    }

    @Test
    fun voteListsTheEntriesInTheChosenOrderAndLanguagesVotesAndPlays() {
        signIn()
        mServer.setContestState(1, "Voting_phase")
        val home = openTab()
        view<View>(home, R.id.vBtnVote).performClick()
        val vote = AppHost.next(home) as VoteActivity
        // fewest votes first
        assertTrue(AppHost.waitFor { names(vote) == listOf("AhmedFournil", "MariePatisse", "JohnBaker") })
        assertEquals(vote.getString(R.string.vote_results_count, 3), text(vote, R.id.vTextResultsCount))
        // Selecting a spinner position reloads the list in another order, which is polled until it
        // arrives.
        view<AppCompatSpinner>(vote, R.id.vSpinnerSort).setSelection(1)
        assertTrue(AppHost.waitFor { names(vote) == listOf("JohnBaker", "MariePatisse", "AhmedFournil") })
        view<AppCompatSpinner>(vote, R.id.vSpinnerSort).setSelection(2)
        assertTrue(AppHost.waitFor { names(vote) == listOf("JohnBaker", "AhmedFournil", "MariePatisse") })

        view<View>(vote, R.id.vBtnFilter).performClick()
        val filter = ShadowDialog.getLatestDialog()
        // Clicking vCheckAr and vCheckPt, then searching, drops one of the three entries.
        filter.findViewById<View>(R.id.vCheckAr).performClick()
        filter.findViewById<View>(R.id.vCheckPt).performClick()
        filter.findViewById<View>(R.id.vBtnSearch).performClick()
        assertTrue(AppHost.waitFor { names(vote) == listOf("JohnBaker", "MariePatisse") })
        assertEquals(vote.getString(R.string.vote_results_count, 2), text(vote, R.id.vTextResultsCount))

        val me = mServer.bakerByEmail("baker@example.com").id
        // Marie's row in the current order; the same view is clicked twice.
        val marie = rows(vote)[1]
        // The first click votes (count 2, blue icon) and the second takes the vote back (count 1,
        // empty icon); the count changes at once, while the server's voters are polled.
        for ((count, icon) in listOf(2 to R.drawable.ic_vote_blue, 1 to R.drawable.ic_vote_empty)) {
            marie.findViewById<View>(R.id.vImageVote).performClick()
            assertEquals("$count", marie.findViewById<TextView>(R.id.vTextVoteCount).text.toString())
            assertEquals(icon, shadowOf(marie.findViewById<ImageView>(R.id.vImageVote).drawable).createdFromResId)
            assertTrue(AppHost.waitFor { mServer.entries(1).single { it.id == 1 }.voters.contains(me) == (count == 2) })
        }

        // Clicking a name plays that entry's video.
        rows(vote)[0].findViewById<View>(R.id.vTextName).performClick()
        val play = shadowOf(vote).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        assertEquals(mServer.baseUrl() + "upload/seed/john-croissant.mp4", play.getStringExtra(VideoActivity.ARG_URI))
    }

    @Test
    fun aVoteRefusedOnceVotingHasClosedIsUndone() {
        signIn()
        mServer.setContestState(1, "Voting_phase")
        val home = openTab()
        view<View>(home, R.id.vBtnVote).performClick()
        val vote = AppHost.next(home) as VoteActivity
        assertTrue(AppHost.waitFor { names(vote).size == 3 })
        // Voting closes on the server after the list is shown, so the next vote is refused.
        mServer.setContestState(1, "Results_analysis")
        // what would crash the app
        val errors = ArrayList<Throwable>()
        // Errors that Rx cannot deliver go to this handler and are collected instead of reaching
        // the default handling.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            rows(vote)[0].findViewById<View>(R.id.vImageVote).performClick()
            // The count goes up at once, before the server answers.
            assertEquals("1", rows(vote)[0].findViewById<TextView>(R.id.vTextVoteCount).text.toString())
            assertTrue(AppHost.waitFor {
                // The refusal brings back the empty icon and the count of 0.
                shadowOf(rows(vote)[0].findViewById<ImageView>(R.id.vImageVote).drawable).createdFromResId == R.drawable.ic_vote_empty
            })
            assertEquals("0", rows(vote)[0].findViewById<TextView>(R.id.vTextVoteCount).text.toString())
        } finally {
            // Reset in finally so the handler does not carry over to other tests.
            RxJavaPlugins.reset()
        }
        assertEquals(listOf<Throwable>(), errors)

        // a sort that can't be loaded leaves the list shown
        mServer.stop()
        view<AppCompatSpinner>(vote, R.id.vSpinnerSort).setSelection(1)
        // With the server stopped the sort fails, yet the three rows stay and the progress bar is
        // hidden.
        assertTrue(AppHost.waitFor { names(vote).size == 3 })
        assertEquals(View.GONE, view<View>(vote, R.id.vProgress).visibility)
    }

    @Test
    fun regulationIsWrittenToTheCacheAndLoadedIntoThePdfView() {
        val home = openTab()
        view<View>(home, R.id.vBtnRegulation).performClick()
        val regulation = AppHost.next(home) as ReglementationActivity
        val pdf = view<PDFView>(regulation, R.id.vWrapperPdf)
        assertTrue(AppHost.waitFor { pdf.pageCount > 0 })
        val file = File(regulation.cacheDir, "saf-instant-regulation.pdf")
        // The bytes shown are the bytes written to the cache file.
        assertArrayEquals(file.readBytes(), pdf.bytes)
        // A PDF body starts with the %PDF header.
        assertEquals("%PDF", String(pdf.bytes, 0, 4))
    }

    @Test
    fun regulationStaysLoadedWhenTheScreenTurnsAndAnUnknownContestIsReported() {
        val home = openTab()
        view<View>(home, R.id.vBtnRegulation).performClick()
        // Built from the started intent through a controller, so it can be recreated.
        val regulation = Robolectric.buildActivity(ReglementationActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        assertTrue(AppHost.waitFor { view<PDFView>(regulation.get(), R.id.vWrapperPdf).pageCount > 0 })
        val file = File(regulation.get().cacheDir, "saf-instant-regulation.pdf")
        val bytes = file.readBytes()
        regulation.recreate()
        // After the recreate, the cache file and the bytes shown are the same as before.
        assertArrayEquals(bytes, file.readBytes())
        assertArrayEquals(bytes, view<PDFView>(regulation.get(), R.id.vWrapperPdf).bytes)

        val context = RuntimeEnvironment.getApplication()
        // Contest id 2 is not in the seed, so the server does not find it and the screen reports
        // it.
        AppHost.launch(ReglementationActivity::class.java,
            Intent(context, ReglementationActivity::class.java).putExtra(ReglementationActivity.ARG_CHALLENGE_ID, 2))
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.reglementation_text_error_not_found) })
    }

    @Test
    fun theCountdownEndsWhenTheTabIsLeft() {
        val home = openTab()
        // The countdown has started once the days:hours:minutes:seconds text appears.
        assertTrue(AppHost.waitFor { text(home, R.id.vTextRemainingTime).matches(Regex("\\d\\d:\\d\\d:\\d\\d:\\d\\d")) })
        // The fragment may sit in a child fragment manager, so both levels are searched; single
        // fails unless exactly one is found.
        val fragment = home.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ChallengeFragment>().single()
        // The countdown thread is a private field, read by reflection.
        val countdown = ChallengeFragment::class.java.getDeclaredField("mTimerThread").apply { isAccessible = true }.get(fragment) as Thread
        assertTrue(countdown.isAlive)
        // Switching to the jobs tab must end the thread.
        home.findViewById<View>(R.id.home_menu_job).performClick()
        assertTrue(AppHost.waitFor { !countdown.isAlive })
    }

    @Test
    fun videoPlaysTheEntrysVideoOncePrepared() {
        val context = RuntimeEnvironment.getApplication()
        val uri = Uri.parse(mServer.baseUrl() + "upload/seed/john-croissant.mp4")
        // Registers a 20,000 ms clip with no preparation delay for this uri, so the shadow player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(20000, 0))
        val video = AppHost.launch(VideoActivity::class.java,
            Intent(context, VideoActivity::class.java).putExtra(VideoActivity.ARG_URI, uri.toString()))
        val player = view<FullscreenVideoLayout>(video, R.id.vVideo)
        // Nothing plays before a surface exists.
        assertFalse(player.isPlaying)
        // the system creates the player's surface
        val surface = (0 until player.childCount).map { player.getChildAt(it) }.filterIsInstance<SurfaceView>().single()
        val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
        // The callbacks are copied first, since a callback may change the holder's list while it
        // is being walked.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        assertTrue(AppHost.waitFor { player.isPlaying })
        assertEquals(20000, player.duration)
    }

    /**
     * Fields are destructured in this order in the phase loop, so their order matters.
     */
    private data class Step(val state: String, val step: Int, val dot: Int, val shown: List<Int>)

    private fun signIn(email: String = "baker@example.com") {
        AppHost.signIn(email)
        // the names and phone that signing in stores
        val context = RuntimeEnvironment.getApplication()
        val baker = mServer.bakerByEmail(email)
        SessionPreferences.firstname(context, baker.firstName)
        SessionPreferences.lastname(context, baker.lastName)
        SessionPreferences.phone(context, baker.phoneNumber)
    }

    /**
     * Waits for the tab item before clicking it, then for the loading view to be gone; a missing
     * view gives null, which keeps the wait going.
     */
    private fun openTab(): HomeActivity {
        mHome = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = mHome.get()
        assertTrue(AppHost.waitFor { home.findViewById<View>(R.id.home_menu_challenge) != null })
        home.findViewById<View>(R.id.home_menu_challenge).performClick()
        assertTrue(AppHost.waitFor { home.findViewById<View>(R.id.vWrapperLoading)?.visibility == View.GONE })
        return home
    }

    /**
     * By default the uri is a new cache file holding the given bytes; a uri passed in need not
     * point to any file.
     */
    private fun pick(add: AddEntryActivity, bytes: ByteArray, durationMs: Long, source: Int,
                     uri: Uri = Uri.fromFile(File.createTempFile("video", ".mp4", add.cacheDir).apply { writeBytes(bytes) })): Intent {
        // The duration is registered for this exact uri before the app reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(add, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        // The checkbox toggles on each click, so it is only clicked when unchecked.
        if (!view<CheckBox>(add, R.id.vOptinCGU).isChecked) view<View>(add, R.id.vOptinCGU).performClick()
        view<View>(add, R.id.vBtnAddEntry).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        // The picker or camera start is intercepted, and its result is replayed carrying the uri.
        val request = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Lets the result handling finish before callers check the screen.
        AppHost.idle()
        // The request intent is returned so callers can check its action and extras.
        return request.intent
    }

    private fun rows(vote: Activity): List<View> {
        val list = view<RecyclerView>(vote, R.id.vListVotes)
        // An empty list while the list is hidden, so polls on names simply keep waiting.
        if (list.visibility != View.VISIBLE) return listOf()
        // Rows are read by adapter position, so they come in list order; positions without a bound
        // view are skipped.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun names(vote: Activity): List<String> = rows(vote).map { it.findViewById<TextView>(R.id.vTextName).text.toString() }

    /**
     * The cast to T is unchecked here, so a wrong type fails where the view is used.
     */
    private fun <T : View> view(activity: Activity, id: Int): T = activity.findViewById(id)

    private fun text(activity: Activity, id: Int): String = view<TextView>(activity, id).text.toString()

    /**
     * Visible buttons are listed in this fixed order, so tests compare them against lists in the
     * same order.
     */
    private fun buttons(activity: Activity): List<Int> =
        listOf(R.id.vBtnAddEntry, R.id.vBtnParticipation, R.id.vBtnVote).filter { view<View>(activity, it).visibility == View.VISIBLE }
}
