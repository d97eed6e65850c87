/*
 * Wraps the job alert REST service so that callers get ApiResult values instead of exceptions.
 * Every operation switches to the IO dispatcher and builds a fresh bearer header from the current
 * access token. It then sends that header with the configured API key, maps the returned DTO into
 * the JobAlert model, and turns any Exception into ApiResult.Error. Create and edit both send a
 * body built by mapToJobAlertRequest.
 */
package com.melraro.jobs.alert.data

import com.melraro.common.data.ApiResult
import com.melraro.jobs.JobsConfig
import com.melraro.jobs.alert.models.JobAlert
import com.melraro.jobs.client.JobClientProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class  JobAlertRepository (
    private val _jobAlertRestService: IJobAlertRestService
) : IJobAlertRepository {

    companion object {

        const val TAG = "JobAlertRepository"

        /**
         * Builds the service against JobsConfig.jobAlertApiUrl, with Gson conversion and an OkHttp
         * client built with no options set.
         */
        fun create(): IJobAlertRepository =
            JobAlertRepository(
                Retrofit.Builder()
                    .baseUrl(JobsConfig.jobAlertApiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClient.Builder().build())
                    .build()
                    .create(IJobAlertRestService::class.java)
            )
    }

    private val _apiKey = JobsConfig.jobAlertApiKey

    /**
     * The token is read on each call and not cached, so every request carries whatever token
     * JobClientProvider holds at that moment.
     */
    private fun get_authHeader() = "Bearer ${JobClientProvider.getAccessToken()}"

    override suspend fun getJobAlert(jobAlertId: String): ApiResult<JobAlert?> =
        withContext(Dispatchers.IO) {
            // An Exception from the token lookup, the network call or the mapping is returned as
            // ApiResult.Error and never propagates to the caller.
            try {
                val accessToken = get_authHeader()
                val response = _jobAlertRestService.getJobAlert(accessToken, _apiKey, jobAlertId)
                return@withContext ApiResult.Success(response.mapToModel())
            } catch (e: Exception) {
                return@withContext ApiResult.Error(e)
            }
        }

    override suspend fun getAllJobAlerts(): ApiResult<List<JobAlert?>> =
        withContext(Dispatchers.IO) {
            try {
                val accessToken = get_authHeader()
                val response = _jobAlertRestService.getAllJobAlerts(accessToken, _apiKey, null)
                // Each DTO is mapped on its own, so an empty response yields Success with an empty
                // list.
                return@withContext ApiResult.Success(response.map { it.mapToModel() })
            } catch (e: Exception) {
                return@withContext ApiResult.Error(e)
            }
        }

    override suspend fun createJobAlert(jobAlert: JobAlert): ApiResult<JobAlert> =
        withContext(Dispatchers.IO) {
            try {
                // Mapping runs inside the try, so a failure while converting the search request is
                // also returned as ApiResult.Error.
                val requestObject = mapToJobAlertRequest(jobAlert)
                val accessToken = get_authHeader()
                val response =
                    _jobAlertRestService.createJobAlert(accessToken, _apiKey, requestObject)
                return@withContext ApiResult.Success(response.mapToModel())
            } catch (e: Exception) {
                return@withContext ApiResult.Error(e)
            }
        }

    override suspend fun editJobAlert(jobAlert: JobAlert): ApiResult<JobAlert> =
        withContext(Dispatchers.IO) {
            try {
                val requestObject = mapToJobAlertRequest(jobAlert)
                val accessToken = get_authHeader()
                // The alert's own id selects the record to update, while the body holds only the
                // fields that mapToJobAlertRequest sets.
                val response =
                    _jobAlertRestService.updateJobAlert(
                        accessToken,
                        _apiKey,
                        jobAlert.id,
                        requestObject
                    )
                return@withContext ApiResult.Success(response.mapToModel())
            } catch (e: Exception) {
                return@withContext ApiResult.Error(e)
            }
        }

    override suspend fun deleteJobAlert(jobAlertId: String): ApiResult<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val accessToken = get_authHeader()
                // Any response is discarded, so success just means the call returned without
                // throwing.
                _jobAlertRestService.deleteJobAlert(accessToken, _apiKey, jobAlertId)
                return@withContext ApiResult.Success(Unit)
            } catch (e: Exception) {
                return@withContext ApiResult.Error(e)
            }
        }

    /**
     * Copies the name, frequency and search criteria from the alert and fills the rest with fixed
     * values. These are Email distribution, the android_js_serp source and the device's default
     * locale, for example en_US.
     */
    fun mapToJobAlertRequest(jobAlert: JobAlert): DtoJobAlertRequest {
        val requestObject = DtoJobAlertRequest()
        requestObject.name = jobAlert.name
        requestObject.frequency = jobAlert.frequency
        requestObject.distributionType = "Email"
        requestObject.source = "android_js_serp"
        requestObject.locale = Locale.getDefault().toString()
        requestObject.jobAlertCriteria = jobAlert.searchRequest.mapToAlertDto()

        return requestObject
    }
}
