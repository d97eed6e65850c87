/*
 * Runs JobAlertRepository against FakeAlertService, an in-memory IJobAlertRestService that answers
 * every alert read by parsing a fixed JSON string with Gson. The fake records the calls made, the
 * last request body and the searchType it was passed. The list tests check how a server alert
 * becomes a JobAlert with its JobSearchRequest. The others check the bodies and order of the
 * create, edit and delete calls, and how a refused delete is reported.
 */
package com.telrorix.app.jobAlerts

import com.google.gson.Gson
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.data.DtoIntelliSearchStatusResponse
import com.telrorix.app.jobAlerts.data.DtoJobAlertRequest
import com.telrorix.app.jobAlerts.data.DtoJobAlertResponse
import com.telrorix.app.jobAlerts.data.IJobAlertRestService
import com.telrorix.app.jobAlerts.data.JobAlertRepository
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchFacetResult
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.network.networkData.DtoJobSearchResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/** Alerts: what the list reads from the server and what create, edit and delete send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JobAlertRulesTest {

    /**
     * A profile alert whose criteria carry a keyword, place, coordinates, radius and posted date,
     * plus one employment-type filter in the separate filters list.
     */
    private val alertJson = """{"id":"a1","name":"Android in Denver","frequency":"WEEKLY","searchType":"profile",
        "searchCriteria":{"q":"android","location":"Denver, CO","latitude":"39.7","longitude":"-104.9","radius":25,"radiusUnit":"mi","filters.postedDate":"Last 7 Days"},
        "filters":[{"displayName":"Employment Type","key":"filters.employmentType","values":[{"displayName":"Full-time","key":"Full-time"}]}]}"""

    private class FakeAlertService(private val json: String) : IJobAlertRestService {
        /**
         * Order log of the list and write calls, with the alert id appended for PUT and DELETE.
         */
        val calls = mutableListOf<String>()
        var sent: DtoJobAlertRequest? = null
        /**
         * Starts as "unset" rather than null, so the null asserted later proves the list call
         * passed a null searchType.
         */
        var searchType: String? = "unset"
        /**
         * Returns success unless a test swaps in an error response before deleting.
         */
        var deleteAnswer: Response<Unit> = Response.success(Unit)
        /**
         * The JSON is parsed anew on every call, so each response is a separate object built from
         * the same text.
         */
        private fun alert() = Gson().fromJson(json, DtoJobAlertResponse::class.java)
        override suspend fun getIntelliSearchJobs(accessToken: String, apiKey: String, params: Map<String, String>) = DtoJobSearchResponse()
        override suspend fun getIntelliSearchStatus(accessToken: String, apiKey: String) = DtoIntelliSearchStatusResponse()
        override suspend fun createJobAlert(accessToken: String, apiKey: String, input: DtoJobAlertRequest): DtoJobAlertResponse {
            calls += "POST"; sent = input; return alert()
        }
        override suspend fun getAllJobAlerts(accessToken: String, apiKey: String, searchType: String?): List<DtoJobAlertResponse> {
            calls += "GET"; this.searchType = searchType; return listOf(alert())
        }
        override suspend fun deleteJobAlert(accessToken: String, apiKey: String, id: String): Response<Unit> {
            calls += "DELETE $id"; return deleteAnswer
        }
        override suspend fun getJobAlert(accessToken: String, apiKey: String, id: String) = alert()
        override suspend fun updateJobAlert(accessToken: String, apiKey: String, id: String, input: DtoJobAlertRequest): DtoJobAlertResponse {
            calls += "PUT $id"; sent = input; return alert()
        }
    }

    @Test
    fun listMapsTheSavedSearchIntoARequest() = runBlocking {
        val service = FakeAlertService(alertJson)
        val alert = (JobAlertRepository(service).getAllJobAlerts() as Result.Success).data.single()

        assertNull("no searchType query is sent", service.searchType)
        assertEquals(JobAlert.Type.PROFILE, alert.type)
        assertEquals("Android in Denver", alert.name)
        val request = alert.searchRequest
        assertEquals("android", request.keyword)
        assertEquals("Denver, CO", request.locationKeyword)
        assertEquals(JobSearchRequest.SearchLocation.SPECIFIC_LOCATION, request.searchLocation)
        // The filter value key "Full-time" is expected to come out as FULLTIME.
        assertEquals(listOf("FULLTIME"), request.getFilter("employmentType")!!.values)
        // The posted date held only in the criteria becomes a filter with its key.
        assertEquals(listOf("SEVEN"), request.getFilter("postedDate")!!.values)
    }

    @Test
    fun createEditAndDeleteSendTheAlert() = runBlocking {
        val service = FakeAlertService(alertJson)
        val repository = JobAlertRepository(service)
        val request = JobSearchRequest(keyword = "android", locationKeyword = "Denver, CO")
        // The request carries its posted date only as a single-choice filter, and the create body
        // is expected to copy it into the criteria.
        request.setFilter(JobSearchFacet("postedDate", "Posted Date", type = JobSearchFacet.Type.SINGLE_CHOICE),
            listOf(JobSearchFacetResult("SEVEN", "Last 7 Days")))

        assertTrue(repository.createJobAlert(JobAlert(name = "mine", frequency = "WEEKLY", searchRequest = request)) is Result.Success)
        val body = service.sent!!
        // Distribution type and source are fixed values filled in by the repository, and for
        // "Denver, CO" the location precision sent is City.
        assertEquals("Email", body.distributionType)
        assertEquals("android_js_serp", body.source)
        assertEquals("android", body.jobAlertCriteria.q)
        assertEquals("City", body.jobAlertCriteria.locationPrecision)
        assertEquals("SEVEN", body.jobAlertCriteria.postedDate)
        // The Kotlin property jobAlertCriteria is written to JSON under the name searchCriteria.
        assertTrue(Gson().toJson(body).contains("\"searchCriteria\""))

        repository.editJobAlert(JobAlert(id = "a1", name = "mine", frequency = "DAILY", searchRequest = request))
        repository.deleteJobAlert("a1")
        // The calls must go out in this order, with PUT and DELETE each carrying the alert id.
        assertEquals(listOf("POST", "PUT a1", "DELETE a1"), service.calls)
        // sent holds the last body written, which is the PUT's, because delete sends no body.
        assertEquals("DAILY", service.sent!!.frequency)
    }

    @Test
    fun aDeleteTheServerRefusesIsReportedAsAnError() = runBlocking {
        val service = FakeAlertService(alertJson)
        // The alert is already gone at the server.
        service.deleteAnswer = Response.error(404, """{"message":"Saved search not found"}""".toResponseBody("application/json".toMediaType()))
        // The fake returns the 404 as a Response instead of throwing, and the repository turns it
        // into Result.Error.
        assertTrue(JobAlertRepository(service).deleteJobAlert("a1") is Result.Error)
    }

    @Test
    fun aServerAlertWithUnknownAndMissingKeysStillLists() = runBlocking {
        // No searchType, no filters list, a null radius, an unreadable latitude and keys the app
        // does not know: the alert lists as a user alert with the defaults filled in.
        val json = """{"id":"a2","name":"Nurse","frequency":"DAILY","owner":{"tier":3},"tags":["x"],
            "searchCriteria":{"q":"nurse","location":"Austin, TX","latitude":"n/a","radius":null,"filters.postedDate":"Today","extra":1}}"""
        val alert = (JobAlertRepository(FakeAlertService(json)).getAllJobAlerts() as Result.Success).data.single()

        assertEquals(JobAlert.Type.USER, alert.type)
        assertEquals("a2", alert.id)
        val request = alert.searchRequest
        assertEquals("nurse", request.keyword)
        // The third argument is the allowed delta, so the unreadable latitude must become exactly
        // 0.0.
        assertEquals(0.0, request.latitude, 0.0)
        assertEquals(0, request.radius)
        assertEquals("mi", request.radiusUnit)
        assertEquals(JobSearchRequest.SearchLocation.SPECIFIC_LOCATION, request.searchLocation)
        // "Today" is expected to map to ONE, just as "Last 7 Days" maps to SEVEN in the first
        // test.
        assertEquals(listOf("ONE"), request.getFilter("postedDate")!!.values)
    }
}
