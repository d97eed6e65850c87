package com.telrorix.app.candidateProfile

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.candidate.Factor
import app.candidate.GetCandidateCompletionQuery
import com.apollographql.apollo.coroutines.await
import com.telrorix.app.candidateProfile.network.ClientBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The candidate GraphQL operations through the app's Apollo client, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CandidateProfileGraphqlTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun signIn() {
        // The password grant's tokens, stored where the app keeps them ("UserFile").
        val grant = JSONObject(OkHttpClient().newCall(Request.Builder().url("https://secure.jobsite.example/oauth/token")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "pat.lee@mail.example")
                .add("password", "Secret123").build()).build()).execute().use { it.body!!.string() })
        context.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit()
            .putString("JwtToken", grant.getString("jwt_access_token"))
            .putString("UserToken", grant.getString("access_token"))
            .putString("candidate_id", grant.getString("candidate_uuid")).commit()
    }

    @Test
    fun completenessScoreAndItsFactors() = runBlocking {
        val response = ClientBuilder.apolloClient(context).query(GetCandidateCompletionQuery("c-1001")).await()

        val completion = response.data!!.retrieveCandidate.completion!!
        // Every factor but the photo is filled in for the seeded candidate: 100 less the photo's weight.
        assertEquals(90, completion.percentComplete)
        val factors = completion.factors.map { it as Factor }
        assertEquals(10, factors.size)
        val photo = factors.first { Factor.keyName(it.key) == "PHOTO" }
        assertEquals(1, photo.key)
        assertFalse(photo.complete)
        assertTrue(factors.filter { it !== photo }.all { it.complete })
        assertEquals(100, factors.sumOf { it.weight })
    }
}
