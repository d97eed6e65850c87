/*
 * Gives a recruiter's posted jobs as paged data from the repository, with loaded pages cached in
 * viewModelScope.
 */
package com.telrorix.app.elbeBex.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telrorix.app.elbeBex.data.RecruiterRepository
import com.telrorix.app.elbeBex.data.models.JobPosted

import kotlinx.coroutines.flow.Flow

class RecruiterJobsPostedViewModel(
    private val recruiterRepository: RecruiterRepository
) : ViewModel() {

    private var _recruiterId = ""

    fun getJobsPosted(recruiterId: String): Flow<PagingData<JobPosted>> {
        _recruiterId = recruiterId
        // Each call builds a new paging flow and cache, so callers should keep and reuse the flow
        // they get back.
        return recruiterRepository.getRecruiterJobsPosted(recruiterId).cachedIn(viewModelScope)
    }
}
