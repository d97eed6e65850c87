/*
 * Holds the job-alert list state as LiveData: alerts, an error string resource, a loading flag and
 * a logged-out flag. refresh checks login and loads only when logged in. The load runs the
 * repository call in viewModelScope. The result handler then clears loading and either publishes
 * the alerts or sets the generic error.
 */
package com.telrorix.app.jobAlerts.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.data.IJobAlertRepository
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.util.Utility

import kotlinx.coroutines.launch

class JobAlertsViewModel(
    private val _jobAlertRepository: IJobAlertRepository
) : ViewModel() {

    private val _jobAlerts = MutableLiveData<List<JobAlert>>()
    val jobAlerts: LiveData<List<JobAlert>> = _jobAlerts

    private val _error = MutableLiveData<Int?>()
    val error: LiveData<Int?> = _error

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _isLoggedIn = MutableLiveData(false)
    /**
     * Inverse of the login flag, so it reads true until refresh finds a logged-in user.
     */
    val showLoggedOut: LiveData<Boolean> = _isLoggedIn.map { !it }

    fun refresh(context: Context) {
        _isLoggedIn.value = Utility.getInstance().isUserLoggedIn(context)
        if (_isLoggedIn.value == true) {
            loadJobAlerts()
        }
    }

    private fun loadJobAlerts() {
        // A refresh during an in-flight load starts no second request.
        if (_loading.value == true) return
        // Cleared first so an old error doesn't stay shown beside the new result.
        _error.value = null
        _loading.value = true
        viewModelScope.launch {
            val result = _jobAlertRepository.getAllJobAlerts()
            handleJobAlertsResult(result)
        }
    }

    fun clearjobAlerts() {
        _jobAlerts.value = listOf()
    }

    private fun handleJobAlertsResult(result: Result<List<JobAlert>>) {
        _loading.value = false
        // Success sorts by type, highest first; every other result shows the same generic error.
        when (result) {
            is Result.Success -> _jobAlerts.value = result.data.sortedByDescending { it.type }
            is Result.Error -> _error.value = R.string.generic_error
            else -> _error.value = R.string.generic_error
        }
    }
}
