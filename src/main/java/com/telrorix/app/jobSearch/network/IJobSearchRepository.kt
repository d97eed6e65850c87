package com.telrorix.app.jobSearch.network

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchFacet
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchResults
import com.telrorix.app.jobSearch.models.KeywordSuggestionGroup

/**
 * Interface responsible for accessing data required by job search.
 */

interface IJobSearchRepository {

    /**
     * Retrieves search results for the given [searchRequest].
     *
     * @param searchRequest - Information about what to search for.
     * @return [Result] containing [JobSearchResults] on success or an error wrapped in [Result.Error].
     */
    suspend fun getSearchResults(searchRequest: JobSearchRequest): Result<JobSearchResults>

    /**
     * Retrieves jobs similar to the job with [jobId].
     * Optionally includes search filters/location from [searchRequest] as additional criteria.
     *
     * @param jobId - The ID of the job to find similar jobs for.
     * @param searchRequest - Location context and filters to go along with the job search.
     * @return [Result] containing [JobSearchResults] on success or an error wrapped in [Result.Error].
     */
    suspend fun getSimilarJobs(
        jobId: String,
        searchRequest: JobSearchRequest?
    ): Result<JobSearchResults>

    /**
     * Retrieves Search Filters for the given [searchRequest].
     *
     * @param searchRequest - Search context/filters/location to fetch filters for.
     * @return [Result] containing [JobSearchFacet] on success or an error wrapped in [Result.Error].
     */
    suspend fun getFacets(searchRequest: JobSearchRequest): Result<List<JobSearchFacet>>

    /**
     * Retrieves keyword suggestions based on the provided search [query].
     *
     * @param query - Keyword content that suggestions are built for.
     * @return [Result] containing [KeywordSuggestionGroup] on success or an error wrapped in [Result.Error].
     */
    suspend fun getKeywordSuggestions(query: String): Result<List<KeywordSuggestionGroup>>

    /**
     * Retrieves company suggestions based on the provided search [query].
     *
     * @param query - Keyword content that suggestions are built for.
     * @return [Result] containing [String] list of company names on success or an error wrapped in [Result.Error].
     */
    suspend fun getCompanySuggestions(query: String): Result<List<String>>
}
