/*
 * Holds the state of a form that either edits an existing job alert or turns a saved job search
 * into a new alert, and exposes that state as LiveData for the screen to observe. Either
 * loadJobAlert or loadSavedSearchRequest is called first. Each one resets every field through
 * clearForm and then fills the name, keyword, location and filter fields from its source. The
 * screen writes the name and frequency fields directly. saveAlert then edits the loaded alert or
 * creates one through the repository and publishes the result in saveResponse. Loading flags make
 * a second save or delete call return while one is still running.
 */
package com.telrorix.app.jobAlerts.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.extensions.hasValue
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobAlerts.data.IJobAlertRepository
import com.telrorix.app.jobAlerts.models.JobAlert
import com.telrorix.app.jobSearch.models.JobSearchRequest
import com.telrorix.app.jobs.R
import kotlinx.coroutines.launch

class ModifyJobAlertViewModel(private val _jobAlertRepository: IJobAlertRepository) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = _loading

    private val _loadingSave = MutableLiveData<Boolean>(false)
    val loadingSave: LiveData<Boolean> = _loadingSave

    private val _loadingDelete = MutableLiveData<Boolean>(false)
    val loadingDelete: LiveData<Boolean> = _loadingDelete

    private val _jobAlert = MutableLiveData<JobAlert>()
    val jobAlert: LiveData<JobAlert> = _jobAlert

    private val _jobSearchRequest = MutableLiveData<JobSearchRequest>()
    val jobSearchRequest: LiveData<JobSearchRequest> = _jobSearchRequest

    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String> = _keyword

    private val _hasKeyword = MutableLiveData<Boolean>(false)
    val hasKeyword: LiveData<Boolean> = _hasKeyword

    private val _location = MutableLiveData<String>()
    val location: LiveData<String> = _location

    private val _hasLocation = MutableLiveData<Boolean>(false)
    val hasLocation: LiveData<Boolean> = _hasLocation

    private val _filters = MutableLiveData<String>()
    val filters: LiveData<String> = _filters

    private val _hasFilters = MutableLiveData<Boolean>(false)
    val hasFilters: LiveData<Boolean> = _hasFilters

    /**
     * Left public and mutable so the screen can write them. jobFrequency holds a radio button id,
     * and jobFrequencyValue holds the label that is saved on the alert.
     */
    val jobAlertName = MutableLiveData<String>()
    val jobFrequency = MutableLiveData<Int>()
    val jobFrequencyValue = MutableLiveData<String>()

    /**
     * Both are reset to null by clearForm, so a result from an earlier alert does not reappear
     * when another one is loaded.
     */
    val saveResponse = MutableLiveData<Result<JobAlert>>()
    val deleteResponse = MutableLiveData<Result<Unit?>>()

    private val isIntellisearch = MutableLiveData<Boolean>()

    /**
     * Set by saveAlert to mark which branch produced saveResponse: true after a create, false
     * after an edit.
     */
    var newJobAlert: Boolean = false

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun isIntellisearch() = isIntellisearch

    /**
     * Stays false for PROFILE alerts, because loadJobAlert returns before it fills any of these
     * three sections.
     */
    fun getHasAboutDetails(): Boolean {
        return hasKeyword.value == true || _hasLocation.value == true || _hasFilters.value == true
    }

    /**
     * Called at the start of both load methods, so no value from the previously shown alert or
     * search carries over. Frequency defaults to the weekly radio button and the "Weekly" label.
     */
    private fun clearForm() {
        _keyword.value = ""
        _hasKeyword.value = false
        _location.value = ""
        _hasLocation.value = false
        _filters.value = ""
        _hasFilters.value = false
        jobAlertName.value = ""
        jobFrequency.value = R.id.frequency_weekly_radio
        jobFrequencyValue.value = "Weekly"

        _jobAlert.value = null
        _jobSearchRequest.value = null

        _loading.value = false
        _loadingSave.value = false
        saveResponse.value = null
        _loadingDelete.value = false
        deleteResponse.value = null
        isIntellisearch.value = false
    }

    fun loadJobAlert(jobAlert: JobAlert) {
        clearForm()

        _jobAlert.value = jobAlert
        isIntellisearch().value = jobAlert.type == JobAlert.Type.PROFILE
        // A frequency other than the three known labels leaves the radio id and the label at
        // the weekly values set by clearForm.
        if (!jobAlert.frequency.isEmpty()) {
            when (jobAlert.frequency) {
                "Daily" -> {
                    jobFrequency.value = R.id.frequency_daily_radio
                    jobFrequencyValue.value = "Daily"
                }

                "Weekly" -> {
                    jobFrequency.value = R.id.frequency_weekly_radio
                    jobFrequencyValue.value = "Weekly"
                }

                "Never" -> {
                    jobFrequency.value = R.id.frequency_never_radio
                    jobFrequencyValue.value = "Never"
                }
            }
        } else {
            // An empty frequency falls back to the "Weekly" label. The radio id is already weekly
            // from clearForm.
            jobFrequencyValue.value = "Weekly"
        }
        // An empty name keeps the "" set by clearForm.
        if (!jobAlert.name.isEmpty()) {
            jobAlertName.value = jobAlert.name
        }
        // Profile alerts skip the search-request fields, so keyword, location and filters stay
        // cleared.
        if (jobAlert.type == JobAlert.Type.PROFILE) {
            isIntellisearch().value = true
            return
        }
        if (jobAlert.searchRequest.hasKeyword) {
            _keyword.value = jobAlert.searchRequest.keyword
            _hasKeyword.value = true
        }
        if (jobAlert.searchRequest.hasLocationKeyword) {
            _location.value = jobAlert.searchRequest.locationKeyword
            _hasLocation.value = true
        }
        if (jobAlert.searchRequest.hasFilters) {
            val filtersList = mutableListOf<String>()
            // One filter per line. For example, formattedName values "Full time" and "Remote"
            // become "Full time\nRemote".
            for (filter in jobAlert.searchRequest.filters) {
                filtersList.add(filter.formattedName)
            }

            _filters.value = filtersList.joinToString("\n")
            _hasFilters.value = true
        }
    }

    /**
     * jobAlert stays null here. That makes saveAlert create a new alert instead of editing one,
     * and it makes deleteAlert return without doing anything.
     */
    fun loadSavedSearchRequest(jobSearchRequest: JobSearchRequest) {
        clearForm()

        _jobSearchRequest.value = jobSearchRequest
        isIntellisearch().value = false

        if (!jobSearchRequest.description.isEmpty()) {
            jobAlertName.value = jobSearchRequest.description
        }
        if (!jobSearchRequest.keyword.isEmpty()) {
            _keyword.value = jobSearchRequest.keyword
            _hasKeyword.value = true
        }
        if (!jobSearchRequest.locationKeyword.isEmpty()) {
            _location.value = jobSearchRequest.locationKeyword
            _hasLocation.value = true
        }
        if (!jobSearchRequest.filters.isEmpty()) {
            val filtersList = mutableListOf<String>()
            for (filter in jobSearchRequest.filters) {
                filtersList.add(filter.formattedName)
            }

            _filters.value = filtersList.joinToString("\n ")
            _hasFilters.value = true
        }
        // Only the radio id is set here; the "Weekly" label already comes from clearForm.
        jobFrequency.value = R.id.frequency_weekly_radio
    }

    fun saveAlert() {
        // The flag is checked before launching, so a repeated tap while a save is running is
        // ignored.
        if (_loadingSave.value == true) {
            return
        }

        viewModelScope.launch {
            _loadingSave.value = true

            // An existing alert is edited in place; otherwise a new one is created from the saved search
            if (jobAlert.hasValue) {
                // Changes the loaded JobAlert object in place instead of posting a new value. The
                // name is trimmed, so "  Sales " becomes "Sales".
                jobAlert.value!!.name = jobAlertName.value!!.trim()
                jobAlert.value!!.frequency = jobFrequencyValue.value!!

                newJobAlert = false
                saveResponse.value = _jobAlertRepository.editJobAlert(jobAlert.value!!)
            } else {
                // Missing values fall back as follows: name to "", frequency label to "Weekly",
                // and search request to an empty JobSearchRequest().
                val jobAlert = JobAlert(
                    name = jobAlertName.value?.trim() ?: "",
                    frequency = jobFrequencyValue.value ?: "Weekly",
                    searchRequest = _jobSearchRequest.value ?: JobSearchRequest()
                )

                newJobAlert = true
                saveResponse.value = _jobAlertRepository.createJobAlert(jobAlert)
            }

            // Cleared only after the repository call returns and its result has been posted.
            _loadingSave.value = false
        }
    }

    /**
     * Works only when an existing alert was loaded, and deletes it by its id. The result is
     * published in deleteResponse.
     */
    fun deleteAlert() {
        if (!jobAlert.hasValue) {
            return
        }
        if (_loadingDelete.value == true) {
            return
        }

        viewModelScope.launch {
            _loadingDelete.value = true
            deleteResponse.value = _jobAlertRepository.deleteJobAlert(jobAlert.value!!.id)
            _loadingDelete.value = false
        }
    }


    /**
     * Updates only the label. The radio id in jobFrequency is left unchanged.
     */
    fun frequencyListener(frequency: String) {
        jobFrequencyValue.value = frequency
    }

}
