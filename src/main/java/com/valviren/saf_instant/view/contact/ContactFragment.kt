/*
 * Runs the contact form screen shown inside AccountActivity: the user fills in first name, last
 * name, email, phone and a message, can attach gallery images, and sends everything through
 * ContactViewModel. The view model reports back through LiveData: five per-field error messages,
 * the account used to pre-fill the form, and a success flag with a message once sending finishes.
 * Attaching an image follows a fixed chain: a permission check, then an ACTION_PICK intent, then
 * onActivityResult, then getPath turns the returned Uri into a file path that goes into the
 * adapter. The view model needs mViewModelFactory to be injected before onCreate. initialize()
 * must run before a pick result or a send uses the lateinit mAdapter.
 */
package com.valviren.saf_instant.view.contact

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valviren.saf_instant.R
import com.valviren.saf_instant.component.factory.AnalyticsFactory
import com.valviren.saf_instant.component.util.RuntimePermissionUtils
import com.valviren.saf_instant.component.widget.actionbar.OnActionbarViewListener
import com.valviren.saf_instant.view.account.AccountActivity
import com.valviren.saf_instant.view.app.SIBaseFragment

import kotlinx.android.synthetic.main.fragment_contact.view.*

import java.net.URISyntaxException

import javax.inject.Inject

class ContactFragment : SIBaseFragment() {

    companion object {
        /**
         * Passed to startActivityForResult by both image-pick launchers and checked in
         * onActivityResult, so that only gallery results are handled.
         */
        const val REQUEST_CODE_IMAGE = 96
    }

    private lateinit var mViewModel: ContactViewModel
    private lateinit var mAdapter: ContactAttachmentRecyclerViewAdapter
    /**
     * Holds only the most recently resolved attachment path; the adapter keeps the full list that
     * is sent.
     */
    private var mFilePath: String? = null
    /**
     * Set to true when a pick returns RESULT_OK with data, before the path is resolved, and only
     * set to true in this code; it decides whether sending also logs the attachment analytics
     * screen.
     */
    private var mHasAttachment = false

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mAnalyticsFactory: AnalyticsFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // leaving the fragment.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(ContactViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onResume() {
        super.onResume()
        // analytics
        getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "MonCompte-Contact") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up actionbar
        (activity as AccountActivity).setUp(object : OnActionbarViewListener {
            // Back goes to the account destination through the nav graph; the close, account and
            // search callbacks below do nothing on this screen.
            override fun onBackPressed() {
                view.findNavController().navigate(R.id.action_actionContact_to_actionAccount)
            }

            override fun onClosePressed() {
                // nothing
            }

            override fun onAccountPressed() {
                // nothing
            }

            override fun onSearchPressed() {
                // nothing
            }
        })

        // set up phone input and send button state
        requireView().vInputPhone.setDefaultCountry("FRA")
        // Starting state: progress hidden and send button visible. A send swaps the two, and the
        // sendContact observer swaps them back.
        requireView().vProgress.visibility = View.GONE
        requireView().vBtnSend.visibility = View.VISIBLE

        // observers
        // email
        mViewModel.errorEmail.observe(this@ContactFragment, Observer { errorMessage ->
            if (errorMessage != ContactViewModel.NULL_VALUE) {
                // ContactViewModel.NULL_VALUE means "no error". All five field observers follow
                // the same pattern: show the message, or clear the text and collapse the label
                // with GONE.
                requireView().vTextEmailError.text = errorMessage
                requireView().vTextEmailError.visibility = View.VISIBLE
            } else {
                requireView().vTextEmailError.text = ""
                requireView().vTextEmailError.visibility = View.GONE
            }
        })
        // firstname
        mViewModel.errorFirstname.observe(this@ContactFragment, Observer { errorMessage ->
            if (errorMessage != ContactViewModel.NULL_VALUE) {
                requireView().vTextFirstnameError.text = errorMessage
                requireView().vTextFirstnameError.visibility = View.VISIBLE
            } else {
                requireView().vTextFirstnameError.text = ""
                requireView().vTextFirstnameError.visibility = View.GONE
            }
        })
        // lastname
        mViewModel.errorLastname.observe(this@ContactFragment, Observer { errorMessage ->
            if (errorMessage != ContactViewModel.NULL_VALUE) {
                requireView().vTextNameError.text = errorMessage
                requireView().vTextNameError.visibility = View.VISIBLE
            } else {
                requireView().vTextNameError.text = ""
                requireView().vTextNameError.visibility = View.GONE
            }
        })
        // phone
        mViewModel.errorPhone.observe(this@ContactFragment, Observer { errorMessage ->
            if (errorMessage != ContactViewModel.NULL_VALUE) {
                requireView().vTextPhoneError.text = errorMessage
                requireView().vTextPhoneError.visibility = View.VISIBLE
            } else {
                requireView().vTextPhoneError.text = ""
                requireView().vTextPhoneError.visibility = View.GONE
            }
        })
        // Message
        mViewModel.errorMessage.observe(this@ContactFragment, Observer { errorMessage ->
            if (errorMessage != ContactViewModel.NULL_VALUE) {
                requireView().vTextMessageError.text = errorMessage
                requireView().vTextMessageError.visibility = View.VISIBLE
            } else {
                requireView().vTextMessageError.text = ""
                requireView().vTextMessageError.visibility = View.GONE
            }
        })
        // Only first name, last name and phone are pre-filled from the account; email is left for
        // the user to type.
        mViewModel.account.observe(this@ContactFragment, Observer { account ->
            // pre-complete fields of user
            requireView().vInputFirstname.setText(account.firstName())
            requireView().vInputLastname.setText(account.lastName())
            requireView().vInputPhone.setPhoneNumber(account.phone())
        })
        requireView().vBtnAttachment.setOnClickListener(object : View.OnClickListener{
            // Before API 23 permissions are granted at install time, so only newer devices run the
            // runtime check on the PERMISSIONS_CAMERA set.
            override fun onClick(v: View?) {
                // choose 1 file and save it in a list
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // check all permissions given by user
                    RuntimePermissionUtils.checkPermissions(requireContext(), RuntimePermissionUtils.PERMISSIONS_CAMERA)
                } else {
                    // granted by default
                    true
                }
                if (permission) {
                    // pick an image from the gallery
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    // The picked image comes back in onActivityResult under REQUEST_CODE_IMAGE.
                    startActivityForResult(intent, REQUEST_CODE_IMAGE)
                } else {
                    // Reached only when the check above failed, which happens only on API 23 and
                    // up; the answer arrives in onRequestPermissionsResult, which then opens the
                    // picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(RuntimePermissionUtils.PERMISSIONS_CAMERA, RuntimePermissionUtils.PERMISSIONS_CAMERA_REQUEST_CODE)
                    }
                }
            }
        })
        // send the form
        requireView().vBtnSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // analytics
                mAnalyticsFactory.eventGenerateLead()
                // The extra screen log is tied to whether any pick succeeded, not to the current
                // adapter contents.
                if (mHasAttachment) {
                    // analytics
                    getSIActivity()?.let { mAnalyticsFactory.logScreen(it, "MonCompte-PieceJointe") }
                }
                // Hiding the send button while the request is in flight keeps it from being tapped
                // twice; the sendContact observer restores it whatever the outcome.
                requireView().vProgress.visibility = View.VISIBLE
                requireView().vBtnSend.visibility = View.GONE

                // The phone widget's own validity is handed to the view model before SendForm, so
                // the view model gets it together with the raw number.
                mViewModel.phoneIsValid = requireView().vInputPhone.isValid

                // hide keyboard
                getSIActivity()?.hideKeyboard()

                // send
                val firstname = requireView().vInputFirstname.text.toString()
                val lastname = requireView().vInputLastname.text.toString()
                val email = requireView().vInputEmail.text.toString()
                val phone = requireView().vInputPhone.getPhoneNumber()
                val message = requireView().vInputMessage.text.toString()
                // mAdapter.items carries every attachment path collected so far, in the order the
                // images were picked.
                mViewModel.SendForm(firstname, lastname, email, phone, message, mAdapter.items)
            }
        })

        // init recyclerview
        initialize()

        // observer for the result of sending the form
        mViewModel.sendContact.observe(this@ContactFragment, Observer { result ->
            requireView().vProgress.visibility = View.GONE
            // The button is restored before the alert, so after a failure the user can correct the
            // fields and send again.
            requireView().vBtnSend.visibility = View.VISIBLE
            // result.first is the success flag and result.second the message; the alert is shown
            // in both cases, but the hosting activity is finished only on success.
            getSIActivity()?.let { activity ->
                activity.showAlertMessage(result.second)
                if (result.first) { // success
                    activity.finish()
                }
            }
        })
    }

    /**
     * Sets up a horizontal attachment strip that stays GONE until the first path is added in
     * onActivityResult.
     */
    private fun initialize() {
        // init recyclerview
        requireView().vAttachmentList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        // context!! throws if the fragment is detached; this runs from onViewCreated, where the
        // fragment is attached.
        mAdapter = ContactAttachmentRecyclerViewAdapter(context!!)
        requireView().vAttachmentList.adapter = mAdapter
        requireView().vAttachmentList.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick, another request code or a missing intent is ignored and leaves
        // mHasAttachment unchanged.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            mHasAttachment = true
            intent.data?.let { uri ->
                mFilePath = getPath(uri)
                mFilePath?.let { path ->
                    mAdapter.addItem(path)
                    requireView().vAttachmentList.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the first grant result is checked. Once granted, the same picker as the click handler
     * is launched; otherwise a toast explains that permission is missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // This must match the request code passed to requestPermissions in the attachment click
        // handler.
        if (requestCode == RuntimePermissionUtils.PERMISSIONS_CAMERA_REQUEST_CODE) {
            // check if all permissions are ok
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // pick an image from the gallery
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, REQUEST_CODE_IMAGE)
            } else {
                Toast.makeText(requireContext(), R.string.add_entry_text_no_permission, Toast.LENGTH_LONG).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Throws(URISyntaxException::class)
    fun getPath(uri: Uri?) : String? {
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var contentUri: Uri? = uri
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(requireContext(), uri)) {
            // isDocumentUri returned true, so uri is non-null at this point.
            if (isExternalStorageDocument(uri!!)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // For an id like "primary:Pictures/a.jpg", split[1] is "Pictures/a.jpg", so the
                // result is the external storage directory plus "/Pictures/a.jpg"; the volume name
                // before the colon is ignored. An id with no colon makes split[1] throw.
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Any other type leaves contentUri as the document Uri itself, while the "_id=?"
                // selection still applies.
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }

        // Throws if uri was null and was not handled as a document, since contentUri then stays
        // null.
        val queryUri: Uri = contentUri!!
        // content Uris are resolved through the DATA column. file Uris return their path directly.
        // Any other scheme falls through to null.
        if ("content".equals(queryUri.scheme!!, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                // When the fragment has no context the let block is skipped and the method returns
                // null.
                context?.let { context ->
                    val cursor: Cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, null)!!
                    // use closes the cursor even though the return exits from inside the block; an
                    // empty result yields null. Exceptions from query, including the !! on a null
                    // cursor, are turned into null by the catch below.
                    cursor.use {
                        val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        return if (cursor.moveToFirst()) {
                            cursor.getString(column_index)
                        } else {
                            null
                        }
                    }
                }
                return null
            } catch (e: Exception) { return null }
        } else if ("file".equals(queryUri.scheme!!, ignoreCase = true)) {
            return queryUri.path
        }


        /**
         * Get a file path from a Uri. This will get the the path for Storage Access
         * Framework Documents, as well as the _data field for the MediaStore and
         * other file-based ContentProviders.
         *
         * @param uri The Uri to query.
         */

        return null
    }

    /**
     * These three checks compare only the Uri authority against the well-known Android document
     * provider authorities.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
