/*
 * Suspending job-search data calls: paged results and facets for a request, plus keyword and
 * company suggestions for a query. Each is wrapped in Result so a failure can come back as a
 * value.
 */
package com.melraro.search.data

import com.melraro.search.JobSearchFacet
import com.melraro.search.JobSearchRequest
import com.melraro.search.JobSearchResults
import com.melraro.search.KeywordSuggestionGroup
import com.melraro.search.Result

interface IJobSearchRepository {
    suspend fun getSearchResults(searchRequest: JobSearchRequest): Result<JobSearchResults>

    suspend fun getFacets(searchRequest: JobSearchRequest): Result<List<JobSearchFacet>>

    suspend fun getKeywordSuggestions(query: String): Result<List<KeywordSuggestionGroup>>

    suspend fun getCompanySuggestions(query: String): Result<List<String>>
}
