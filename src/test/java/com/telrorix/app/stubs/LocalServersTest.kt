/*
 * Calls the app's hosts with a bare OkHttp client and checks the server's answers for the OAuth
 * token endpoint and the saved-jobs resource. Bodies go through the app's own request and response
 * classes with a default Moshi instance. The saved-job test needs a user token, so its password
 * grant runs before any saved-jobs call.
 */
package com.telrorix.app.stubs

import com.squareup.moshi.Moshi
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.data.networkResponses.AuthenticationRegistrationResponse
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's hosts reach the local stand-in server (stubs/server.py) that the build starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // DiceApp is not in the build yet
class LocalServersTest {
    /**
     * One client with no interceptors is shared by both tests, so each request carries only the
     * headers it sets itself.
     */
    private val client = OkHttpClient()

    @Test
    fun savedJobToggleOnJobsApi() {
        // The user token from the password grant, then the save-job body through the app's own Moshi adapter.
        val token = JSONObject(client.newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "pat.lee@mail.example")
                .add("password", "Secret123").build()).build()).execute().use { it.body!!.string() }).getString("access_token")
        val saved = "https://jobs-api.example/people/1001/savedJobs"
        // Returns the status code paired with the body text, and use closes each response.
        fun call(method: String, url: String, body: String? = null) = client.newCall(Request.Builder().url(url)
            .header("Authorization", "Bearer $token").method(method, body?.toRequestBody("application/json".toMediaType()))
            .build()).execute().use { it.code to it.body!!.string() }
        // Lists the jobId of each entry in the documents array, in the order the server gives
        // them.
        fun savedIds() = JSONObject(call("GET", saved).second).getJSONArray("documents").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("jobId") } }

        val body = Moshi.Builder().build().adapter(SaveJobRequest::class.java).toJson(SaveJobRequest("j-101", "Android Developer"))
        // The POST must answer 201. The exact list check after it means the account must hold no
        // other saved job when the test starts.
        assertEquals(201, call("POST", saved, body).first)
        assertEquals(listOf("j-101"), savedIds())
        // The job id is appended to the collection path to delete one entry, and the empty list
        // after it leaves the account ready for the next run.
        assertEquals(200, call("DELETE", "$saved/j-101").first)
        assertEquals(emptyList<String>(), savedIds())
    }

    @Test
    fun tokensForHeldAccountsAndBadPasswordRefused() {
        val adapter = Moshi.Builder().build().adapter(AuthenticationRegistrationResponse::class.java)
        // Every grant carries the client's basic credentials, and the form fields are added in the
        // order the pairs are given.
        fun token(vararg form: Pair<String, String>) = client.newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .header("Authorization", Credentials.basic("CLIENT_ID", "CLIENT_SECRET"))
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()).build()).execute()

        // The client_credentials grant needs no user, and the test expects a token that lasts 3600
        // seconds.
        val app = token("grant_type" to "client_credentials").use { adapter.fromJson(it.body!!.string())!! }
        assertTrue(app.accessToken!!.isNotEmpty())
        assertEquals(3600, app.expiresIn)

        val user = token("grant_type" to "password", "username" to "pat.lee@mail.example", "password" to "Secret123")
            .use { adapter.fromJson(it.body!!.string())!! }
        assertEquals(1001, user.userId)
        assertEquals("techpro", user.userType)
        assertEquals("c-1001", user.candidateUUID)

        // A wrong password must be refused with status 400 and the error_description text, not
        // with an empty token.
        token("grant_type" to "password", "username" to "pat.lee@mail.example", "password" to "wrong").use {
            assertEquals(400, it.code)
            assertEquals("Bad credentials", JSONObject(it.body!!.string()).getString("error_description"))
        }
    }
}
