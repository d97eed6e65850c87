/*
 * Loads one recruiter's profile and exposes it as LiveData. getElbeBex decides whether to refetch,
 * emits Loading(true), cancels any earlier job and launches a new repository call in
 * viewModelScope. When the call finishes, it emits Loading(false) and then the result.
 * getRecruiterShareableLink reads from whatever value was emitted last.
 */
package com.telrorix.app.elbeBex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telrorix.app.helpers.Result
import com.telrorix.app.elbeBex.data.RecruiterRepository
import com.telrorix.app.elbeBex.data.models.ElbeBexResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ElbeBexViewModel(
    private val elbeBexRepository: RecruiterRepository
) : ViewModel() {

    /**
     * Job of the latest fetch, kept so a later fetch can cancel it.
     */
    var fetchRecruiter: Job? = null
    /**
     * Id of the last requested recruiter, compared against new requests to skip repeat fetches.
     */
    var recruiterId: String? = null

    private val _elbeBexResponse: MutableLiveData<Result<ElbeBexResponse>> = MutableLiveData()
    val elbeBexResponse: LiveData<Result<ElbeBexResponse>> = _elbeBexResponse

    fun getElbeBex(
        recruiterId: String,
        forceRetry: Boolean
    ) {
        //fetches the recruiter profile only if it's not already fetched or if user is visiting a different recruiter or forced via a retry
        if (this.recruiterId == null || this.recruiterId != recruiterId || elbeBexResponse.value == null || forceRetry) {
            // While a fetch for the same id is running, the value is already Loading(true), so a
            // repeated call without forceRetry does nothing.
            this.recruiterId = recruiterId
            _elbeBexResponse.value = Result.Loading(true)
            // Stops the previous recruiter's job so its result is not written after this one.
            fetchRecruiter?.cancel()
            fetchRecruiter = viewModelScope.launch {
                val result = elbeBexRepository.getElbeBex(recruiterId)
                // Observers see loading end before the result arrives.
                _elbeBexResponse.value = Result.Loading(false)
                _elbeBexResponse.value = result
            }
        }
    }

    /**
     * Gives null while loading, after an error, or before any fetch.
     */
    fun getRecruiterShareableLink() = (elbeBexResponse.value as? Result.Success)?.data?.recruiter?.shareableLink
}
