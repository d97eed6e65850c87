/*
 * Provides job search data over the REST service. Each public method builds the API-key headers
 * and a query map, runs the blocking Retrofit call on the IO dispatcher, and maps the response DTO
 * into app models. Search, similar-jobs and facet requests share getSearchParams for criteria,
 * then add their own paging and field keys. Suggestion requests build their own small maps
 * instead. Every failure is logged and returned as Result.Error rather than thrown, whether it is
 * an error response or an exception.
 */
package com.telrorix.app.jobSearch.network

import android.util.Log
import com.telrorix.app.DiceJobsConfig
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchResults
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Concrete implementation of [IJobSearchRepository] provides data needed for job search in the app.
 */

class JobSearchRepository(private val _jobSearchRestService: IJobSearchRestService):
    IJobSearchRepository {

    private val TAG: String = "JobSearchRepository"
    /**
     * Sent as locationPrecision only when the request carries coordinates, never with a typed
     * location.
     */
    private val LOCATION_PRECISION: String = "city"
    /**
     * Caps the number of suggestions for both keyword and company lookups.
     */
    private val KEYWORD_SUGGEST_LIMIT: Int = 5
    /**
     * Pipe-separated suggestion types, the same separator that getSearchParams uses when it joins
     * filter values.
     */
    private val KEYWORD_SUGGEST_TYPE_GENERAL: String = "general|title"
    /**
     * Company suggestion type; getCompanySuggestions reads only the terms of the first returned
     * group.
     */
    private val KEYWORD_SUGGEST_TYPE_COMPANY: String = "company"

    companion object {
        /**
         * Builds a new OkHttpClient and Retrofit instance on every call. The base URL comes from
         * config, and Retrofit rejects a base URL whose path does not end in a slash. Gson
         * converts the JSON bodies into the Dto response classes.
         */
        fun create(): IJobSearchRepository {
            val baseUrl = DiceJobsConfig.jobSearchApiUrl
            val defaultClient = OkHttpClient.Builder().build()
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(defaultClient)
                .build()
            val service = retrofit.create(IJobSearchRestService::class.java)
            return JobSearchRepository(service)
        }
    }

    // region interface IJobSearchRepository methods

    override suspend fun getSearchResults(searchRequest: JobSearchRequest): Result<JobSearchResults> {
        // execute() blocks the calling thread, so the call runs on Dispatchers.IO and this suspend
        // function can be called from the main thread.
        return withContext(Dispatchers.IO) {
            val headers: Map<String, String> = getSearchHeaders()
            val params: MutableMap<String, String> = getSearchParams(searchRequest)
            params["fields"] = DiceJobsConfig.defaultFields
            params["page"] = searchRequest.page.toString()
            params["pageSize"] = DiceJobsConfig.defaultPageSize.toString()

            try {
                val response = _jobSearchRestService.search(headers, params).execute()
                val body = response.body()
                val error = response.errorBody()
                // Retrofit sets body only for 2xx responses and errorBody only for other
                // responses. A 2xx with an empty body reaches the else branch with a null
                // errorBody, which gives an Exception whose message is null.
                if (body != null && error == null) {
                    val results = body.mapSearchResults()
                    return@withContext Result.Success(results)
                } else {
                    val errorString = error?.string()
                    val exception = Exception(errorString)
                    Log.e(TAG, "Search request failed: $errorString")
                    return@withContext Result.Error(exception)
                }
            } catch (ex: Exception) {
                // Catches IO failures from execute(), failures while reading the error body, and
                // exceptions thrown during DTO mapping, and returns each one as Result.Error.
                Log.e(TAG, "Search request failed", ex)
                return@withContext Result.Error(ex)
            }
        }
    }

    override suspend fun getSimilarJobs(
        jobId: String,
        searchRequest: JobSearchRequest?
    ): Result<JobSearchResults> {
        return withContext(Dispatchers.IO) {
            val headers: Map<String, String> = getSearchHeaders()
            // With no request, only jobIds, fields and pageSize are sent. Keyword, location,
            // filters, includeRemote and page are simply absent.
            var params: MutableMap<String, String>
            if (searchRequest != null) {
                params = getSearchParams(searchRequest)
                params["page"] = searchRequest.page.toString()
            } else {
                params = mutableMapOf()
            }

            params["jobIds"] = jobId
            params["fields"] = DiceJobsConfig.defaultFields
            params["pageSize"] = DiceJobsConfig.defaultPageSize.toString()

            try {
                val response = _jobSearchRestService.fetchSimilarJobs(headers, params).execute()
                val body = response.body()
                val error = response.errorBody()
                if (body != null && error == null) {
                    val results = body.mapSearchResults()
                    return@withContext Result.Success(results)
                } else {
                    val errorString = error?.string()
                    val exception = Exception(errorString)
                    Log.e(TAG, "Search request failed: $errorString")
                    return@withContext Result.Error(exception)
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Search request failed", ex)
                return@withContext Result.Error(ex)
            }
        }
    }

    override suspend fun getFacets(searchRequest: JobSearchRequest): Result<List<JobSearchFacet>> {
        return withContext(Dispatchers.IO) {
            val headers: Map<String, String> = getSearchHeaders()
            val params: MutableMap<String, String> = getSearchParams(searchRequest)
            params["facets"] = DiceJobsConfig.defaultFacets
            // Page 1 with pageSize 0 asks for no job rows. Only facet data is mapped from the
            // body, and no fields key is sent.
            params["page"] = "1"
            params["pageSize"] = "0"

            try {
                val response = _jobSearchRestService.search(headers, params).execute()
                val body = response.body()
                val error = response.errorBody()
                if (body != null && error == null) {
                    val facets = body.mapFacets()
                    return@withContext Result.Success(facets)
                } else {
                    val errorString = error?.string()
                    val exception = Exception(errorString)
                    Log.e(TAG, "Search request failed: $errorString")
                    return@withContext Result.Error(exception)
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Search request failed", ex)
                return@withContext Result.Error(ex)
            }
        }
    }

    override suspend fun getKeywordSuggestions(query: String): Result<List<KeywordSuggestionGroup>> {
        return withContext(Dispatchers.IO) {
            val headers: Map<String, String> = getSearchHeaders()
            // Suggestion requests skip getSearchParams and send only the query text, the limit of
            // 5 and the general|title types.
            val params: MutableMap<String, String> = mapOf(
                "q" to query,
                "limit" to KEYWORD_SUGGEST_LIMIT.toString(),
                "types" to KEYWORD_SUGGEST_TYPE_GENERAL
            ).toMutableMap()

            try {
                val response = _jobSearchRestService.suggest(headers, params).execute()
                val body = response.body()
                val error = response.errorBody()
                if (body != null && error == null) {
                    val groups = body.mapToModel()
                    return@withContext Result.Success(groups)
                } else {
                    val errorString = error?.string()
                    val exception = Exception(errorString)
                    Log.e(TAG, "Keyword suggestions request failed: $errorString")
                    return@withContext Result.Error(exception)
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Keyword suggestions request failed", ex)
                return@withContext Result.Error(ex)
            }
        }
    }

    override suspend fun getCompanySuggestions(query: String): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            val headers: Map<String, String> = getSearchHeaders()
            val params: MutableMap<String, String> = mapOf(
                "q" to query,
                "limit" to KEYWORD_SUGGEST_LIMIT.toString(),
                "types" to KEYWORD_SUGGEST_TYPE_COMPANY
            ).toMutableMap()

            try {
                val response = _jobSearchRestService.suggest(headers, params).execute()
                val body = response.body()
                val error = response.errorBody()
                if (body != null && error == null) {
                    val groups = body.mapToModel()
                    // Only the first group's terms are used. When there are no groups the result
                    // is an empty list, which still returns as Success, not Error.
                    val companies = groups.firstOrNull()?.terms ?: emptyList()
                    return@withContext Result.Success(companies)
                } else {
                    val errorString = error?.string()
                    val exception = Exception(errorString)
                    Log.e(TAG, "Keyword suggestions request failed: $errorString")
                    return@withContext Result.Error(exception)
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Keyword suggestions request failed", ex)
                return@withContext Result.Error(ex)
            }
        }
    }

    // region private methods

    private fun getSearchHeaders() : Map<String, String> {
        // Every request sends a JSON Accept header and the configured API key. The map is rebuilt
        // on each call but holds the same values each time.
        val apiKey = DiceJobsConfig.jobSearchApiKey

        return mapOf(
            "Accept" to "application/json",
            "x-api-key" to apiKey
        )
    }

    /**
     * Collects the criteria shared by search, similar-jobs and facet requests. Returns a new
     * mutable map so callers can add their own keys afterwards.
     */
    private fun getSearchParams(searchRequest: JobSearchRequest): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        if (searchRequest.hasKeyword) {
            params["q"] = searchRequest.keyword
        }

        // Location and radius keys are sent only when hasLocation is true. Coordinates take
        // priority over the location keyword, so a request with both sends latitude, longitude and
        // city precision but no location text.
        if (searchRequest.hasLocation) {
            if (searchRequest.hasLatLong) {
                params["latitude"] = searchRequest.latitude.toString()
                params["longitude"] = searchRequest.longitude.toString()
                params["locationPrecision"] = LOCATION_PRECISION
            } else if (searchRequest.hasLocationKeyword) {
                params["location"] = searchRequest.locationKeyword
            }

            // Radius and its unit are sent as a pair. Without a radius in the request, both fall
            // back to config defaults, so any located search always carries a radius.
            if (searchRequest.hasRadius) {
                params["radius"] = searchRequest.radius.toString()
                params["radiusUnit"] = searchRequest.radiusUnit
            } else { // use defaults
                params["radius"] = DiceJobsConfig.defaultRadius.toString()
                params["radiusUnit"] = DiceJobsConfig.defaultRadiusUnit
            }
        }

        // Only DATE and RELEVANCE map to a sortBy value; any other option leaves sortBy out.
        if (searchRequest.sortBy == JobSearchRequest.SortByOption.DATE) {
            params["sortBy"] = "datePosted"
        } else if (searchRequest.sortBy == JobSearchRequest.SortByOption.RELEVANCE) {
            params["sortBy"] = "relevance"
        }

        if (searchRequest.hasFilters) {
            // Drops any includeRemote entry among the filters, matched case-insensitively, because
            // includeRemote is sent below as its own top-level key.
            val filtersForRequest = searchRequest.filters.filterNot { filter ->
                filter.name.equals("includeRemote", ignoreCase = true)
            }
            for (filter in filtersForRequest) {
                // Each filter becomes filters.<name> with its values joined by a pipe. For
                // example, name "type" with values ["a", "b"] gives filters.type=a|b, and an empty
                // value list gives an empty string. A repeated name overwrites the earlier entry.
                val filterName = "filters." + filter.name
                val filterValues = filter.values.joinToString("|")
                params[filterName] = filterValues
            }
        }

        // includeRemote is always sent. When config enables it, the value is true unless the
        // request has an exclude-remote filter; otherwise it is forced to false whatever the
        // request says.
        if (DiceJobsConfig.includeRemote) {
            val includeRemote = !searchRequest.hasExcludeRemoteFilter
            params["includeRemote"] = includeRemote.toString()
        } else {
            params["includeRemote"] = "false"
        }

        return params
    }

    // endregion
}
