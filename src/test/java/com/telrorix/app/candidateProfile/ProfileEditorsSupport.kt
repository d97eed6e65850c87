package com.telrorix.app.candidateProfile

import android.content.Context
import android.os.Looper
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.network.ILocationRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.koin.androidContext
import com.telrorix.app.data.preferences.preferencesModule
import org.koin.dsl.module
import viewmodel.AboutMeViewModel
import viewmodel.DesiredLocationsViewModel
import viewmodel.SearchViewModel
import androidx.test.core.app.ApplicationProvider
import app.auth2.TokenStore
import com.telrorix.app.jobs.activities.SignIn
import app.profile.api.ProfileRepository
import okhttp3.MediaType.Companion.toMediaType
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
     * editors' view models on these cities; in place of the app's own (the test stops it after).
     */
    fun startKoinForEditors() {
        stopKoin()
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

    /** Registers a fresh account at the server and signs it in through the log-in screen; returns the candidate id. */
    fun signInNewCandidate(first: String = "Robin", last: String = "Hale"): String {
        val email = "editor-${System.nanoTime()}@mail.example"
        val body = JSONObject().put("email", email).put("password", "Secret123").put("firstName", first).put("lastName", last).toString()
        OkHttpClient().newCall(Request.Builder().url("https://registration-api.example/v1/registration")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        signIn(email, "Secret123")
        return TokenStore.candidateId!!
    }

    /** Signs Sam in through the log-in screen. */
    fun signInSam() = signIn("sam.roe@mail.example", "Secret456")

    private fun signIn(email: String, password: String) {
        SignIn.signIn(email, password)
        forgetRepository()
    }

    /** The GraphQL repository is kept once per process, with the preferences of the test that built it first. */
    fun forgetRepository() = ProfileRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** Ends the session a test made, so no later test starts signed in. */
    fun signOut() = SignIn.signOut()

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
