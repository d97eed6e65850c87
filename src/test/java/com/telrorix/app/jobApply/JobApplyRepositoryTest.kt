/*
 * Calls DefaultJobApplyRepository, built on JobApplyNetworkSource and a Retrofit facade API with
 * Moshi, after signing in through SignIn so that TokenStore holds the tokens and ids an
 * application needs. Outcomes come back as SuccessState or ErrorState. The test checks the
 * application both in the returned data and in the user's application list, read straight from the
 * server.
 */
package com.telrorix.app.jobApply

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import com.telrorix.app.jobs.activities.SignIn
import com.telrorix.app.jobApply.data.DefaultJobApplyRepository
import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse
import com.telrorix.app.jobApply.data.models.JobApplyApiErrorResponse
import com.telrorix.app.jobApply.data.remote.JobApplyFacadeApi
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Easy apply's application through the apply facade (v1/createapplication) against the local server. */
@RunWith(RobolectricTestRunner::class)
class JobApplyRepositoryTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own repository.
     */
    private val repository = DefaultJobApplyRepository(JobApplyNetworkSource(
        Retrofit.Builder().baseUrl("https://facade-api.example/").addConverterFactory(MoshiConverterFactory.create())
            .build().create(JobApplyFacadeApi::class.java)))

    @After
    fun signOut() = SignIn.signOut()

    /** Signs in as the app does; returns the user id and the candidate id. */
    private fun signIn(username: String, password: String): Pair<Int, String> {
        SignIn.signIn(username, password)
        // The !! operators fail at once if sign-in left either id unset.
        return TokenStore.userId!! to TokenStore.candidateId!!
    }

    /**
     * The candidate id goes first and the user id sixth, with the job id and the optional cover
     * letter id between them.
     */
    private fun applicationFor(jobId: String, ids: Pair<Int, String>, coverLetterId: String?) =
        JobApplicationRequest(ids.second, jobId, true, "corr-1", coverLetterId, ids.first, null, null)

    private fun appliedJobIds(): List<String> {
        // Reads the applications under the person path 1002, expired ones included, using whatever
        // token the sign-in stored.
        val list = JSONObject(OkHttpClient().newCall(Request.Builder()
            .url("https://jobs-api.example/people/1002/applications?includeExpired=true")
            .header("Authorization", "Bearer " + TokenStore.userToken).build()).execute().use { it.body!!.string() })
            .getJSONArray("items")
        return (0 until list.length()).map { list.getJSONObject(it).getString("jobId") }
    }

    @Test
    fun anApplicationIsRecordedAndASecondOneIsRefused() = runBlocking {
        val ids = signIn("sam.roe@mail.example", "Secret456")

        val result = repository.applyToJob(applicationFor("j-105", ids, "cl-1"))

        val response = (result as SuccessState).data as JobApplicationSuccessResponse
        assertTrue(response.applicationId.startsWith("app-"))
        assertTrue(appliedJobIds().contains("j-105"))

        // The facade's error body comes back parsed, with the user's message.
        val again = repository.applyToJob(applicationFor("j-105", ids, null)) as ErrorState
        val error = again.error as JobApplyApiErrorResponse
        assertEquals("409", error.message!!.status)
        assertEquals("You have already applied to this job", error.message!!.messages!![0].userMessage)
    }

    @Test
    fun withoutTokensNothingIsSent() = runBlocking {
        // There is no sign-in in this test, so the result is an ErrorState whose error is the
        // plain string "Authorization Error".
        val result = repository.applyToJob(JobApplicationRequest(jobId = "j-101"))
        assertEquals("Authorization Error", (result as ErrorState).error)
    }
}
