/*
 * Drives the resume upload screen under Robolectric against the local server, signed in as Sam.
 * The screen starts the document picker as soon as it opens, and the test answers it with a cached
 * text file as the picked document. The test then pumps the main looper until the screen finishes
 * and checks its result code. Finally it reads the stored resume back through the repository and
 * asks the server for the resume's file name. The After hook signs out again.
 */
package com.telrorix.app.candidateProfile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.profile.api.ApiClient
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import app.profile.api.fetchText
import com.telrorix.app.candidateProfile.ui.ResumeUploadActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The resume upload screen against the local server (Sam): the picked document becomes the resume. */
@RunWith(RobolectricTestRunner::class)
class ResumeUploadActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Signs Sam in first. It then builds a repository on the "UserFile" preferences and an Apollo
     * client made from the same config and preferences; the `!!` fails the test at once if no
     * client is made.
     */
    private fun signInSam(): ProfileRepository {
        ProfileEditorsSupport.signInSam()
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        val config = ApiConfig()
        return ProfileRepository(config, prefs, ApiClient.apolloClient(config, prefs)!!)
    }

    @After
    fun signOut() = ProfileEditorsSupport.signOut()

    @Test
    fun pickedDocumentIsUploadedAsTheResume() {
        val repository = signInSam()
        val screen = Robolectric.buildActivity(ResumeUploadActivity::class.java).setup().get()
        // The screen opens the document picker at once.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        val file = File(context.cacheDir, "sam-roe-cv.txt").apply { writeText("Sam Roe\nKotlin and Go developer") }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Polls up to 200 times, 25 ms apart, so the upload has about five seconds. Sleeping
        // before each idle lets background work post to the main looper, and the loop stops as
        // soon as the screen is finishing.
        for (i in 0 until 200) {
            if (screen.isFinishing) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // fetchText must yield a SuccessState whose data is Base64 text. Flag 0 is Base64.DEFAULT,
        // and decoding must give back the file's two lines exactly.
        assertEquals("Sam Roe\nKotlin and Go developer", String(android.util.Base64.decode(runBlocking { (fetchText(repository) as SuccessState).data } as String, 0)))
        // The profile's resume (GetCandidateResume) now names the uploaded file.
        assertEquals("sam-roe-cv.txt", ProfileEditorsSupport.serverCandidate("careerInfo { resume { fileName } }")
            .getJSONObject("careerInfo").getJSONObject("resume").getString("fileName"))
    }
}
