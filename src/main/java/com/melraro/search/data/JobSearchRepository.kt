/*
 * Implements the job-search repository over the REST service. Each public call switches to the IO
 * dispatcher, builds headers and query parameters, runs the Retrofit call with execute(), and
 * wraps the mapped body in a Result. Results and facets share getSearchParams and the search
 * endpoint, differing only in the paging and fields or facets parameters added afterwards.
 * Failures inside the try are logged under TAG and returned as Result.Error.
 */
package com.melraro.search.data

import android.util.Log
import com.melraro.search.JobSearchConfig
import com.melraro.search.JobSearchFacet
import com.melraro.search.JobSearchRequest
import com.melraro.search.JobSearchResults
import com.melraro.search.KeywordSuggestionGroup
import com.melraro.search.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("PrivatePropertyName")
internal class JobSearchRepository(
    private val _jobSearchRestService: IJobSearchRestService
) : IJobSearchRepository {
    companion object {
        const val TAG = "JobSearchRepository"
        private const val LOCATION_PRECISION = "city"
        private const val KEYWORD_SUGGEST_TYPE_COMPANY = "company"
        /**
         * Pipe-separated, the same separator getSearchParams uses to join filter values.
         */
        private const val KEYWORD_SUGGEST_TYPE_GENERAL = "general|title"
        private const val KEYWORD_SUGGEST_LIMIT = 5
    }

    override suspend fun getSearchResults(searchRequest: JobSearchRequest): Result<JobSearchResults> {
        // execute() blocks its thread, so the whole request runs on Dispatchers.IO rather than the
        // caller's dispatcher.
        return withContext(Dispatchers.IO) {
            val headers = getSearchHeaders()

            val params = getSearchParams(searchRequest)
            // These keys are added after the shared parameters, and getSearchParams never sets any
            // of them, so nothing is overwritten.
            params.put("fields", JobSearchConfig.defaultFields)
            params.put("page", searchRequest.page.toString())
            params.put("pageSize", JobSearchConfig.defaultPageSize.toString())

            try {
                val response = _jobSearchRestService.search(headers, params).execute()

                // A non-2xx response has a null body and an error body, and either condition
                // counts as failure. A 2xx with no body, such as 204, gives an exception whose
                // message is null.
                if (response.body() == null || response.errorBody() != null) {
                    val errBody = response.errorBody()?.string()

                    val exception = Exception(errBody)
                    Log.e(TAG, "Search request failed: $errBody")

                    Result.Error(exception)
                } else {
                    // Mapping runs inside the try, so a mapping exception is caught below like a
                    // network failure.
                    Result.Success(
                        response.body()!!.mapSearchResults() // null handled above
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Search request failed", e)

                Result.Error(e)
            }
        }
    }

    override suspend fun getFacets(searchRequest: JobSearchRequest): Result<List<JobSearchFacet>> {
        return withContext(Dispatchers.IO) {
            val headers = getSearchHeaders()

            val params = getSearchParams(searchRequest)
            // Page 1 with pageSize 0 and the facets list, so only mapFacets reads this response.
            params.put("facets", JobSearchConfig.defaultFacets)
            params.put("page", "1")
            params.put("pageSize", "0")

            try {
                val response = _jobSearchRestService.search(headers, params).execute()

                if (response.body() == null || response.errorBody() != null) {
                    val errBody = response.errorBody()?.string()

                    val exception = Exception(errBody)
                    Log.e(TAG, "Search request failed: $errBody")

                    Result.Error(exception)
                } else {
                    Result.Success(
                        response.body()!!.mapFacets() // null handled above
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Search request failed", e)

                Result.Error(e)
            }
        }
    }

    override suspend fun getKeywordSuggestions(query: String): Result<List<KeywordSuggestionGroup>> {
        return withContext(Dispatchers.IO) {
            val headers = getSearchHeaders()

            // No location or filters are sent. For example, query "nur" sends q=nur, limit=5,
            // types=general|title.
            val params = mapOf(
                "q" to query,
                "limit" to KEYWORD_SUGGEST_LIMIT.toString(),
                "types" to KEYWORD_SUGGEST_TYPE_GENERAL
            )

            try {
                val response = _jobSearchRestService.suggest(headers, params).execute()

                if (response.body() == null || response.errorBody() != null) {
                    val errBody = response.errorBody()?.string()

                    val exception = Exception(errBody)
                    Log.e(TAG, "Keyword suggestions request failed: $errBody")

                    Result.Error(exception)
                } else {
                    Result.Success(
                        response.body()!!.mapToModel()  // null handled above
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Keyword suggestions request failed", e)

                Result.Error(e)
            }
        }
    }

    override suspend fun getCompanySuggestions(query: String): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            val headers = getSearchHeaders()

            val params = mapOf(
                "q" to query,
                "limit" to KEYWORD_SUGGEST_LIMIT.toString(),
                "types" to KEYWORD_SUGGEST_TYPE_COMPANY
            )

            try {
                val response = _jobSearchRestService.suggest(headers, params).execute()

                if (response.body() == null || response.errorBody() != null) {
                    val errBody = response.errorBody()?.string()

                    val exception = Exception(errBody)
                    Log.e(TAG, "Keyword suggestions request failed: $errBody")

                    Result.Error(exception)
                } else {
                    // Only the first mapped group's terms are kept. If no group came back or every
                    // group was empty, the result is an empty list, not an error.
                    Result.Success(
                        response.body()!! // null handled above
                            .mapToModel().firstOrNull()?.terms ?: emptyList()
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Keyword suggestions request failed", e)

                Result.Error(e)
            }
        }
    }

    private fun getSearchHeaders(): Map<String, String> {
        // The API key is read from JobSearchConfig on every call.
        return mapOf(
            "Accept" to "application/json",
            "x-api-key" to JobSearchConfig.jobSearchApiKey
        )
    }

    private fun getSearchParams(searchRequest: JobSearchRequest): MutableMap<String, String> {
        // LinkedHashMap keeps insertion order, so query parameters go out in the order added here.
        val params: MutableMap<String, String> = LinkedHashMap()

        if (searchRequest.hasKeyword) {
            params.put("q", searchRequest.keyword)
        }

        if (searchRequest.hasLocation) {
            // Coordinates win over a location keyword and are sent with city precision. If
            // hasLocation is true but neither applies, no location key is set, yet radius still
            // is.
            if (searchRequest.hasLatLong) {
                params.put("latitude", searchRequest.latitude.toString())
                params.put("longitude", searchRequest.longitude.toString())
                params.put("locationPrecision", LOCATION_PRECISION)
            } else if (searchRequest.hasLocationKeyword) {
                params.put("location", searchRequest.locationKeyword)
            }

            // Without its own radius, the request uses the configured default radius and unit, so
            // every located search sends both.
            if (searchRequest.hasRadius) {
                params.put("radius", searchRequest.radius.toString())
                params.put("radiusUnit", searchRequest.radiusUnit)
            } else {
                params.put("radius", JobSearchConfig.defaultRadius.toString())
                params.put("radiusUnit", JobSearchConfig.defaultRadiusUnit)
            }
        } else {
            // With no location, the configured default keyword is sent and no radius.
            params.put("location", JobSearchConfig.defaultLocationKeyword)
        }

        if (searchRequest.hasFilters) {
            for (filter in searchRequest.filters) {
                // Each filter becomes one key with pipe-joined values: key type with values full
                // and part sends filters.type=full|part.
                params.put("filters." + filter.key, filter.values.joinToString("|"))
            }
        }

        return params
    }
}
