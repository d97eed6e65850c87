package com.telrorix.app.candidateProfile

import android.content.Context
import android.os.Looper
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.android.ext.koin.androidContext
import com.telrorix.app.data.preferences.preferencesModule
import org.koin.dsl.module
import viewmodel.AboutMeViewModel
import viewmodel.DesiredLocationsViewModel
import viewmodel.SearchViewModel
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenStore
import app.profile.api.ProfileRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/** Cities for the location fields in place of the Places SDK (Java 21 classes; it cannot start on this JVM). */
internal object FixedCities : ILocationRepository {
    private val cities = mapOf("Austin, TX, USA" to "78701", "Denver, CO, USA" to "80202", "Portland, OR, USA" to "97201")
    override suspend fun getLocationName(latitude: Double, longitude: Double): Result<String> = throw UnsupportedOperationException()
    override suspend fun getLatLong(locationName: String): Result<Pair<Double, Double>> = throw UnsupportedOperationException()
    override suspend fun getCurrentLocation(context: Context): Result<android.location.Location> = throw UnsupportedOperationException()
    override suspend fun requestLocationUpdates(context: Context) {}
    override suspend fun getLocationSuggestions(query: String, restrictToUS: Boolean): Result<List<String>> =
        Result.Success(cities.keys.filter { it.startsWith(query, ignoreCase = true) })
    override suspend fun getPostalCodeFromLocation(locationName: String): Result<String?> =
        Result.Success(cities.entries.firstOrNull { it.key.startsWith(locationName) }?.value)
    override suspend fun getPostalCodeFromLatLong(latitude: Double, longitude: Double): Result<String?> = throw UnsupportedOperationException()

    /**
     * Koin as the app starts it for the profile editors (preferences, the editors' module), with the
     * editors' view models on these cities; for tests on a plain Application (no SDKs started), which stop it after.
     */
    fun startKoinForEditors() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(preferencesModule, candidateProfileModule, module {
                viewModel { AboutMeViewModel(get(), FixedCities) }
                viewModel { SearchViewModel(FixedCities) }
                viewModel { DesiredLocationsViewModel(get(), FixedCities) }
            })
        }
    }
}

/** A new candidate of its own for each editor test (so tests leave the seeded ones alone), and the server's view of it. */
object ProfileEditorsSupport {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /** Registers a fresh account and stores its session where the app keeps it ("UserFile"); returns the candidate id. */
    fun signInNewCandidate(first: String = "Robin", last: String = "Hale"): String {
        val body = JSONObject().put("email", "editor-${System.nanoTime()}@mail.example").put("password", "Secret123")
            .put("firstName", first).put("lastName", last).toString()
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://registration-api.example/v1/registration")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() })
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("JwtToken", grant.getString("jwt_access_token"))
            .putString("UserToken", grant.getString("access_token"))
            .putString("candidate_id", grant.getString("candidate_uuid")).commit()
        // The repository is kept once per process, with the preferences of the test that built it first.
        ProfileRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // As the app's session does on sign-in (TokenStore keeps the first test's preferences).
        TokenStore.candidateId = grant.getString("candidate_uuid")
        return grant.getString("candidate_uuid")
    }

    /** Signs Sam in with the password grant and keeps the session where the app does ("UserFile", TokenStore). */
    fun signInSam() {
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "sam.roe@mail.example")
                .add("password", "Secret456").build()).build()).execute().use { it.body!!.string() })
        TokenStore.jwtToken = grant.getString("jwt_access_token")
        TokenStore.userToken = grant.getString("access_token")
        TokenStore.candidateId = grant.getString("candidate_uuid")
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("JwtToken", TokenStore.jwtToken)
            .putString("UserToken", TokenStore.userToken).commit()
        // The GraphQL repository signs with the preferences it was built with (maybe an earlier test's).
        ProfileRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Ends the session a test made, so no later test starts signed in. */
    fun signOut() {
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().clear().commit()
        TokenStore.jwtToken = null
        TokenStore.userToken = null
        TokenStore.candidateId = null
    }

    /** What the server now holds for the signed-in candidate: the fields of [selection] of retrieveCandidate, as the app's GraphQL client sends it. */
    fun serverCandidate(selection: String): JSONObject {
        val prefs = context.getSharedPreferences("UserFile", Context.MODE_PRIVATE)
        val query = JSONObject().put("query", "query RetrieveCandidate(\$candidateId: ID!) { retrieveCandidate(candidateId: \$candidateId) { $selection } }")
            .put("variables", JSONObject().put("candidateId", TokenStore.candidateId))
        val response = OkHttpClient().newCall(Request.Builder().url("https://api.candidate.example/graphql")
            .header("Authorization", prefs.getString("JwtToken", "")!!).header("x-legacy-auth", prefs.getString("UserToken", "")!!)
            .post(query.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        return JSONObject(response).getJSONObject("data").getJSONObject("retrieveCandidate")
    }

    /** Clicks a dialog button; the dialog runs its listener from the main looper. */
    fun click(button: android.view.View) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds (the save's network call runs off the main thread). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
