/*
 * Fetches, creates, edits and deletes job alerts, and loads the IntelliSearch status and job
 * results, through an IJobAlertRestService, mapping each response into app models. Every public
 * method switches to Dispatchers.IO, sends a bearer header and API key read at call time, and
 * returns Result.Success or Result.Error rather than letting an Exception escape. Create and edit
 * first turn the JobAlert into a request DTO with mapToJobAlertRequest. The companion's create
 * builds the Retrofit service and passes it to the constructor.
 */
package com.telrorix.app.jobAlerts.data

import android.util.Log
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.models.IntelliSearchStatus
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobSearch.models.JobSearchResults
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JobAlertRepository(
    private val _jobAlertRestService: IJobAlertRestService
) : IJobAlertRepository {

    /**
     * A getter rather than a stored value, so each request uses whatever key DiceJobsConfig holds
     * at that moment.
     */
    private val _apiKey: String
        get() = DiceJobsConfig.jobSearchApiKey
    /**
     * Built on each access, so a token changed in AuthInfo after construction is used by the next
     * request.
     */
    private val _authHeader: String
        get() = "Bearer ${AuthInfo.userToken}"

    override suspend fun getJobAlert(jobAlertId: String): Result<JobAlert> {
        return withContext(Dispatchers.IO) {
            try {
                // Mapping runs inside the try, so a failure while converting the DTO also becomes
                // Result.Error.
                val jobAlert = _jobAlertRestService.getJobAlert(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    id = jobAlertId
                ).mapToModel()
                Result.Success(jobAlert)

            } catch (exception: Exception) {
                Result.Error(exception)
            }
        }
    }

    override suspend fun getAllJobAlerts(): Result<List<JobAlert>> {
        return withContext(Dispatchers.IO) {
            try {
                // Every alert is requested with searchType set to null, and each DTO in the
                // returned list is mapped in order.
                val alerts = _jobAlertRestService.getAllJobAlerts(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    searchType = null
                ).map { item -> item.mapToModel() }

                Result.Success(alerts)

            } catch (exception: Exception) {
                Result.Error(exception)
            }
        }
    }

    override suspend fun createJobAlert(jobAlert: JobAlert): Result<JobAlert> {
        return withContext(Dispatchers.IO) {
            try {
                val jobAlertRequest = jobAlert.mapToJobAlertRequest()
                val newAlert = _jobAlertRestService.createJobAlert(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    input = jobAlertRequest
                ).mapToModel()
                Result.Success(newAlert)

            } catch (exception: Exception) {
                Result.Error(exception)
            }
        }
    }

    override suspend fun editJobAlert(jobAlert: JobAlert): Result<JobAlert> {
        return withContext(Dispatchers.IO) {
            try {
                val jobAlertRequest = jobAlert.mapToJobAlertRequest()
                // The request body built by mapToJobAlertRequest carries no id, so the target
                // alert is named only by this separate id argument.
                val newAlert = _jobAlertRestService.updateJobAlert(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    id = jobAlert.id,
                    input = jobAlertRequest
                ).mapToModel()
                Result.Success(newAlert)

            } catch (exception: Exception) {
                Result.Error(exception)
            }
        }
    }

    override suspend fun deleteJobAlert(jobAlertId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike the other calls, this returns the raw response, so an HTTP failure does
                // not throw here and is checked below.
                val response = _jobAlertRestService.deleteJobAlert(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    id = jobAlertId
                )
                // The response body is not read; success means a 2xx status.
                if (response.isSuccessful) Result.Success(Unit) else Result.Error(response.code())

            } catch (exception: Exception) {
                Result.Error(exception)
            }
        }
    }


    override suspend fun getIntelliSearchStatus(): Result<IntelliSearchStatus> {
        return withContext(Dispatchers.IO) {
            try {
                val status = _jobAlertRestService.getIntelliSearchStatus(
                    accessToken = _authHeader,
                    apiKey = _apiKey
                ).mapToModel()

                Result.Success(status)

            } catch (exception: Exception) {
                Log.e(TAG, "Similar jobs search request failed", exception)
                Result.Error(exception)
            }
        }
    }

    override suspend fun getIntelliSearchJobs(): Result<JobSearchResults> {
        return withContext(Dispatchers.IO) {
            try {
                // Query parameters sent with the request: pageSize and fields come from
                // DiceJobsConfig, and locale uses Locale.toString, which gives a form such as
                // en_US.
                val params = mutableMapOf<String, String>().apply {
                    put("createPbaIfNotPresent", "true")
                    put("locale", Locale.getDefault().toString())
                    put("pageSize", DiceJobsConfig.defaultPageSize.toString())
                    put("fields", DiceJobsConfig.defaultFields)
                }

                val response = _jobAlertRestService.getIntelliSearchJobs(
                    accessToken = _authHeader,
                    apiKey = _apiKey,
                    params = params
                )

                // The raw response is converted into JobSearchResults; a mapping failure is caught
                // and logged like a network one.
                val results = response.mapSearchResults()

                Result.Success(results)

            } catch (exception: Exception) {
                Log.e(TAG, "IntelliSearch Jobs request failed", exception)
                Result.Error(exception)
            }
        }
    }


    /**
     * Only name, frequency and search criteria come from the alert; the distribution type, source
     * and locale are fixed or taken from the device on each call.
     */
    private fun JobAlert.mapToJobAlertRequest(): DtoJobAlertRequest {
        return DtoJobAlertRequest().apply {
            name = this@mapToJobAlertRequest.name
            frequency = this@mapToJobAlertRequest.frequency
            distributionType = "Email"
            source = "android_js_serp"
            locale = Locale.getDefault().toString()
            jobAlertCriteria = this@mapToJobAlertRequest.searchRequest.mapToAlertDto()
        }
    }

    companion object {
        const val TAG = "JobAlertRepository"

        /**
         * Each call builds a new OkHttpClient and Retrofit instance with a Gson converter, so
         * callers should keep the returned repository rather than calling this repeatedly.
         */
        fun create(): IJobAlertRepository {
            val retrofit = Retrofit.Builder()
                .baseUrl(DiceJobsConfig.jobAlertApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().build())
                .build()
                .create(IJobAlertRestService::class.java)

            // The Retrofit-generated service implementation is what the repository uses for every
            // request.
            return JobAlertRepository(retrofit)
        }
    }
}
