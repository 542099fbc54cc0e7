/*
 * Abstract activity base that screens extend to get shared navigation helpers, one shared modal
 * dialog slot and a context wrapped for the session language. Most goTo methods first ask
 * NetworkUtil whether a connection exists. When there is none, they open the no-network dialog
 * instead of starting the target screen. Each show-dialog method inflates a layout without
 * attaching it, wires its close and action buttons, then hands the view to one of two private
 * builders that store the new dialog in mAlertDialog. Button handlers dismiss through that field,
 * so it always refers to the newest dialog. onResume compares the session language with the last
 * one seen and recreates the activity when it differs.
 */
package com.valviren.saf_instant.view.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.app.BaseActivity
import com.valviren.saf_instant.component.util.LocaleWrapper
import com.valviren.saf_instant.component.util.NetworkUtil
import com.valviren.saf_instant.data.locale.preferences.SessionPreferences
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.data.model.Post
import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.addentry.AddEntryActivity
import com.valviren.saf_instant.view.allbadges.AllBadgesActivity
import com.valviren.saf_instant.view.comments.CommentsActivity
import com.valviren.saf_instant.view.home.HomeActivity
import com.valviren.saf_instant.view.post.PostActivity
import com.valviren.saf_instant.view.reglementation.ReglementationActivity
import com.valviren.saf_instant.view.search.SearchActivity
import com.valviren.saf_instant.view.sign.SignActivity
import com.valviren.saf_instant.view.video.VideoActivity
import com.valviren.saf_instant.view.viewentry.ViewEntryActivity
import com.valviren.saf_instant.view.vote.VoteActivity
import com.valviren.saf_instant.view.welcome.WelcomeActivity
import com.zenlarel.android.sdk.ZenlaRel

import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class SIBaseActivity : BaseActivity() {
    /**
     * Holds the dialog most recently built by showDialog or showDialogWithoutBackground, and is
     * reachable by subclasses and hideDialog. Only one reference is kept, so opening a second
     * dialog overwrites it and every later dismiss through this field acts on the newest dialog.
     */
    var mAlertDialog: AlertDialog? = null
    /**
     * Language seen at the last onResume. It is null until the first resume, so a fresh instance,
     * including one made by recreate(), records the language without recreating again.
     */
    private var mCurrentLang: String? = null

    override fun onResume() {
        super.onResume()

        // Check if language changed
        val lang = SessionPreferences.lang(this)
        // Example: the last resume saw "fr" and the user switched to "en" elsewhere. On return
        // lang is "en", the field is updated and recreate() builds a new instance whose
        // attachBaseContext applies "en".
        if ((mCurrentLang != null) && (mCurrentLang != lang)) { // then recreate the Activity
            mCurrentLang = lang
            recreate()
        } else {
            // Reached on the first resume and whenever the language is unchanged; either way the
            // stored value now matches the session.
            mCurrentLang = lang
        }
    }

    /**
     * Wrapping order is locale first, then ZenlaRel, then ViewPump outermost, so each wrapper
     * sees the session language and inflation goes through ViewPump. Because recreate() runs this
     * again, a language change reaches the new instance here.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = ZenlaRel.wrap(LocaleWrapper.wrap(newBase))
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    /**
     * Go to account
     */
    fun goToAccount() {
        // Offline, the dialog gets a null callback, so closing it only dismisses it and the user
        // stays on the current screen; the same holds for every goTo method below.
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
        }
    }

    fun goToAllBadges() {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, AllBadgesActivity::class.java)
            startActivity(intent)
        }
    }
    /**
     * Go to CGU
     */
    fun goToCGU() {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            // The session language code goes into the path twice, so each language opens its own
            // legal page, viewed through whichever app handles ACTION_VIEW for the URI.
            val currentLang = SessionPreferences.lang(this)
            val link = "https://app-site.example/$currentLang/application_legalmentions_$currentLang/"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
    }

    /**
     * Go to comments
     */
    fun goToComment(post: Post) {
        if (NetworkUtil.isAvailable(this)) {
            val intent = Intent(this, CommentsActivity::class.java)
            // Post is passed whole under the receiving screen's own key, which putExtra only
            // accepts if Post is Parcelable or Serializable.
            intent.putExtra(CommentsActivity.ARG_POST, post)
            startActivity(intent)
        } else {
            showDialogNoNetwork(null)
        }
    }

    /**
     * Go to post
     */
    fun goToPost(post: Post) {
        if (NetworkUtil.isAvailable(this)) {
            val intent = Intent(this, PostActivity::class.java)
            intent.putExtra(PostActivity.ARG_POST, post)
            startActivity(intent)
        } else {
            showDialogNoNetwork(null)
        }
    }


    /**
     * Go to Challenge regulation
     * @param challenge
     */
    fun goToChallengeRegulation(challenge: Challenge) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, ReglementationActivity::class.java)
            // Only the challenge id is sent here, whereas the add-entry, vote and view-entry
            // screens receive the whole Challenge object.
            intent.putExtra(ReglementationActivity.ARG_CHALLENGE_ID, challenge.id())
            startActivity(intent)
        }
    }

    /**
     * Go to add entry
     */
    fun goToChallengeAddEntry(challenge: Challenge) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, AddEntryActivity::class.java)
            // The key is a literal string, not a constant of the target activity, so the receiver
            // must read exactly the same "ARG_CHALLENGE" text; vote and view-entry use the same
            // literal.
            intent.putExtra("ARG_CHALLENGE", challenge)
            startActivity(intent)
        }
    }

    /**
     * Go to vote
     */
    fun goToChallengeVote(challenge: Challenge) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, VoteActivity::class.java)
            intent.putExtra("ARG_CHALLENGE", challenge)
            startActivity(intent)
        }
    }

    /**
     * Go to view entry
     */
    fun goToChallengeViewEntry(challenge: Challenge) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, ViewEntryActivity::class.java)
            intent.putExtra("ARG_CHALLENGE", challenge)
            startActivity(intent)
        }
    }

    /**
     * Go to Video activity
     */
    fun goToVideo(videoUri: String) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, VideoActivity::class.java)
            // The URI string is forwarded under the literal "ARG_URI" key without parsing or
            // validation here.
            intent.putExtra("ARG_URI", videoUri)
            startActivity(intent)
        }
    }

    /**
     * Go to Video activity
     */
    fun goToLocalVideo(videoUri: String) {
        // Unlike goToVideo there is no network check, so this opens the player even while offline.
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("ARG_URI", videoUri)
        startActivity(intent)
    }


    /**
     * Go to home
     */
    fun goToHome() {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            // finish() removes the current screen from the back stack, so Back from home does not
            // return here.
            finish()
        }
    }

    /**
     * Go to home with deeplink
     * @param deeplinkIntent
     */
    fun goToHome(deeplinkIntent: Intent) {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears every activity in the task before home starts,
            // making home the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The flag marks this launch as coming from a deep link. Only the data URI of
            // deeplinkIntent is copied; its action and extras are dropped.
            intent.putExtra(EXTRA_IS_DEEPLINK, true)
            intent.data = deeplinkIntent.data
            startActivity(intent)
            finish()
        }
    }

    /**
     * Go to Search result
     */
    fun goToSearch() {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Go to login
     */
    fun goToSign() {
        if (!NetworkUtil.isAvailable(this)) {
            showDialogNoNetwork(null)
        } else {
            val intent = Intent(this, SignActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Go to Welcome
     */
    fun goToWelcome() {
        // No network check here, so this always starts the welcome screen and finishes the current
        // one.
        val intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard() {
        // The null check covers the case where no view has focus, in which nothing is hidden;
        // currentFocus is read again below with !!.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Passing 0 rather than HIDE_IMPLICIT_ONLY hides the keyboard even when it was opened
            // explicitly.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Alert
     */
    fun showAlertMessage(message: String) {
        // Defaults to Toast.LENGTH_LONG; the two-argument overload takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        showAlertMessage(message, Toast.LENGTH_LONG)
    }

    /**
     * Alert
     */
    fun showAlertMessage(message: String, duration: Int) {
        val toast = Toast.makeText(this, message, duration)
        toast.show()
    }

    fun showDialogChallengeDisable() {
        // Inflating with the content view as parent but attachToRoot false lets the layout's root
        // parameters resolve without adding the view to the activity; the dialog becomes its
        // parent in showDialog. Every dialog method below inflates the same way.
        val view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_challenge_disable,
                        findViewById<ViewGroup>(android.R.id.content),
                        false
                )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        btnClose.setOnClickListener {
            // The close icon only dismisses; nothing else runs.
            mAlertDialog?.dismiss()
        }

        val btnGoToProfil: AppCompatButton = view.findViewById(R.id.vBtnGoToProfil)
        btnGoToProfil.setOnClickListener {
            // If mAlertDialog is null the click does nothing, so goToAccount only runs after a
            // dismiss.
            mAlertDialog?.let { dialog ->
                dialog.dismiss()

                // When offline, goToAccount opens the no-network dialog, which then replaces this
                // one in mAlertDialog.
                goToAccount()
            }
        }

        showDialog(view)
    }

    fun showDialogNoNetwork(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_no_network,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        // closeCallback runs only after the close icon dismisses the dialog. Every goTo method
        // passes null, so from there the dialog simply closes.
        btnClose.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showValidateAccount(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_validate_account,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        btnClose.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        // OK runs the same dismiss-then-callback path as the close icon, so the caller cannot tell
        // which one was pressed.
        val btnOk: AppCompatButton = view.findViewById(R.id.vBtnOk)
        btnOk.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showDialogNotConnected() {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_not_connected,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        btnClose.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        val btnSignIn: AppCompatButton = view.findViewById(R.id.vBtnSignIn)
        // Dismisses first, then goToSign, which checks the network again and may replace this
        // dialog with the no-network one.
        btnSignIn.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()

                goToSign()
            }
        }

        showDialog(view)
    }

    fun showDialogFirstLaunch(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.dialog_first_launch,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        btnClose.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        // Start and the close icon both dismiss and then run closeCallback, so the callback fires
        // however the first-launch dialog is left.
        val btnStart: AppCompatButton = view.findViewById(R.id.vBtnStart)
        btnStart.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showDialogDisconnect(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_confirm_disconnection,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        val btnYes: AppCompatButton = view.findViewById(R.id.vBtnYes)
        val btnNo: AppCompatButton = view.findViewById(R.id.vBtnNo)

        // The close icon and No only dismiss. Only Yes runs closeCallback, so the callback means
        // the user confirmed disconnecting.
        btnClose.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        btnNo.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        btnYes.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showDialogBackWithoutSaving(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_back_without_saving,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        val btnYes: AppCompatButton = view.findViewById(R.id.vBtnYes)
        val btnNo: AppCompatButton = view.findViewById(R.id.vBtnNo)

        btnClose.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        // As in the disconnect dialog, No and the close icon just dismiss, and closeCallback fires
        // only on Yes.
        btnNo.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        btnYes.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showDialogUploading() {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_loading,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        // The loading dialog has no buttons and is not cancelable, so it stays until the caller
        // invokes hideDialog or another dialog is dismissed through mAlertDialog.
        showDialogWithoutBackground(view)
    }

    fun showDialogConfirmChangePassword(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_confirm_change_password,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        val btnYes: AppCompatButton = view.findViewById(R.id.vBtnYes)
        val btnNo: AppCompatButton = view.findViewById(R.id.vBtnNo)

        btnClose.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        btnNo.setOnClickListener {
            mAlertDialog?.dismiss()
        }

        // Only Yes runs closeCallback; the close icon and No leave the password unchanged from
        // this dialog's side.
        btnYes.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun showDialogChangePasswordSuccess(closeCallback: OnCloseDialogCallback?) {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_change_password_success,
                findViewById<ViewGroup>(android.R.id.content),
                false
            )

        val btnClose: AppCompatImageView = view.findViewById(R.id.vBtnDialogClose)
        val btnOk: AppCompatButton = view.findViewById(R.id.vBtnOk)

        btnClose.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        // OK and the close icon share the same path: dismiss, then the optional callback.
        btnOk.setOnClickListener {
            mAlertDialog?.let { dialog ->
                dialog.dismiss()
                closeCallback?.doOnNext()
            }
        }

        showDialog(view)
    }

    fun hideDialog() {
        // Dismisses whichever dialog was built last. It does nothing when none has been created
        // yet.
        mAlertDialog?.dismiss()
    }

    private fun showDialog(dialogView: View) {
        // While the activity is finishing nothing is built, and mAlertDialog keeps its previous
        // value.
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            // Not cancelable: Back and taps outside do not close it, so each dialog closes only
            // through its own buttons or hideDialog.
            builder.setCancelable(false)
            builder.setView(dialogView)
            mAlertDialog = builder.create()
            if (mAlertDialog != null) {
                mAlertDialog?.show()
            }
        }
    }

    private fun showDialogWithoutBackground(dialogView: View) {
        // Uses the AppDialogTransludent style for the dialog window. Otherwise it is built the
        // same way, not cancelable, and stored in mAlertDialog so hideDialog can dismiss it.
        val builder = AlertDialog.Builder(this, R.style.AppDialogTransludent)
        builder.setCancelable(false)
        builder.setView(dialogView)
        mAlertDialog = builder.create()
        if (mAlertDialog != null) {
            mAlertDialog?.show()
        }
    }

    /**
     * goToHome(Intent) stores true under EXTRA_IS_DEEPLINK, and the receiving screen reads it by
     * the same constant.
     */
    companion object {
        /** If app launch by deeplink  */
        var EXTRA_IS_DEEPLINK = "EXTRA_IS_DEEPLINK"
    }

}
