/*
 * Lets a logged-in user pick a résumé file with the system content picker, validates it and
 * uploads it through UploadResumeAsyncTask. The upload button leads to startActivityForResult, and
 * onActivityResult passes the chosen Uri to handleUploadResume, which reads and checks the file
 * before starting the task. The task answers through the handler overrides: success returns the
 * profile id as the activity result, and every failure goes through showError, which also brings
 * the button back in place of the progress bar.
 */
package com.telrorix.app.jobs.activities.resume

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton

import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.async.resume.UploadResumeAsyncTask
import com.telrorix.app.async.resume.UploadResumeAsyncTaskHandler
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.helpers.FileHelper
import com.telrorix.app.helpers.ProfileHelper
import com.telrorix.app.jobs.util.Utility
import com.telrorix.app.models.resume.ResumeUpload

import java.io.IOException

import org.koin.android.ext.android.getKoin

class UploadResumeFragment : BaseFragment(), UploadResumeAsyncTaskHandler {
    companion object {
        @JvmStatic
        fun newInstance(profileId: String? = null): UploadResumeFragment {
            val args = Bundle()
            args.putString(ARG_PROFILE_ID, profileId)

            return UploadResumeFragment().apply {
                arguments = args
            }
        }

        private const val ARG_PROFILE_ID = "ARG_PROFILE_ID"
        private const val EXTRA_PROFILE_ID =
            "com.telrorix.app.jobs.EXTRA_PROFILE_ID"
        /**
         * Ties the picker launched in handleUploadButtonClick to its result in onActivityResult.
         */
        private const val READ_REQUEST_CODE = 42
    }

    private var profileId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without arguments, so it must be created through
        // newInstance. A null or blank id here later means the upload creates a new profile.
        profileId = arguments!!.getString(ARG_PROFILE_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_upload_resume, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.button_upload)
            .setOnClickListener {
                handleUploadButtonClick()
            }

        requireView().findViewById<Button>(R.id.learn_more_button)
            .setOnClickListener {
                handleLearnMoreButtonClick()
            }
    }

    private fun handleLearnMoreButtonClick() =
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    getString(R.string.visibility_learn_more_link)
                )
            )
        )

    private fun handleUploadButtonClick() {
        // A true result from offlineDialog stops the click before the picker opens.
        if (Utility.getInstance().offlineDialog(context)) {
            return
        }

        if (!Utility.getInstance()
                .isUserLoggedIn(context).also {
                    if (!it) {
                        showError(R.string.login_toast)
                    }
                }
        ) {
            return
        }

        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        ).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                resources.getStringArray(R.array.mime_array)
            )
            // The wildcard type lets EXTRA_MIME_TYPES list several types at once. The picked file
            // is still checked against mime_array in handleUploadResume.
            type = "*/*"
        }

        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick with this request code also goes to super, so no error is shown for it.
        if (requestCode == READ_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
        ) {
            handleUploadResume(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleUploadResume(data: Intent?) {
        val uri = data?.data
        if (uri == null) {
            showError(R.string.error_reading)
            return
        }

        val mime = FileHelper.getType(context!!, uri)
        // A null or unlisted MIME type fails this check, so only types in mime_array reach the
        // upload.
        if (mime !in resources.getStringArray(R.array.mime_array)) {
            showError(R.string.supported_formats_alert)
            return
        }

        // Each early exit after this point goes through showError, which hides the progress bar
        // again. Only a started task leaves it visible.
        showProgressBar()

        try {
            val fileName = FileHelper.getName(context!!, uri)
            val encoded = FileHelper.getBase64EncodedString(context!!, uri)

            if (encoded == null) {
                showError(R.string.error_reading)
                return
            }

            val size = FileHelper.getSizeInMb(encoded)
            // Size is measured on the Base64 string rather than the raw file, and a value of
            // exactly 5 is already rejected.
            if (size >= 5) {
                showError(R.string.file_too_big)
                return
            }

            // An empty or whitespace-only id counts as blank, so it also takes the new-profile
            // path with a name from ProfileHelper.
            val upload = if (profileId.isNullOrBlank()) {
                ResumeUpload(
                    fileName,
                    encoded,
                    null,
                    ProfileHelper.getNewProfileName(context!!)
                )
            } else {
                ResumeUpload(fileName, encoded, profileId, null)
            }

            val task = getKoin().get<UploadResumeAsyncTask>()
            // The handler is attached before execute so that the task's callbacks land on this
            // fragment.
            task.setHandler(this)
            task.execute(upload)
        } catch (e: IOException) {
            showError(R.string.error_reading)
        }
    }

    override fun handleUploadResumeSuccess(profileId: String) {
        AnalyticsHelper.trackResumeUpload()

        // The result carries the id passed in by the task rather than this fragment's own
        // profileId field. With no attached activity, setResult and finish are both skipped.
        Intent()
            .apply {
                putExtra(EXTRA_PROFILE_ID, profileId)
            }
            .also {
                activity?.setResult(Activity.RESULT_OK, it)
            }

        activity?.finish()
    }

    override fun handleAuthenticationFailedException() =
        showError(R.string.login_toast)

    override fun handleGenericException() =
        showError(R.string.generic_server_error)

    override fun handleResumeInvalidException() =
        showError(R.string.error_reading)

    private fun hideProgressBar() {
        requireView().findViewById<AppCompatButton>(R.id.button_upload).apply {
            visibility = View.VISIBLE
        }

        requireView().findViewById<ProgressBar>(R.id.progress_upload).apply {
            visibility = View.GONE
        }
    }

    private fun showProgressBar() {
        requireView().findViewById<AppCompatButton>(R.id.button_upload).apply {
            // INVISIBLE keeps the button's layout space, unlike the GONE that hideProgressBar uses
            // for the progress bar.
            visibility = View.INVISIBLE
        }

        requireView().findViewById<ProgressBar>(R.id.progress_upload).apply {
            visibility = View.VISIBLE
        }
    }

    private fun showError(message: Int) {
        // Callbacks arriving after the fragment is detached or its view is destroyed are dropped
        // here. Without this check, requireView in hideProgressBar would throw.
        if (!isAdded || view == null) return

        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()

        hideProgressBar()
    }
}
