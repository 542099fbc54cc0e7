/*
 * Lets the user enter a challenge by recording or picking a video of at most 60 seconds, uploading
 * it to S3 and then submitting the entry. onCreate fills the challenge header from the Challenge
 * in the intent, builds the TransferUtility and subscribes to the view model's LiveData. Once the
 * terms box is checked, the add button opens a capture dialog. onActivityResult turns the returned
 * URI into a file path with getPath, checks the duration and rebinds the same button to
 * startUpload. A COMPLETED upload passes mChallenge and the random mFileName key to the view
 * model, and participationResponse then closes the activity.
 */
package com.valviren.saf_instant.view.addentry

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.constants.CHALLENGE_STATE
import com.valviren.saf_instant.component.constants.STATUS_CONNECTION
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.RuntimePermissionUtils
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.data.model.Challenge
import com.valviren.saf_instant.view.app.SIBaseActivity

import kotlinx.android.synthetic.main.activity_add_entry.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import timber.log.Timber

class AddEntryActivity : SIBaseActivity() {

    companion object {
        const val ARG_CHALLENGE = "ARG_CHALLENGE"
        /**
         * Both the camera and the gallery intents use this one request code, so onActivityResult
         * handles their results the same way.
         */
        const val REQUEST_CODE_VIDEO = 85
    }

    /**
     * Recomputed on every status emission: it is true only for LOGGED or LOGGED_FACEBOOK, and any
     * other status sets it back to false.
     */
    private var mAccountIsConnected: Boolean = false

    private lateinit var mViewModel: AddEntryViewModel
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    private lateinit var mTransferUtility: TransferUtility
    /**
     * One random UUID per activity instance. It is the S3 object key in upload and also the value
     * sent by submitParticipation, so both refer to the same uploaded file.
     */
    private var mFileName = UUID.randomUUID().toString()
    private lateinit var mChallenge: Challenge
    /**
     * Overwritten on every OK video result. It stays null when getPath cannot resolve the URI, and
     * startUpload then shows the file-not-found alert.
     */
    private var mFilePath : String? = null
    /**
     * Holds the most recently created capture dialog; the dialog's own buttons dismiss it through
     * this field.
     */
    private var mCaptureDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_entry)

        // The injected factory must be set before this point, because the view model is created
        // from it here.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AddEntryViewModel::class.java)

        mViewModel.statusConnection.observe(this, Observer {
            mAccountIsConnected = it == STATUS_CONNECTION.LOGGED || it == STATUS_CONNECTION.LOGGED_FACEBOOK
        })
        mViewModel.statusConnection()

        vActionBar.setUp(object : OnActionbarViewListener {
            override fun onAccountPressed() {}
            override fun onClosePressed() {}
            override fun onSearchPressed() {}
            override fun onBackPressed() {
                this@AddEntryActivity.onBackPressed()
            }
        })

        val credentialsProvider = CognitoCachingCredentialsProvider(
        this,
        "eu-west-1:00000000-0000-0000-0000-000000000000",
        Regions.EU_WEST_1
        )

        mTransferUtility = TransferUtility.builder()
        .context(this)
        .s3Client(AmazonS3Client(credentialsProvider, Region.getRegion(Regions.EU_WEST_1)))
        .defaultBucket("safinstant-prd")
        .build()

        // Precondition: the starting intent must carry a Challenge under ARG_CHALLENGE, otherwise
        // this non-null cast fails.
        mChallenge = intent.getParcelableExtra<Parcelable>(ARG_CHALLENGE) as Challenge

        vTextTitle.text = getString(R.string.challenge_title)
        vTextDates.text = getString(R.string.challenge_date, mChallenge.startFormatted(), mChallenge.endFormatted())

        // An empty prize hides the prize line entirely instead of showing the template with a
        // blank value.
        if (mChallenge.prize().isEmpty()) {
            vTextPrize.visibility = View.GONE
        } else {
            vTextPrize.text = getString(R.string.challenge_text_prize, mChallenge.prize())
        }

        // Each state sets a coloured dot and a label: red for UPCOMING and CLOSED, orange for
        // PREPARING, MODERATION and RESULT, green for SUBMISSION and VOTING.
        when (mChallenge.stateChallenge()) {
            CHALLENGE_STATE.UPCOMING -> displayUpcoming()
            CHALLENGE_STATE.PREPARING -> displayPreparing()
            CHALLENGE_STATE.SUBMISSION -> displaySubmission()
            CHALLENGE_STATE.MODERATION -> displayModeration()
            CHALLENGE_STATE.VOTING -> displayVoting()
            CHALLENGE_STATE.RESULT -> displayResult()
            CHALLENGE_STATE.CLOSED -> displayClosed()
        }

        vBtnRegulation.setOnClickListener {
            goToChallengeRegulation(mChallenge)
        }
        vBtnCGU.setOnClickListener {
            goToCGU()
        }

        // This listener applies only until a valid video is returned. onActivityResult replaces it
        // with one that starts the upload.
        vBtnAddEntry.setOnClickListener {
            if (vOptinCGU.isChecked) {
                showCaptureDialog()
            } else {
                showAlertMessage(getString(R.string.add_entry_text_must_be_accept))
            }
        }

        // Any emission counts as success: it logs the analytics event with today's date in
        // year-month-day form, closes the progress dialog and finishes the activity.
        mViewModel.participationResponse.observe(this, Observer {
            mAnalyticsFactory.eventSubmitParticipation("Bakery Competition", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time))
            hideProgressView()
            finish()
        })
        // Only a true value acts. After the alert, resetSubmission is called so the user can
        // submit again from the same screen.
        mViewModel.errorSubmission.observe(this, Observer {
            if (it) {
                hideProgressView()
                showAlertMessage(getString(R.string.add_entry_text_error_upload))
                mViewModel.resetSubmission()
            }
        })

        // Asked once at start with PERMISSIONS_CAMERA_REQUEST_CODE. The capture buttons check the
        // permission again on each tap, so a denial only leads to a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !RuntimePermissionUtils.checkPermissions(this, RuntimePermissionUtils.PERMISSIONS_CAMERA)) requestPermissions(RuntimePermissionUtils.PERMISSIONS_CAMERA, RuntimePermissionUtils.PERMISSIONS_CAMERA_REQUEST_CODE)
    }


    override fun onResume() {
        super.onResume()

        mAnalyticsFactory.logScreen( this,
                                     "SafChallenge-Participation")
    }

    private fun displayUpcoming() {
        vImageStateChallenge.setImageResource(R.drawable.circle_red)
        vTextStateChallenge.text = getString(R.string.challenge_step_upcoming)
    }

    private fun displayPreparing() {
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_preparing)
    }

    private fun displaySubmission() {
        vImageStateChallenge.setImageResource(R.drawable.circle_green)
        vTextStateChallenge.text = getString(R.string.challenge_step_submission)
    }

    private fun displayModeration() {
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_moderation)
    }

    private fun displayVoting() {
        vImageStateChallenge.setImageResource(R.drawable.circle_green)
        vTextStateChallenge.text = getString(R.string.challenge_step_voting)
    }

    private fun displayResult() {
        vImageStateChallenge.setImageResource(R.drawable.circle_orange)
        vTextStateChallenge.text = getString(R.string.challenge_step_result)
    }

    private fun displayClosed() {
        vImageStateChallenge.setImageResource(R.drawable.circle_red)
        vTextStateChallenge.text = getString(R.string.challenge_step_closed)
    }

    private fun showCaptureDialog() {
        val viewGroup = findViewById<ViewGroup>(android.R.id.content)
        // The content root is passed only so the layout params resolve; attachToRoot is false
        // because the AlertDialog hosts the view.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_video_method, viewGroup, false)

        val btnClose = dialogView.findViewById<AppCompatImageView>(R.id.vBtnDialogClose)
        val btnGallery = dialogView.findViewById<AppCompatButton>(R.id.vBtnGallery)
        val btnCamera = dialogView.findViewById<AppCompatButton>(R.id.vBtnCamera)

        btnClose.setOnClickListener { mCaptureDialog?.dismiss() }
        btnCamera.setOnClickListener {
            // Below M the permission is never checked here. From M on, the camera permission must
            // already be granted. The gallery button uses the same test.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RuntimePermissionUtils.checkPermissions(this, RuntimePermissionUtils.PERMISSIONS_CAMERA) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mCaptureDialog?.let {
                    it.dismiss()

                    val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0)
                    takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 109830400L)
                    // The duration limit is in seconds and matches the 60-second check applied to
                    // the returned video in onActivityResult.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                    startActivityForResult(takeVideoIntent, REQUEST_CODE_VIDEO)
                }
            } else {
                Toast.makeText(this, R.string.add_entry_text_no_permission, Toast.LENGTH_LONG).show()
            }
        }
        btnGallery.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RuntimePermissionUtils.checkPermissions(this, RuntimePermissionUtils.PERMISSIONS_CAMERA) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mCaptureDialog?.let {
                    it.dismiss()

                    // A picked video returns under the same request code, so it goes through the
                    // same path resolution and duration check as a recorded one.
                    val videoPick = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(videoPick, REQUEST_CODE_VIDEO)

                }
            } else {
                Toast.makeText(this, R.string.add_entry_text_no_permission, Toast.LENGTH_LONG).show()
            }
        }

        // Because the dialog is not cancelable, back or an outside tap does not close it. Only the
        // close button or one of the two capture choices dismisses it.
        mCaptureDialog = AlertDialog.Builder(this)
        .setCancelable(false)
        .setView(dialogView)
        .create()
        mCaptureDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, results with no Intent and other request codes are ignored and leave
        // the screen unchanged.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            if (data.data != null) {
                // The path is stored before the duration check; the metadata and thumbnail below
                // are read through the content URI, not this path.
                mFilePath = getPath(data.data)

                var retriever = MediaMetadataRetriever()
                retriever.setDataSource(this, data.data)

                val timeInMilliseconds = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                val timeInSeconds = timeInMilliseconds / 1000

                // Integer division truncates, so 60999 ms gives 60 and is accepted, while 61000 ms
                // gives 61 and shows the too-long alert.
                if (timeInSeconds <= 60L) {
                    // Once a video is accepted, the terms, CGU and regulation controls are hidden
                    // because the opt-in was already checked before the dialog opened.
                    vWrapperCGU?.visibility = View.GONE
                    vBtnCGU?.visibility = View.GONE
                    vBtnRegulation?.visibility = View.GONE

                    vImageThumbnail?.setImageBitmap(retriever.getFrameAtTime())
                    vWrapperVideo?.visibility = View.VISIBLE
                    val seconds = timeInMilliseconds % 60000 / 1000
                    // The seconds are zero-padded after the minutes: 7000 ms shows "0min07", 45500
                    // ms shows "0min45" and 60500 ms shows "1min00".
                    vTextVideoDuration?.text = "${timeInMilliseconds / 60000}min" + if (seconds < 10) { "0$seconds" } else { "$seconds" }
                    val today = Date()
                    var dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    var hoursMinFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                    vTextVideoDate?.text = getString(R.string.add_entry_import_date, dateFormat.format(today), hoursMinFormat.format(today))

                    vBtnAddEntry?.text = getString(R.string.add_entry_btn_submit)
                    // This replaces the dialog-opening listener. The field mFilePath is read when
                    // the button is tapped, not when the listener is set.
                    vBtnAddEntry?.setOnClickListener {
                        startUpload(mFilePath)
                    }

                    vWrapperThumbnail?.setOnClickListener {
                        mFilePath?.let { filePath -> goToLocalVideo(filePath) }
                    }
                } else {
                    showAlertMessage(getString(R.string.add_entry_text_error_file_time))
                }
                // The retriever is released in both the accepted and the rejected branch, after
                // the thumbnail frame has been read.
                retriever.release()
            }
        }
    }

    /**
     * The progress dialog opens before the null check, so the null branch has to close it again
     * before showing the alert.
     */
    private fun startUpload(filePath: String?) {
        showProgressView()
        if (filePath == null) {
            hideProgressView()
            showAlertMessage(getString(R.string.add_entry_text_error_file_not_found))
        } else {
            upload(mTransferUtility, File(filePath), mFileName)
        }
    }

    fun upload(utility: TransferUtility,file: File, fileName: String) {
        // Any earlier uploads held by this TransferUtility are cancelled first, so only the new
        // file is sent.
        utility.cancelAllWithType(TransferType.UPLOAD)
        val observer = utility.upload(
                "safinstant-prd",  /* The bucket to upload to */
                fileName,  /* The key for the uploaded object */
                file) /* The file where the data to upload exists */
        observer.setTransferListener(object : TransferListener{
            override fun onStateChanged(id: Int, state: TransferState) {
                Timber.d(state.name)
                // Only COMPLETED and FAILED act; every other state is just logged.
                when (state) {
                    TransferState.COMPLETED -> {
                        // The progress dialog stays open here and is closed later by the
                        // participationResponse or errorSubmission observer.
                        mViewModel.submitParticipation(mChallenge, mFileName)
                    }
                    TransferState.FAILED -> {
                        hideProgressView()
                        showAlertMessage(getString(R.string.add_entry_text_error_upload))
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Timber.d("progress : %d/%d".format(bytesCurrent, bytesTotal))
            }

            override fun onError(id: Int, ex: java.lang.Exception) {
                hideProgressView()
                Timber.e(ex)
                showAlertMessage(getString(R.string.add_entry_text_error_upload))
            }

        })
    }

    /**
     * Turns a video URI into a filesystem path. Document URIs from the external storage, downloads
     * or media providers are first rewritten, or answered directly. Content URIs are then queried
     * for the DATA column, file URIs return their path, and anything else returns null.
     */
    fun getPath(uri: Uri?): String? {
        var uri : Uri?= uri
        var selection :String?= null
        var selectionArgs :Array<String>? = null
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(applicationContext, uri)) {
            // For a document id of "primary:Movies/clip.mp4" the result is the external storage
            // directory plus "/Movies/clip.mp4"; the part before the colon is not used.
            if (isExternalStorageDocument(uri!!)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // Newer systems prefix the id: "raw:" carries the file path itself, and an id that
                // is not a number is left to the query on the document URI below.
                if (id.startsWith("raw:")) return id.substring(4)
                if (id.toLongOrNull() != null) {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                }
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // For "video:123" the query goes to the external video collection with selection
                // "_id=?" and argument "123". For an unknown type the document URI is kept but
                // still filtered by that id.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("image" == type) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }
        // The first matching row's DATA column is the answer. Both projection entries name the
        // DATA column of their MediaStore tables.
        if ("content".equals(uri!!.scheme!!, ignoreCase = true)) {
            val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Video.VideoColumns.DATA
            )
            // Any exception inside, including a null cursor hitting the non-null assertion, is
            // caught, and the method falls through to return null.
            try {
                contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
                )!!.use { cursor ->
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // An empty cursor skips the return, and the method ends with null.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(column_index)
                    }
                }
            } catch (e: Exception) {
            }

        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            // A file URI already holds the path, so no query is needed.
            return uri.path
        }
        return null
    }

    /**
     * These checks compare only the URI authority, so a URI with no authority matches none of
     * them.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Both methods delegate to the base activity's uploading dialog. startUpload and the transfer
     * and submission callbacks call them in matching show and hide pairs.
     */
    fun showProgressView() {
        showDialogUploading()
    }

    fun hideProgressView() {
        hideDialog()
    }
}
