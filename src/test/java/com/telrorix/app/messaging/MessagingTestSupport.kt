package com.telrorix.app.messaging

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telrorix.app.auth.models.AuthInfo
import app.messaging.remote.ChatApi
import app.messaging.remote.FileUploadApi
import app.messaging.remote.UserSessionStore
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.telrorix.app.messaging.ui.MessagingActivity
import com.telrorix.app.jobs.activities.SignIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Signs a seeded candidate in on the local server and builds the messaging data source the app's Koin module builds. */
object MessagingTestSupport {
    fun userToken(email: String = "pat.lee@mail.example", password: String = "Secret123"): String =
        JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", email)
                .add("password", password).build()).build()).execute().use { it.body!!.string() }).getString("access_token")

    fun userPreferences(candidateId: String = "c-1001", token: String = userToken()): SharedPreferences =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("UserFile", Context.MODE_PRIVATE).apply {
            edit().putString("JwtToken", token).putString("UserToken", token).putString("candidate_id", candidateId).commit()
        }

    private fun retrofit(base: String) = Retrofit.Builder().baseUrl(base).addConverterFactory(MoshiConverterFactory.create()).build()

    fun sessionStore(prefs: SharedPreferences = userPreferences()) = UserSessionStore(
        retrofit("https://messaging.example/app/").create(ChatApi::class.java),
        retrofit("https://common-api.example/").create(FileUploadApi::class.java),
        prefs
    )

    /** Starts messagingModule for candidate c-1001 signed in on the local server (the test stops Koin). */
    fun startMessaging() {
        val prefs = userPreferences()
        AuthInfo.candidateId = "c-1001"
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module { single(named("UserFile")) { prefs } }, messagingModule)
        }
    }

    /** Signs c-1001 in as the app does (the log-in screen). */
    fun signInPat() = SignIn.signIn("pat.lee@mail.example", "Secret123")

    /** Signs c-1001 in and opens the conversation list as the toolbars' messaging action starts it. */
    fun openConversationList(rotated: Boolean = false): MessagingActivity {
        signInPat()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MessagingActivity::class.java)
            .putExtra("messagingFragment", "CONVERSATION_LIST_VIEW")
        val controller = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup()
        return (if (rotated) controller.recreate() else controller).get()
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    fun settle(until: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(25)
        }
    }
}
