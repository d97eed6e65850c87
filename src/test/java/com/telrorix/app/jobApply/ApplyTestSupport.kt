package com.telrorix.app.jobApply

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenStore
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.candidateProfile.network.ClientBuilder
import com.telrorix.app.jobs.custom.DiceApplication
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Sign-in at the local token server, waiting on the main looper, and what the server holds for a user. */
object ApplyTestSupport {
    private val http = OkHttpClient()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Signs in at the token server and stores the session where the app keeps it (as its login screen does). */
    fun signIn(username: String, password: String, resumeId: String = "res-1") {
        val grant = JSONObject(http.newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", username)
                .add("password", password).build()).build()).execute().use { it.body!!.string() })
        val token = grant.getString("access_token")
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("UserID", grant.getInt("user_id").toString())
            .putString("JwtToken", grant.getString("jwt_access_token"))
            .putString("candidate_id", grant.getString("candidate_uuid"))
            .putString("Resume0ID", resumeId)
            .putString("RefreshToken", grant.getString("refresh_token"))
            .putString("UserToken", token).commit()
        AuthInfo.userToken = token
        AuthInfo.expiresIn = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
            .format(Date(System.currentTimeMillis() + 3_600_000))
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("ExpirationDate", AuthInfo.expiresIn).commit()
        // TokenStore's preferences are resolved once per JVM (an earlier test's application), so its fields are set here.
        TokenStore.userToken = token
        TokenStore.jwtToken = grant.getString("jwt_access_token")
        TokenStore.userId = grant.getInt("user_id")
        TokenStore.candidateId = grant.getString("candidate_uuid")
        // The start's token refresh ran on the app's first screen (the tests open screens directly).
        DiceApplication.getInstance().pendingStartupRefresh = false
        // Likewise the GraphQL client is built once, on the first test's application: built again here.
        ClientBuilder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun signOut() {
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().clear().commit()
        AuthInfo.clearValues()
        TokenStore.userToken = null
        TokenStore.jwtToken = null
        TokenStore.userId = null
        TokenStore.candidateId = null
    }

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
