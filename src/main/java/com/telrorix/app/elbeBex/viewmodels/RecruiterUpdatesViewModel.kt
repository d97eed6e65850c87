/*
 * Gives a recruiter's status updates as paged data from the repository, cached in viewModelScope.
 */
package com.telrorix.app.elbeBex.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.telrorix.app.elbeBex.data.RecruiterRepository
import com.telrorix.app.elbeBex.data.models.StatusFeed

import kotlinx.coroutines.flow.Flow

class RecruiterUpdatesViewModel(
    private val recruiterRepository: RecruiterRepository
) : ViewModel() {

    /**
     * A new cached flow is created on every call, so the pages already loaded are only shared
     * through the same returned flow.
     */
    fun getUpdates(recruiterId: String): Flow<PagingData<StatusFeed>> {
        return recruiterRepository.getRecruiterUpdates(recruiterId).cachedIn(viewModelScope)
    }
}
