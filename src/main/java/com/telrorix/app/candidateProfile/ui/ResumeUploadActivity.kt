/*
 * The activity sets no content view of its own. onCreate opens the document picker once, and the
 * picker's result callback does the rest: it reads the file's bytes, name and type through
 * FileHelper, then uploads them in lifecycleScope. Every path ends in finish(), and only a
 * SuccessState sets RESULT_OK, so on any other outcome the caller gets the default cancelled
 * result.
 */
package com.telrorix.app.candidateProfile.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.auth.result.SuccessState
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import app.profile.api.uploadBytes
import com.telrorix.app.helpers.FileHelper
import com.telrorix.app.jobs.R
import kotlinx.coroutines.launch

/**
 * Uploads a resume: opens the document picker (the types of R.array.mime_array) and sends the
 * picked file to the resume service (part "file"); finishes with RESULT_OK once it is stored.
 */
class ResumeUploadActivity : AppCompatActivity() {

    /**
     * Registering as a property initializer runs during construction, which meets the rule that
     * launchers be registered before the activity is started.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled picker, or a result with no URI, closes the activity without a result or a
        // message.
        if (result.resultCode != RESULT_OK || uri == null) {
            finish()
            return@registerForActivityResult
        }
        val bytes = FileHelper.getBytes(this, uri)
        if (bytes == null) {
            Toast.makeText(this, getString(R.string.error_reading), Toast.LENGTH_SHORT).show()
            finish()
            return@registerForActivityResult
        }
        // The name falls back first to the URI's last path segment, then to "resume".
        val name = FileHelper.getName(this, uri) ?: uri.lastPathSegment ?: "resume"
        val type = FileHelper.getType(this, uri) ?: "application/octet-stream"
        val repository = ProfileRepository.get(ApiConfig(), getSharedPreferences("UserFile", MODE_PRIVATE))
        // lifecycleScope cancels this coroutine if the activity is destroyed, and then neither
        // setResult nor finish runs.
        lifecycleScope.launch {
            val state = uploadBytes(name, bytes, type, repository)
            if (state is SuccessState) {
                setResult(RESULT_OK)
            } else {
                Toast.makeText(this@ResumeUploadActivity, getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
            }
            // setResult comes before finish so the result reaches the caller.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity opens no second picker; the launcher registered again on recreation
        // still receives the pending result.
        if (savedInstanceState == null) {
            picker.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, resources.getStringArray(R.array.mime_array)))
        }
    }
}
