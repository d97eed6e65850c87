/*
 * Thin wrapper over the DAO that exposes the latest stored search as a Flow and forwards writes to
 * its transactional insert.
 */
package com.telrorix.app.jobSearch.database

import com.telrorix.app.jobSearch.models.JobSearchRequest

class JobSearchRequestRepository(private val jobSearchRequestDao: JobSearchRequestDao) {
    val jobSearchRequestWithFilters = jobSearchRequestDao.getJobSearchRequest()

    suspend fun insertJobSearchRequest(jobSearchRequest: JobSearchRequest) {
        jobSearchRequestDao.insertJobSearchRequest(jobSearchRequest)
    }
}
