/*
 * Drives AccountActivity end to end under Robolectric against the local server. Before each test,
 * setUp() starts a server and stores a region and a signed-in session. Each test then opens the
 * screen through openAccount(), types, clicks and runs the main looper. It checks the views,
 * toasts, dialogs, session preferences and the records the server stores. Checks that follow a
 * server call go through AppHost.waitFor, because answers arrive on other threads. Purely local
 * validation only needs AppHost.idle(). Native graphics mode lets the contact test build and
 * decode real bitmaps.
 */
package com.valviren.saf_instant.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.home.HomeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    private lateinit var mServer: StubServer
    /**
     * Read on each access instead of being stored, so it always refers to the application of the
     * current Robolectric test.
     */
    private val mContext get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
        // Region and session are written to preferences before any activity is launched.
        // AccountActivity therefore starts for a signed-in user with country FRA and language fr
        // unless a test overrides them.
        AppHost.region()
        AppHost.signIn()
    }

    @After
    fun tearDown() {
        mServer.stop()
    }

    @Test
    fun loadFillsTheFormAndPreselectsTheAccountsRegion() {
        // The server record and the local session are both switched to CHE/de. The expected
        // selections, Suisse and Deutsch, then hold whichever of the two sources the screen reads.
        mServer.bakerByEmail("baker@example.com").apply { country = "CHE"; lang = "de" }
        AppHost.region("CHE", "de")
        val a = openAccount()

        assertEquals("Jean", text(a, R.id.vInputFirstname))
        assertEquals("Dupont", text(a, R.id.vInputLastname))
        assertEquals("Boulangerie du Coin", text(a, R.id.vInputBakeryName))
        assertEquals("Artisan boulanger depuis 15 ans, passionné de levain.", text(a, R.id.vInputAbout))
        assertEquals("+33612345678", text(a, R.id.vInputPhone))
        assertEquals(listOf("Argentina", "Belgique", "Canada", "France", "Maroc", "Suisse"), entries(a, R.id.vSpinnerCountry))
        assertEquals("Suisse", selected(a, R.id.vSpinnerCountry))
        // For CHE the language spinner offers exactly these two entries, and the session's de
        // selects the second one.
        assertEquals(listOf("Français", "Deutsch"), entries(a, R.id.vSpinnerLang))
        assertEquals("Deutsch", selected(a, R.id.vSpinnerLang))
        // Size is checked through the displayed label: the account's size shows as Small bakery,
        // the first of three entries.
        assertEquals("Small bakery", selected(a, R.id.vSpinnerNbEmployees))
        assertEquals(listOf("Small bakery", "Medium bakery", "Large bakery"), entries(a, R.id.vSpinnerNbEmployees))
    }

    @Test
    fun nicknameCheckShowsAvailableOrTakenAfterThePause() {
        val a = openAccount()
        val status = a.findViewById<TextView>(R.id.vTextUsernameAvailable)

        type(a, R.id.vInputUsername, "FreshBaker")
        AppHost.idle()
        // Right after typing, running the looper alone does not show the status. The check only
        // answers after a pause, which checkNickname() waits out in real time.
        assertFalse(status.isShown)
        checkNickname(a, "FreshBaker")
        assertEquals(mContext.getString(R.string.account_text_success_nickname_available, "FreshBaker"), status.text.toString())
        // The two outcomes differ in text colour as well as text: the success colour when the name
        // is free, the error colour when it is taken.
        assertEquals(ContextCompat.getColor(a, R.color.colorSuccess), status.currentTextColor)

        // MariePatisse is already held by another baker on the server, so the same status view
        // switches to the taken message.
        type(a, R.id.vInputUsername, "MariePatisse")
        checkNickname(a, "MariePatisse")
        assertEquals(mContext.getString(R.string.account_text_error_nickname_available, "MariePatisse"), status.text.toString())
        assertEquals(ContextCompat.getColor(a, R.color.colorError), status.currentTextColor)

        // Typing back the account's own current nickname hides the status instead of reporting it
        // as taken.
        type(a, R.id.vInputUsername, "BoulangerJean")
        assertTrue(AppHost.waitFor { !status.isShown })
    }

    @Test
    fun saveSendsTheFormClosesAndUpdatesTheSession() {
        val a = openAccount()
        type(a, R.id.vInputUsername, "FreshBaker")
        checkNickname(a, "FreshBaker")
        type(a, R.id.vInputFirstname, "Jeanne")
        // Typed with spaces and a leading 0, the number reaches both the server and the session as
        // +33611223344, even though Belgique is picked as the country.
        type(a, R.id.vInputPhone, "06 11 22 33 44")
        pick(a, R.id.vSpinnerCountry, "Belgique")
        // pick() fails on an entry the spinner does not offer, so this line also proves that
        // Nederlands is offered once Belgique is selected.
        pick(a, R.id.vSpinnerLang, "Nederlands")
        pick(a, R.id.vSpinnerNbEmployees, "Medium bakery")

        a.findViewById<View>(R.id.vBtnValidate).performClick()

        assertTrue(AppHost.waitFor { a.isFinishing })
        assertEquals(mContext.getString(R.string.account_text_success_update), ShadowToast.getTextOfLatestToast())
        val baker = mServer.bakerByEmail("baker@example.com")
        // The last name keeps its loaded value because it was not edited. The Medium bakery entry
        // is sent as Medium, and Nederlands as nl.
        assertEquals(listOf("FreshBaker", "Jeanne", "Dupont", "+33611223344", "BEL", "nl", "Medium"),
            listOf(baker.name, baker.firstName, baker.lastName, baker.phoneNumber, baker.country, baker.lang, baker.size))
        // The save updates the local session as well as the server, so later screens see the new
        // first name, phone and region.
        assertEquals(listOf("Jeanne", "+33611223344", "BEL", "nl"), listOf(SessionPreferences.firstname(mContext),
            SessionPreferences.phone(mContext), SessionPreferences.country(mContext), SessionPreferences.lang(mContext)))
    }

    @Test
    fun saveRefusesATakenNicknameAnEmptyNameOrABadPhoneUntilCorrected() {
        val a = openAccount()
        val validate = a.findViewById<View>(R.id.vBtnValidate)
        val baker = mServer.bakerByEmail("baker@example.com")

        type(a, R.id.vInputUsername, "MariePatisse")
        checkNickname(a, "MariePatisse")
        validate.performClick()
        // waitFor is used instead of idle, so the check passes whether the refusal toast appears
        // at once or after a reply. The toast text is specific to a taken nickname.
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == mContext.getString(R.string.account_text_error_nickname) })
        assertTrue(validate.isShown)

        type(a, R.id.vInputUsername, "FreshBaker")
        checkNickname(a, "FreshBaker")
        // Each name field is emptied in turn and then restored, so each pass has exactly one empty
        // field. Both fields raise the same toast.
        for (field in listOf(R.id.vInputFirstname, R.id.vInputLastname)) {
            val before = text(a, field)
            type(a, field, "")
            // Resetting the toasts makes the assertion read the toast from this click, not a
            // leftover from the previous pass with the same text.
            ShadowToast.reset()
            validate.performClick()
            AppHost.idle()
            assertEquals(mContext.getString(R.string.account_text_error_firstname_or_lastname_empty), ShadowToast.getTextOfLatestToast())
            assertTrue(validate.isShown)
            type(a, field, before)
        }

        // A phone this short shows the inline phone error. The server still holding BoulangerJean
        // proves that no save reached it, even with a free nickname entered.
        type(a, R.id.vInputPhone, "06 12")
        validate.performClick()
        AppHost.idle()
        assertTrue(a.findViewById<View>(R.id.vTextPhoneError).isShown)
        assertTrue(validate.isShown)
        assertEquals("BoulangerJean", baker.name)

        // Ten digits without spaces pass, and the number is stored in the same +33 form as in the
        // other save test.
        type(a, R.id.vInputPhone, "0611223344")
        validate.performClick()
        assertTrue(AppHost.waitFor { a.isFinishing })
        assertEquals(listOf("FreshBaker", "+33611223344"), listOf(baker.name, baker.phoneNumber))
    }

    @Test
    fun changePasswordConfirmsThenSignsOutToHome() {
        val a = openAccount()
        // The password fields live in the same activity, which is why later lookups use
        // a.findViewById. idle lets the form appear.
        a.findViewById<View>(R.id.vBtnChangePassword).performClick()
        AppHost.idle()

        changePassword(a, "Password1", "Newpass22", "Newpass22")
        // changePassword() has already tapped yes on the first confirmation. The server's answer
        // then brings a second dialog, whose ok button ends the flow.
        assertTrue(AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vBtnOk) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnOk).performClick()

        assertTrue(AppHost.waitFor { a.isFinishing })
        // Success signs the user out locally and starts HomeActivity, and the server now holds the
        // new password.
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))
        assertEquals("Newpass22", mServer.bakerByEmail("baker@example.com").password)
    }

    @Test
    fun changePasswordChecksTheFieldsAndTheOldPassword() {
        val a = openAccount()
        a.findViewById<View>(R.id.vBtnChangePassword).performClick()
        AppHost.idle()

        // Each case pairs three field values with the toast they must raise. An empty current
        // password is refused, and so are a new password with no capital letter, one of seven
        // characters, and a repeat that differs.
        val cases = listOf(
            listOf("", "Newpass22", "Newpass22") to R.string.account_text_password_error_old_empty,
            listOf("Password1", "newpass22", "newpass22") to R.string.account_text_password_error_pattern,
            listOf("Password1", "Newpas2", "Newpas2") to R.string.account_text_password_error_pattern,
            listOf("Password1", "Newpass22", "Newpass23") to R.string.account_text_password_error_repeat_not_same
        )
        for ((fields, message) in cases) {
            // confirm is false because these inputs are refused before any confirmation dialog
            // opens.
            changePassword(a, fields[0], fields[1], fields[2], confirm = false)
            assertEquals(mContext.getString(message), ShadowToast.getTextOfLatestToast())
            // The repeat field is cleared after every refused attempt, whatever the reason.
            assertEquals("", text(a, R.id.vInputRepeatNewPassword))
        }

        // With a wrong current password, the server refuses the change: its stored password stays
        // Password1 and the screen stays open.
        changePassword(a, "Wrongpass1", "Newpass22", "Newpass22")
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.account_text_password_error) })
        assertEquals("Password1", mServer.bakerByEmail("baker@example.com").password)
        assertFalse(a.isFinishing)

        // no answer from the server: the user is told the change failed
        mServer.stop()
        // The previous attempt left the same error text as the latest toast. Without this reset,
        // the wait below would pass at once.
        ShadowToast.reset()
        changePassword(a, "Password1", "Newpass22", "Newpass22")
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.account_text_password_error) })
    }

    @Test
    fun backFromThePasswordScreenThenSignoutOpensHomeOnce() {
        val a = openAccount()
        a.findViewById<View>(R.id.vBtnChangePassword).performClick()
        AppHost.idle()
        a.onBackPressed()
        // Back from the password form returns to the account form instead of finishing the
        // activity.
        assertTrue(AppHost.waitFor { a.findViewById<View>(R.id.vBtnDisconnect)?.isShown == true })

        a.findViewById<View>(R.id.vBtnDisconnect).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnYes).performClick()
        assertTrue(AppHost.waitFor { a.isFinishing })
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // nextStartedActivity removes each intent it returns, so null here shows HomeActivity was
        // started only once, even after a visit to the password form.
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun contactSendsTheFormWithTwoCompressedImages() {
        val a = openAccount()
        a.findViewById<View>(R.id.vBtnContact).performClick()
        // The contact form is prefilled from the account; waitFor covers the time it takes to
        // load.
        assertTrue(AppHost.waitFor { text(a, R.id.vInputFirstname) == "Jean" })
        assertEquals("Dupont", text(a, R.id.vInputLastname))
        assertEquals("+33612345678", text(a, R.id.vInputPhone))

        // the first tap asks for the permission, the grant opens the gallery; later taps open it at once
        a.findViewById<View>(R.id.vBtnAttachment).performClick()
        // Robolectric records the permission request as a started activity with this action.
        // Granting the permissions and replaying the result by hand is what makes the activity
        // open the gallery.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).nextStartedActivity.action)
        val request = shadowOf(a).lastRequestedPermission
        shadowOf(mContext).grantPermissions(*request.requestedPermissions)
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // The grant has already opened the first picker, so only the second image needs a fresh
        // tap. Each pick returns a file URI built by image().
        for (name in listOf("cake1.png", "cake2.png")) {
            if (name != "cake1.png") a.findViewById<View>(R.id.vBtnAttachment).performClick()
            val pick = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(name))))
        }
        assertEquals(2, a.findViewById<RecyclerView>(R.id.vAttachmentList).adapter!!.itemCount)

        type(a, R.id.vInputEmail, "jean@example.com")
        type(a, R.id.vInputMessage, "Two photos of my oven.")
        a.findViewById<View>(R.id.vBtnSend).performClick()

        // The timeout is 20 s here, not the default 10 s, to cover compressing and uploading both
        // images.
        assertTrue(AppHost.waitFor(20000) { a.isFinishing })
        assertEquals(mContext.getString(R.string.contact_text_success_send), ShadowToast.getTextOfLatestToast())
        val contact = mServer.contacts().single()
        assertEquals("jean@example.com", contact.fields["Email"])
        assertEquals("Two photos of my oven.", contact.fields["Content"])
        // Original file names and picking order are both kept in the upload.
        assertEquals(listOf("cake1.png", "cake2.png"), contact.files.map { it.filename })
        for (file in contact.files) {
            // compressed: sent as JPEG, still a picture
            assertEquals(0xFF.toByte(), file.bytes[0])
            assertEquals(0xD8.toByte(), file.bytes[1])
            // The decoded width of 64 matches the 64x48 picture from image(), so the sent bytes
            // still decode as a picture of the same width.
            assertEquals(64, BitmapFactory.decodeByteArray(file.bytes, 0, file.bytes.size).width)
        }
    }

    @Test
    fun contactChecksTheFieldsBeforeSending() {
        val a = openAccount()
        a.findViewById<View>(R.id.vBtnContact).performClick()
        assertTrue(AppHost.waitFor { text(a, R.id.vInputFirstname) == "Jean" })
        val send = a.findViewById<View>(R.id.vBtnSend)

        // Several faults at once: an email with no domain, a short phone, an empty last name and
        // an empty message. Each gets its own inline error. The name and message errors reuse one
        // empty-field text, and the untouched first name shows none.
        type(a, R.id.vInputEmail, "jean@")
        type(a, R.id.vInputPhone, "06 12")
        type(a, R.id.vInputLastname, "")
        send.performClick()
        AppHost.idle()
        assertEquals(mContext.getString(R.string.signup_text_error_email_format), text(a, R.id.vTextEmailError))
        assertEquals(mContext.getString(R.string.contact_text_error_phone_format), text(a, R.id.vTextPhoneError))
        assertEquals(mContext.getString(R.string.signin_text_error_email_empty), text(a, R.id.vTextNameError))
        assertEquals(mContext.getString(R.string.signin_text_error_email_empty), text(a, R.id.vTextMessageError))
        assertFalse(a.findViewById<View>(R.id.vTextFirstnameError).isShown)
        assertTrue(send.isShown)
        // Nothing reaches the server while any field is invalid.
        assertTrue(mServer.contacts().isEmpty())

        type(a, R.id.vInputEmail, "jean@example.com")
        type(a, R.id.vInputPhone, "06 11 22 33 44")
        type(a, R.id.vInputLastname, "Dupont")
        type(a, R.id.vInputMessage, "Hello")
        send.performClick()
        assertTrue(AppHost.waitFor { a.isFinishing })
        // The contact phone is normalised to the +33 form the same way as the account phone. A
        // form with no attachments sends no files.
        assertEquals("+33611223344", mServer.contacts().single().fields["PhoneNumber"])
        assertTrue(mServer.contacts().single().files.isEmpty())
    }

    @Test
    fun deleteAccountSignsOutToHome() {
        val a = openAccount()
        // No dialog is tapped in this test: one click ends with the baker removed from the server
        // and the session signed out.
        a.findViewById<View>(R.id.vBtnDelete).performClick()

        assertTrue(AppHost.waitFor { a.isFinishing })
        assertEquals(a.getString(R.string.account_text_deleted), ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))
        assertNull(mServer.bakerByEmail("baker@example.com"))
    }

    @Test
    fun shareAppOpensAChooserWithTheStoreLink() {
        val a = openAccount()
        a.findViewById<View>(R.id.vBtnShareApp).performClick()

        val chooser = shadowOf(a).nextStartedActivity
        // The share button starts a chooser that wraps a plain-text send intent. Its text is
        // post_share, filled with the app name and the store URL string.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(a.getString(R.string.post_share, a.getString(R.string.app_name), a.getString(R.string.app_playstore_url)),
            send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.valviren.saf_instant"))
    }

    @Test
    fun backWithUnsavedChangesAsksFirst() {
        val a = openAccount()
        val back = a.findViewById<View>(R.id.vImageBack)

        // Editing the about field counts as an unsaved change, so back asks before leaving.
        type(a, R.id.vInputAbout, "Sourdough only.")
        back.performClick()
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.vBtnNo).performClick()
        // Answering no keeps the activity open with the edit still in place.
        assertFalse(a.isFinishing)

        back.performClick()
        AppHost.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnYes).performClick()
        assertTrue(a.isFinishing)
        // Answering yes leaves without saving: the server's description is still the loaded one.
        assertEquals("Artisan boulanger depuis 15 ans, passionné de levain.", mServer.bakerByEmail("baker@example.com").description)
    }

    @Test
    fun backWithoutChangesClosesAtOnce() {
        val a = openAccount()
        a.findViewById<View>(R.id.vImageBack).performClick()
        // With nothing edited, back finishes at once and no dialog is ever created.
        assertTrue(a.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** The account screen once the server's account is shown and its first nickname check is done. */
    private fun openAccount(): AccountActivity {
        val a = AppHost.launch(AccountActivity::class.java)
        // Waits for three signs of a loaded form: the nickname is filled, the nickname progress is
        // hidden (so the first check is done), and the language spinner has an adapter.
        assertTrue(AppHost.waitFor {
            text(a, R.id.vInputUsername).isNotEmpty() && !a.findViewById<View>(R.id.vProgressNickname).isShown &&
                a.findViewById<Spinner>(R.id.vSpinnerLang).adapter != null
        })
        // BoulangerJean is the signed-in baker's nickname on the server; the other tests treat it
        // as the account's own value.
        assertEquals("BoulangerJean", text(a, R.id.vInputUsername))
        return a
    }

    private fun checkNickname(a: Activity, nickname: String) {
        val status = a.findViewById<TextView>(R.id.vTextUsernameAvailable)
        // Requiring the nickname in the status text keeps a status left over from an earlier check
        // from passing for this one.
        assertTrue(AppHost.waitFor { status.isShown && status.text.contains(nickname) && !a.findViewById<View>(R.id.vProgressNickname).isShown })
    }

    /**
     * With confirm true, taps yes on the dialog shown after validate. Pass false when validation
     * should refuse the input first, since the latest dialog would then be missing or stale.
     */
    private fun changePassword(a: Activity, old: String, new: String, repeat: String, confirm: Boolean = true) {
        type(a, R.id.vInputCurrentPassword, old)
        type(a, R.id.vInputNewPassword, new)
        type(a, R.id.vInputRepeatNewPassword, repeat)
        a.findViewById<View>(R.id.vBtnValidate).performClick()
        AppHost.idle()
        if (confirm) ShadowDialog.getLatestDialog().findViewById<View>(R.id.vBtnYes).performClick()
    }

    private fun type(a: Activity, id: Int, value: String) {
        // setText notifies the field's text watchers the way typing does; the nickname tests rely
        // on this to start a check.
        a.findViewById<EditText>(id).setText(value)
    }

    private fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /**
     * Reads the spinner's displayed view, so the result is the label the user sees, not the
     * selected position.
     */
    private fun selected(a: Activity, id: Int): String =
        (a.findViewById<Spinner>(id).selectedView as TextView).text.toString()

    private fun pick(a: Activity, id: Int, entry: String) {
        // A missing entry gives index -1, and the test then fails instead of silently keeping the
        // old selection.
        a.findViewById<Spinner>(id).setSelection(entries(a, id).indexOf(entry))
        AppHost.idle()
        assertEquals(entry, selected(a, id))
    }

    private fun entries(a: Activity, id: Int): List<String> {
        val spinner = a.findViewById<Spinner>(id)
        // Each entry is rendered through the adapter's own view, so the result holds display
        // labels such as Belgique, not codes such as BEL.
        return (0 until spinner.adapter.count).map { (spinner.adapter.getView(it, null, spinner) as TextView).text.toString() }
    }

    /** A real picture in the app's cache, as a gallery would hand it over. */
    private fun image(name: String): File {
        val file = File(mContext.cacheDir, name)
        // A flat-coloured 64x48 bitmap saved as PNG at quality 100, so any JPEG bytes found on the
        // server come from the app's own compression.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 150, 90))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
