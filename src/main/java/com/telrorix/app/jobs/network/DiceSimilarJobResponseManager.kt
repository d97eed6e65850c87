package com.telrorix.app.jobs.network

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobSearch.models.JobSearchResult
import com.telrorix.app.jobSearch.network.JobSearchRepository
import com.telrorix.app.jobs.listeners.JobResponseListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Fetches the jobs similar to one job (jobs/similar on the search API) and keeps the last list per
 * job, so a screen opened later for the same job can show it without another request.
 */
class DiceSimilarJobResponseManager private constructor() {

    private val similarJobs = HashMap<String, ArrayList<JobSearchResult>>()

    /**
     * The list fetched last for jobId, or null before any fetch for it.
     */
    fun getSimilarJobsList(jobId: String?): ArrayList<JobSearchResult>? = similarJobs[jobId]

    /**
     * The listener hears on the main thread: the results (possibly empty), or the error.
     */
    fun getSimilarJobs(jobId: String, searchRequest: JobSearchRequest?, listener: JobResponseListener) {
        MainScope().launch {
            when (val result = JobSearchRepository.create().getSimilarJobs(jobId, searchRequest)) {
                is Result.Success -> {
                    val jobs = ArrayList(result.data.results)
                    similarJobs[jobId] = jobs
                    listener.onJobResponse(jobs)
                }
                is Result.Error -> listener.onErrorResponse(result.error)
                else -> {}
            }
        }
    }

    companion object {
        private val instance = DiceSimilarJobResponseManager()

        @JvmStatic
        fun getInstance(): DiceSimilarJobResponseManager = instance
    }
}
