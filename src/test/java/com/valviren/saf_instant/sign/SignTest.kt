/*
 * Robolectric tests of the sign screens against a StubServer that setUp starts, with
 * AppHost.region() called at its defaults, and that tearDown stops after clearing the
 * saf.facebook.token property. The tests open SignActivity or Home through AppHost and tap through
 * the switch, sign-in and sign-up screens with the click helper, which refuses views that are not
 * shown. They compare error texts with the app's string resources. Outcomes are checked in the
 * server's bakers, in SessionPreferences and in the toasts and activities Robolectric records.
 */
package com.valviren.saf_instant.sign

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.valviren.saf_instant.AppHost
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.server.StubServer
import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.sign.SignActivity
import com.valviren.saf_instant.view.signin.SigninFragment
import com.valviren.saf_instant.view.signswitch.SignSwitchFragment
import com.valviren.saf_instant.view.signup.SignupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignTest {

    private lateinit var mServer: StubServer
    private val mContext = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        mServer = AppHost.startServer()
        AppHost.region()
    }

    @After
    fun tearDown() {
        // System properties are JVM-wide, so a token set by the Facebook test would otherwise
        // carry into later tests.
        System.clearProperty("saf.facebook.token")
        mServer.stop()
    }

    @Test
    fun feedAccountButtonOpensTheSignHub() {
        val home = AppHost.launch(HomeActivity::class.java)
        // The wait's result is not asserted; click below fails with the view's name if the button
        // is still not shown.
        AppHost.waitFor { home.findViewById<View>(R.id.vImageAccount)?.isShown == true }
        click(home, R.id.vImageAccount)
        val sign = AppHost.next(home) as SignActivity
        // fragment() reads the container's primary navigation fragment, which starts as the switch
        // screen.
        assertTrue(fragment(sign) is SignSwitchFragment)

        click(sign, R.id.vBtnSignin)
        assertTrue(fragment(sign) is SigninFragment)
        // Back returns to the switch screen; idling lets that finish so click finds vBtnSignup
        // shown.
        sign.onBackPressed()
        AppHost.idle()
        click(sign, R.id.vBtnSignup)
        assertTrue(fragment(sign) is SignupFragment)
        sign.onBackPressed()
        AppHost.idle()
        assertEquals(sign.getString(R.string.signswitch_text_back), text(sign, R.id.vTextBack))
        click(sign, R.id.vTextBack)
        assertTrue(sign.isFinishing)

        val again = AppHost.launch(SignActivity::class.java)
        click(again, R.id.vImageClose)
        assertTrue(again.isFinishing)
    }

    @Test
    fun signupCreatesTheBakerSignsInAndGoesHomeAfterACorrectedMistake() {
        val sign = signScreen(R.id.vBtnSignup)
        type(sign, R.id.vInputEmail, "paul@example.com")
        type(sign, R.id.vInputPassword, "Secret12")
        click(sign, R.id.vBtnValidate)
        // Email and password are filled but username is empty, so the username error is the one
        // shown.
        assertEquals(vm(R.string.signup_text_error_username_empty), text(sign, R.id.vTextUsernameError))

        type(sign, R.id.vInputUsername, "paul")
        type(sign, R.id.vInputEmail, "paul@example")
        click(sign, R.id.vBtnValidate)
        assertFalse(sign.findViewById<View>(R.id.vTextUsernameError).isShown)
        assertEquals(vm(R.string.signup_text_error_email_format), text(sign, R.id.vTextEmailError))

        type(sign, R.id.vInputEmail, "paul@example.com")
        click(sign, R.id.vBtnValidate)
        // A valid sign-up starts Home once the server has answered, hence the wait.
        assertTrue(AppHost.waitFor { shadowOf(sign).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(sign).nextStartedActivity.component!!.className)
        assertEquals("paul", mServer.bakerByEmail("paul@example.com").name)
        assertEquals("FRA", mServer.bakerByEmail("paul@example.com").country)
        // Signing up also signs the user in and keeps the email in SessionPreferences.
        assertEquals(STATUS_CONNECTION.LOGGED, SessionPreferences.connected(mContext))
        assertEquals("paul@example.com", SessionPreferences.email(mContext))
    }

    @Test
    fun signupRules() {
        val sign = signScreen(R.id.vBtnSignup)
        // Fills all three fields, validates and returns the username, email and password error
        // texts in that order, with an empty string for each error view not shown.
        fun errorsFor(username: String, email: String, password: String): List<String> {
            type(sign, R.id.vInputUsername, username)
            type(sign, R.id.vInputEmail, email)
            type(sign, R.id.vInputPassword, password)
            click(sign, R.id.vBtnValidate)
            return listOf(R.id.vTextUsernameError, R.id.vTextEmailError, R.id.vTextPasswordError)
                .map { if (sign.findViewById<View>(it).isShown) text(sign, it) else "" }
        }
        // Worked cases: ab is too short, abc_1 is refused for format while abc1 passes, and an
        // empty email or password gives its own empty error.
        assertEquals(vm(R.string.signup_text_error_username_length), errorsFor("ab", "", "")[0])
        assertEquals(vm(R.string.signup_text_error_username_format), errorsFor("abc_1", "", "")[0])
        assertEquals(vm(R.string.signup_text_error_email_empty), errorsFor("abc1", "", "")[1])
        assertEquals(vm(R.string.signup_text_error_password_empty), errorsFor("abc1", "a@b.fr", "")[2])
        // abcdefg1 differs from the accepted Abcdefg1 only by its lower-case first letter and is
        // refused for format.
        assertEquals(vm(R.string.signup_text_error_password_format), errorsFor("abc1", "a@b.fr", "abcdefg1")[2])
        // Abcdef1! is refused as well, though like Abcdefg1, which passes below, it has eight
        // characters with an upper-case letter and a digit; it differs by holding !.
        assertEquals(vm(R.string.signup_text_error_password_format), errorsFor("abc1", "a@b.fr", "Abcdef1!")[2])
        // After all these refusals the form is still there to correct.
        assertTrue(sign.findViewById<View>(R.id.vBtnValidate).isShown)

        // a taken email: the server refuses, the user is told and the form comes back
        errorsFor("abc1", "marie@example.com", "Abcdefg1")
        // The server answers later, so the test waits for the validate button to come back before
        // reading the toast.
        assertTrue(AppHost.waitFor { sign.findViewById<View>(R.id.vBtnValidate).isShown })
        assertEquals(vm(R.string.signup_text_error_response_service), ShadowToast.getTextOfLatestToast())
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))
    }

    @Test
    fun signinWithPasswordStoresTheSessionAndClosesTheSignScreens() {
        val sign = signScreen(R.id.vBtnSignin)
        type(sign, R.id.vInputEmail, "marie@example.com")
        type(sign, R.id.vInputPassword, "Password1")
        click(sign, R.id.vBtnConnection)
        // A successful sign-in finishes the sign activity; the test waits for it, as the server
        // call takes time.
        assertTrue(AppHost.waitFor { sign.isFinishing })
        assertEquals(STATUS_CONNECTION.LOGGED, SessionPreferences.connected(mContext))
        assertEquals("marie@example.com", SessionPreferences.email(mContext))
        // The password is kept in SessionPreferences as typed.
        assertEquals("Password1", SessionPreferences.password(mContext))
        // a sign-in is reported as a connection and a login, not as a sign-up
        assertEquals(listOf("connection", "login"), FirebaseAnalytics.getInstance(mContext).events)
    }

    @Test
    fun signinRulesAndWrongCredentials() {
        val sign = signScreen(R.id.vBtnSignin)
        // Types both fields and taps connection; each call replaces what the previous call typed.
        fun signin(email: String, password: String) {
            type(sign, R.id.vInputEmail, email)
            type(sign, R.id.vInputPassword, password)
            click(sign, R.id.vBtnConnection)
        }
        signin("", "Password1")
        assertEquals(vm(R.string.signin_text_error_email_empty), text(sign, R.id.vTextEmailError))
        // marie@ has nothing after the @ and gets the format error, not the empty one.
        signin("marie@", "Password1")
        assertEquals(vm(R.string.signin_text_error_email_format), text(sign, R.id.vTextEmailError))
        signin("marie@example.com", "")
        // With a valid email its error hides and the empty password is reported.
        assertFalse(sign.findViewById<View>(R.id.vTextEmailError).isShown)
        assertEquals(vm(R.string.signin_text_error_password_empty), text(sign, R.id.vTextPasswordError))
        // password1 differs from the accepted Password1 only by its lower-case first letter and is
        // refused for format.
        signin("marie@example.com", "password1")
        assertEquals(vm(R.string.signin_text_error_password_format), text(sign, R.id.vTextPasswordError))
        assertTrue(sign.findViewById<View>(R.id.vBtnConnection).isShown)

        // Password2 passes the form's checks but is not marie's password on the server, so the
        // refusal comes back as a toast and the screen stays open.
        signin("marie@example.com", "Password2")
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(vm(R.string.signin_text_error_response_service), ShadowToast.getTextOfLatestToast())
        assertTrue(sign.findViewById<View>(R.id.vBtnConnection).isShown)
        assertFalse(sign.isFinishing)
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))
    }

    @Test
    fun forgotPasswordChecksTheEmailAndAsksTheServerForAReset() {
        val sign = signScreen(R.id.vBtnSignin)
        // ahmed@ gets the same format error from the forgot-password tap as from sign-in.
        type(sign, R.id.vInputEmail, "ahmed@")
        click(sign, R.id.vTextForgotPassword)
        assertEquals(vm(R.string.signin_text_error_email_format), text(sign, R.id.vTextEmailError))

        type(sign, R.id.vInputEmail, "ahmed@example.com")
        click(sign, R.id.vTextForgotPassword)
        // With a valid email the reset is asked of the server; the toast confirms it and the
        // server's baker then holds a reset token.
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(sign.getString(R.string.signin_text_alert_password_sended), ShadowToast.getTextOfLatestToast())
        assertNotNull(mServer.bakerByEmail("ahmed@example.com").resetToken)
    }

    @Test
    fun facebookSignupThenSigninUseTheFacebookGrant() {
        val up = signScreen(R.id.vBtnSignup)
        // no Facebook account on this machine: the login is cancelled and the user is told
        click(up, R.id.vBtnSignupFacebook)
        assertEquals(up.getString(R.string.signin_text_error_response_service), ShadowToast.getTextOfLatestToast())
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))

        // With the property set, the same tap this time signs up and goes to Home.
        System.setProperty("saf.facebook.token", "fb-token-paul")
        click(up, R.id.vBtnSignupFacebook)
        assertTrue(AppHost.waitFor { shadowOf(up).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(up).nextStartedActivity.component!!.className)
        val baker = mServer.bakerByFacebookToken("fb-token-paul")
        assertNotNull(baker)
        assertEquals(STATUS_CONNECTION.LOGGED_FACEBOOK, SessionPreferences.connected(mContext))

        // Only the connection status is set back to not connected, so the Facebook sign-in below
        // starts from a signed-out state.
        SessionPreferences.connected(mContext, STATUS_CONNECTION.NOT_CONNECTED)
        val sign = signScreen(R.id.vBtnSignin)
        click(sign, R.id.vBtnConnectionFacebook)
        assertTrue(AppHost.waitFor { sign.isFinishing })
        assertEquals(STATUS_CONNECTION.LOGGED_FACEBOOK, SessionPreferences.connected(mContext))
        assertEquals("fb-token-paul", SessionPreferences.facebookToken(mContext))
        // Same id as before: the Facebook sign-in reuses the baker the sign-up created.
        assertEquals(baker.id, mServer.bakerByFacebookToken("fb-token-paul").id)
    }

    @Test
    fun signoutFromTheAccountScreen() {
        AppHost.signIn()
        val account = AppHost.launch(AccountActivity::class.java)
        AppHost.waitFor { text(account, R.id.vInputUsername).isNotEmpty() }
        click(account, R.id.vBtnDisconnect)
        // Sign-out asks for confirmation in a dialog, and its yes button goes on.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.vBtnYes).performClick()
        assertTrue(AppHost.waitFor { shadowOf(account).peekNextStartedActivity() != null })
        assertEquals(STATUS_CONNECTION.NOT_CONNECTED, SessionPreferences.connected(mContext))
        // Sign-out puts DEFAULT back into the email, password and Facebook token.
        assertEquals("DEFAULT", SessionPreferences.email(mContext))
        assertEquals("DEFAULT", SessionPreferences.password(mContext))
        assertEquals("DEFAULT", SessionPreferences.facebookToken(mContext))

        // the Home the app opens is anonymous again: its account button leads to the sign screens
        val home = AppHost.next(account) as HomeActivity
        // Home fills its list after launch; waiting for items lets the account button be tapped on
        // a settled screen.
        assertTrue(AppHost.waitFor { (home.findViewById<RecyclerView>(R.id.vList)?.adapter?.itemCount ?: 0) > 0 })
        click(home, R.id.vImageAccount)
        assertEquals(SignActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    private fun signScreen(button: Int): SignActivity {
        val sign = AppHost.launch(SignActivity::class.java)
        click(sign, button)
        return sign
    }

    /**
     * The container fragment hosts the sign screens in its child manager; the !! fails the test if
     * the container is missing.
     */
    private fun fragment(activity: SignActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.vContainerFragment)!!.childFragmentManager.primaryNavigationFragment

    /** Texts the view models give, taken from the application's resources as they are. */
    private fun vm(id: Int) = mContext.getString(id)

    /** A tap, which only a shown view can take. */
    private fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertTrue(activity.resources.getResourceEntryName(id) + " is not shown", view.isShown)
        view.performClick()
        AppHost.idle()
    }

    /**
     * Sets the text only; nothing is validated until a button is tapped.
     */
    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
