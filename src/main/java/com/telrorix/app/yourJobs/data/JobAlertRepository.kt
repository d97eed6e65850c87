/*
 * Translates between the app's job alert model and a remote job alert service, and wraps each
 * remote call in a UiState. Every public suspend method switches to Dispatchers.IO and calls one
 * method of the injected IJobAlertRestService, passing the bearer header and the API key. It then
 * maps the response to a model and returns SuccessState, or returns ErrorState with any Exception
 * thrown. Create and edit first turn a JobAlert into a DtoJobAlertRequest through
 * mapToJobAlertRequest. The companion create builds the rest service and hands it to a new
 * repository.
 */
package com.telrorix.app.yourJobs.data

import android.util.Log
import app.auth2.TokenStore
import ck.g0_2
import ck.h0_2
import com.telrorix.app.yourJobs.data.models.DtoJobAlertCriteria
import com.telrorix.app.yourJobs.data.models.DtoJobAlertRequest
import com.telrorix.app.yourJobs.data.models.JobAlert
import com.telrorix.app.yourJobs.data.remote.IJobAlertRestService
import com.google.android.gms.internal.measurement.h3_2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m8.c_2
import ol.a_2
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState

class JobAlertRepository(private val _jobAlertRestService: IJobAlertRestService) :
    IJobAlertRepository {
    /**
     * Sent unchanged as the second argument of every rest service call.
     */
    private val _apiKey = "YOUR_API_KEY"

    /**
     * Computed on each read, so every request uses whatever token TokenStore holds at that moment;
     * a token "abc" gives "Bearer abc".
     */
    private val _authHeader: String
        get() {
            return "Bearer ${TokenStore.userToken}"
        }

    /**
     * Builds the request body for both create and edit. Distribution type and source are fixed
     * strings, and the locale is the device default, for example "en_GB". The search fields and
     * filters all go into a single DtoJobAlertCriteria.
     */
    private fun mapToJobAlertRequest(jobAlert: JobAlert): DtoJobAlertRequest {
        val request = DtoJobAlertRequest()
        request.name = jobAlert.name
        request.frequency = jobAlert.frequency
        request.distributionType = "Email"
        request.source = "android_js_serp"

        val searchRequest = jobAlert.searchRequest
        request.locale = Locale.getDefault().toString()

        val criteria = DtoJobAlertCriteria()
        searchRequest.let {
            criteria.q = it.keyword
            criteria.location = it.locationKeyword
            criteria.latitude = it.latitude.toString()
            criteria.longitude = it.longitude.toString()
            criteria.radius = it.radius
            criteria.radiusUnit = it.radiusUnit
            // A null or empty location keyword gives "Country"; any text, such as "Leeds", gives
            // "City".
            criteria.locationPrecision =
                if (it.locationKeyword.isNullOrEmpty()) "Country" else "City"

            // Each name is tested separately, so a filter matches at most one branch. Unknown
            // names are ignored, and a repeated name overwrites the value set by the earlier one.
            for (filter in it.filters) {
                if (filter.name.equals("postedDate")) {
                    // Only the first item is used; an empty items list throws here, which create
                    // and edit turn into ErrorState.
                    criteria.postedDate = filter.items.get(0).value
                }
                if (filter.name.equals("experienceLevel")) {
                    // Multi-value filters join their display values with a pipe, so ["Junior",
                    // "Senior"] becomes "Junior|Senior" and an empty list gives "".
                    criteria.experienceLevel = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("jobId")) {
                    criteria.jobId = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("positionType")) {
                    criteria.positionType = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("salaryBand")) {
                    criteria.salaryBand = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("sectors")) {
                    criteria.sectors = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("employmentType")) {
                    // Unlike the neighbouring branches, this joins the items' values rather than
                    // the display values.
                    criteria.employmentType =
                        filter.items.joinToString("|") { filterItem -> filterItem.value.toString() }
                }
                if (filter.name.equals("employerType")) {
                    criteria.employerType = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("clientBrandNameFilter")) {
                    criteria.clientBrandNameFilter = filter.displayValues.joinToString("|")
                }
                if (filter.name.equals("workFromHomeAvailability")) {
                    criteria.workFromHomeAvailability = filter.items.get(0).value
                }
                if (filter.name.equals("includeRemote")) {
                    criteria.includeRemote = filter.items.get(0).value
                }
                if (filter.name.equals("isRemote")) {
                    criteria.remote = filter.items.get(0).value
                }
            }
        }
        request.jobAlertCriteria = criteria
        return request
    }

    override suspend fun getAllJobAlerts(): UiState {
        // The IO dispatcher keeps the blocking network call off the caller's thread.
        return withContext(Dispatchers.IO) {

            try {
                // Each response DTO is mapped in turn; an empty response yields SuccessState
                // holding an empty list.
                val pJobAlerts =
                    _jobAlertRestService.getAllJobAlerts(_authHeader, _apiKey, null)
                    .map { responseDto -> responseDto.mapToModel() }
                return@withContext SuccessState(pJobAlerts)
            } catch (e: Exception) {
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun getJobAlert(jobAlertId: String): UiState {
        return withContext(Dispatchers.IO) {

            try {
                val pJobAlert =
                    _jobAlertRestService.getJobAlert(_authHeader, _apiKey, jobAlertId)
                        .mapToModel()
                return@withContext SuccessState(pJobAlert)
            } catch (e: Exception) {
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun createJobAlert(jobAlert: JobAlert): UiState {
        return withContext(Dispatchers.IO) {

            try {
                // Mapping runs inside the try, so a failure while building the request also ends
                // as ErrorState.
                val request =
                    mapToJobAlertRequest(jobAlert)
                val createdJobAlert = _jobAlertRestService.createJobAlert(
                    _authHeader,
                    _apiKey,
                    request
                ).mapToModel()

                return@withContext SuccessState(createdJobAlert)
            } catch (e: Exception) {
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun editJobAlert(jobAlert: JobAlert): UiState {
        return withContext(Dispatchers.IO) {

            try {
                val request =
                    mapToJobAlertRequest(jobAlert)
                // The id is passed as its own argument because mapToJobAlertRequest never copies
                // it into the request body.
                val editedJobAlert = _jobAlertRestService.updateJobAlert(
                    _authHeader,
                    _apiKey,
                    jobAlert.id,
                    request
                ).mapToModel()

                return@withContext SuccessState(editedJobAlert)
            } catch (e: Exception) {
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun deleteJobAlert(jobAlertId: String): UiState {
        return withContext(Dispatchers.IO) {

            try {

                _jobAlertRestService.deleteJobAlert(
                    _authHeader,
                    _apiKey,
                    jobAlertId
                )

                // The delete response is discarded, so success carries only Unit.
                return@withContext SuccessState(Unit)
            } catch (e: Exception) {
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun getIntelliSearchStatus(): UiState {
        return withContext(Dispatchers.IO) {

            try {
                val pJobAlerts =
                    _jobAlertRestService.getIntelliSearchStatus(_authHeader, _apiKey)
                        .mapToModel()
                return@withContext SuccessState(pJobAlerts)
            } catch (e: Exception) {
                // Only the two IntelliSearch methods log their failures under TAG before returning
                // ErrorState.
                Log.e(TAG, "Similar jobs search request failed", e)
                return@withContext ErrorState(e)
            }
        }
    }

    override suspend fun getIntelliSearchJobs(): UiState {
        return withContext(Dispatchers.IO) {

            try {

                // LinkedHashMap keeps these query arguments in insertion order. The locale value
                // uses the same default-locale string that alert requests use.
                val queryArgs = LinkedHashMap<String, String>().apply {
                    put("createPbaIfNotPresent", "true")
                    put("locale", Locale.getDefault().toString())
                    put("pageSize", h3_2.d.toString())
                    put("fields", h3_2.e)
                }


                val jobs =
                    _jobAlertRestService.getIntelliSearchJobs(_authHeader, _apiKey, queryArgs)
                        .mapSearchResults()

                return@withContext SuccessState(jobs)
            } catch (e: Exception) {
                Log.e(TAG, "IntelliSearch Jobs request failed", e)
                return@withContext ErrorState(e)
            }
        }
    }

    companion object {
        const val TAG = "JobAlertRepository"

        /**
         * Each call makes a fresh builder, rest service and repository; nothing is cached in the
         * companion.
         */
        fun create(): IJobAlertRepository {

            val builder = c_2()
            builder.a(h3_2.c)
            builder.e.add(a_2.c())
            builder.c = h0_2(g0_2())

            val jobAlertRestService = builder.b().d(IJobAlertRestService::class.java)
            return JobAlertRepository(jobAlertRestService)
        }
    }
}
