package app.profile.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.result.SuccessState
import app.auth2.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The candidate's resume on the document service (ProfileRepository.documentService) against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResumeDocumentTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserFile", Context.MODE_PRIVATE)

    @Test
    fun uploadedResumeComesBackAsText() = runBlocking {
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "pat.lee@mail.example")
                .add("password", "Secret123").build()).build()).execute().use { it.body!!.string() })
        TokenStore.jwtToken = grant.getString("jwt_access_token")
        TokenStore.userToken = grant.getString("access_token")
        TokenStore.candidateId = grant.getString("candidate_uuid")
        try {
            val config = ApiConfig()
            val repository = ProfileRepository(config, prefs, ApiClient.apolloClient(config, prefs)!!)

            val text = "Pat Lee\nKotlin developer, 7 years"
            repository.documentService.upload(TokenStore.jwtToken!!, TokenStore.userToken!!, TokenStore.candidateId!!,
                MultipartBody.Part.createFormData("file", "pat-lee.txt", text.toRequestBody("text/plain".toMediaType())))

            assertEquals(text, (fetchText(repository) as SuccessState).data)
        } finally {
            TokenStore.jwtToken = null
            TokenStore.userToken = null
            TokenStore.candidateId = null
        }
    }
}
