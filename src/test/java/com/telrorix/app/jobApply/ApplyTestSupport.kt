package com.telrorix.app.jobApply

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenStore
import com.telrorix.app.jobs.activities.SignIn
import com.telrorix.app.candidateProfile.network.ClientBuilder
import com.telrorix.app.jobs.custom.DiceApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Sign-in through the log-in screen, waiting on the main looper, and what the server holds for a user. */
object ApplyTestSupport {
    private val http = OkHttpClient()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Signs in through the log-in screen. */
    fun signIn(username: String, password: String) {
        // The GraphQL client is built once, on the first test's application: built again here (the log-in screen uses it).
        ClientBuilder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SignIn.signIn(username, password)
        // The start's token refresh ran on the app's first screen (the tests open screens directly).
        DiceApplication.getInstance().pendingStartupRefresh = false
    }

    fun signOut() = SignIn.signOut()

    fun <T> await(what: String, read: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun userGet(path: String): JSONObject = JSONObject(http.newCall(Request.Builder()
        .url("https://jobs-api.example/people/${TokenStore.userId}/$path")
        .header("Authorization", "Bearer " + TokenStore.userToken).build()).execute().use { it.body!!.string() })

    private fun ids(list: org.json.JSONArray?) = (0 until (list?.length() ?: 0)).map { list!!.getJSONObject(it).getString("jobId") }

    /** The signed-in user's saved job ids at the server. */
    fun savedAtServer(): List<String> = ids(userGet("savedJobs").optJSONArray("items"))

    /** The signed-in user's applications at the server, by job id. */
    fun applicationsAtServer(): Map<String, JSONObject> =
        userGet("applications?includeExpired=true").getJSONArray("items").let { a ->
            (0 until a.length()).associate { a.getJSONObject(it).getString("jobId") to a.getJSONObject(it) }
        }
}
