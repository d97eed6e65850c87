/*
 * Tests profile photo upload, resume storage and profile loading against the server, using a
 * repository assembled by hand. signIn posts a password grant, puts the three returned values in
 * TokenStore, commits two of them to the UserFile preferences, and builds a ProfileRepository with
 * the Apollo client. The tests pass a view model or the repository to top-level functions such as
 * saveData, uploadBytes, fetchText and errorHandler, and idle the main looper before reading
 * LiveData. The After hook clears TokenStore.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import app.profile.api.ApiClient
import app.profile.api.ApiConfig
import app.profile.api.ProfileRepository
import app.profile.api.fetchText
import app.profile.api.uploadBytes
import app.profile.model.Candidate
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/** The profile screen's photo change and resume replace, through its jobs against the local server (Sam). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfilePhotoAndResumeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun signInSam(): ProfileRepository = signIn("sam.roe@mail.example", "Secret456")

    /**
     * Stores the tokens where the repository and its client read them. commit() writes
     * synchronously, so the repository built next already sees them.
     */
    private fun signIn(username: String, password: String): ProfileRepository {
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        // A non-JSON or error body makes JSONObject or getString throw, so a failed sign-in fails
        // the test here.
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", username)
                .add("password", password).build()).build()).execute().use { it.body!!.string() })
        TokenStore.jwtToken = grant.getString("jwt_access_token")
        TokenStore.userToken = grant.getString("access_token")
        TokenStore.candidateId = grant.getString("candidate_uuid")
        prefs.edit().putString("JwtToken", TokenStore.jwtToken).putString("UserToken", TokenStore.userToken).commit()
        val config = ApiConfig()
        // The !! fails the test if apolloClient returns null for this configuration.
        return ProfileRepository(config, prefs, ApiClient.apolloClient(config, prefs)!!)
    }

    /**
     * Clears only TokenStore. The preferences keep the last tokens, but each signIn overwrites
     * them.
     */
    @After
    fun signOut() {
        TokenStore.jwtToken = null
        TokenStore.userToken = null
        TokenStore.candidateId = null
    }

    @Test
    fun changedPhotoIsUploadedAndLoadedBack() = runBlocking {
        val viewModel = MainViewModel(signInSam())
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // An 8x8 JPEG at quality 90 keeps the upload tiny while still decoding to a known width.
        val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

        // Setting the flag first lets the assertFalse below show that the upload reset it when it
        // finished.
        viewModel.isUploading = true
        saveData(viewModel, context, "sam.jpg", "image/jpeg", bytes)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("" + (viewModel.uploadResult.value as? ErrorState)?.error, viewModel.uploadResult.value is SuccessState)
        assertFalse(viewModel.isUploading)

        // bitmapCompare loads the photo into bitmapResult. A width of 8 shows the image just
        // uploaded came back.
        bitmapCompare(viewModel)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = (viewModel.bitmapResult.value as SuccessState).data as Bitmap
        assertEquals(8, shown.width)
    }

    @Test
    fun replacedResumeIsTheOneShown() = runBlocking {
        val repository = signInSam()
        // Two uploads in a row; the fetch must return the second text, so the later upload
        // replaces the earlier one.
        assertTrue(uploadBytes("sam-roe.txt", "Sam Roe\nGo developer".toByteArray(), "text/plain", repository) is SuccessState)
        assertTrue(uploadBytes("sam-roe-2.txt", "Sam Roe\nGo and Rust developer".toByteArray(), "text/plain", repository) is SuccessState)
        // fetchText yields Base64 text, and flag 0 is Base64.DEFAULT.
        assertEquals("Sam Roe\nGo and Rust developer", String(android.util.Base64.decode((fetchText(repository) as SuccessState).data as String, 0)))
    }

    @Test
    fun aResumeIsStoredAsWritten() = runBlocking {
        val repository = signInSam()
        // The resume contains header-like lines, and it must come back byte for byte.
        val resume = "Sam Roe\nHTTP notes:\nContent-Length: 512 bytes per chunk"
        assertTrue(uploadBytes("sam-roe.txt", resume.toByteArray(), "text/plain", repository) is SuccessState)
        assertEquals(resume, String(android.util.Base64.decode((fetchText(repository) as SuccessState).data as String, 0)))
    }

    @Test
    fun signedOutNothingIsUploaded() = runBlocking {
        val repository = signInSam()
        // Clearing only the JWT after a valid sign-in is enough for uploadBytes to return the
        // authorization error.
        TokenStore.jwtToken = null
        assertEquals("Authorization Error", (uploadBytes("x.txt", ByteArray(1), "text/plain", repository) as ErrorState).error)
    }

    @Test
    fun profileLoadPostsTheCandidateAndNothingOnAFailedCall() = runBlocking {
        // Signs in a different account, whose last name is checked below.
        val viewModel = MainViewModel(signIn("pat.lee@mail.example", "Secret123"))
        errorHandler(viewModel, context)
        shadowOf(Looper.getMainLooper()).idle()
        val candidate = (viewModel.candidateResult.value as SuccessState).data as Candidate
        assertEquals("Lee", candidate.lastName)
        // assertSame requires the very same Candidate object in both LiveData, not an equal copy.
        assertSame(candidate, viewModel.candidateDetails.value)

        // A call that fails with an exception other than HTTP 401 posts nothing.
        val other = MainViewModel(viewModel.repository)
        // The fresh view model shares the repository but has empty LiveData. Without a candidate
        // id the load fails, and null afterwards shows nothing was posted.
        TokenStore.candidateId = null
        errorHandler(other, context)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(other.candidateResult.value)
    }
}
