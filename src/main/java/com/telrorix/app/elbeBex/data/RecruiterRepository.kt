/*
 * Declares the recruiter data operations: one suspend call that wraps the ElbeBexResponse in a
 * Result, and two paged flows, one for posted jobs and one for status updates.
 */
package com.telrorix.app.elbeBex.data

import androidx.paging.PagingData
import com.telrorix.app.helpers.Result
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse
import com.telrorix.app.elbeBex.data.models.StatusFeed
import kotlinx.coroutines.flow.Flow

interface RecruiterRepository {
    suspend fun getElbeBex(recruiterId: String): Result<ElbeBexResponse>

    fun getRecruiterJobsPosted(recruiterId: String): Flow<PagingData<JobPosted>>

    fun getRecruiterUpdates(recruiterId: String): Flow<PagingData<StatusFeed>>
}
