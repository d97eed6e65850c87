/*
 * Holds the state of a job alert form as LiveData. The form is filled from an existing alert by
 * loadJobAlert or from a saved search by loadSavedSearchRequest, and each of these calls clearForm
 * first so nothing carries over from an earlier load. The view writes to jobAlertName and the
 * frequency fields. saveAlert reads those fields and either edits the loaded alert or creates a
 * new one through the repository. Each repository call runs in viewModelScope and reports through
 * saveResponse or deleteResponse, and it returns early while its loading flag is true.
 */
package com.melraro.jobs.alert.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melraro.common.data.ApiResult
import com.melraro.common.lifecycle.hasValue
import com.melraro.jobs.R
import com.melraro.jobs.alert.data.IJobAlertRepository
import com.melraro.jobs.alert.models.JobAlert
import com.melraro.jobs.search.models.JobSearchRequest

import kotlinx.coroutines.launch

class JobAlertViewModel(
    private val _jobAlertRepository: IJobAlertRepository
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _loadingSave = MutableLiveData(false)
    val loadingSave: LiveData<Boolean> = _loadingSave
    private val _loadingDelete = MutableLiveData(false)
    val loadingDelete: LiveData<Boolean> = _loadingDelete
    private val _jobAlert = MutableLiveData<JobAlert>()
    val jobAlert: LiveData<JobAlert> = _jobAlert
    private val _jobSearchRequest = MutableLiveData<JobSearchRequest>()
    @Suppress("unused")
    val jobSearchRequest: LiveData<JobSearchRequest> = _jobSearchRequest

    // The rest is dynamic and derived from the above
    private val _keyword = MutableLiveData<String>()
    val keyword: LiveData<String> = _keyword
    private val _hasKeyword = MutableLiveData(false)
    val hasKeyword: LiveData<Boolean> = _hasKeyword
    private val _location = MutableLiveData<String>()
    val location: LiveData<String> = _location
    private val _hasLocation = MutableLiveData(false)
    val hasLocation: LiveData<Boolean> = _hasLocation
    private val _filters = MutableLiveData<String>()
    val filters: LiveData<String> = _filters
    private val _hasFilters = MutableLiveData(false)
    val hasFilters: LiveData<Boolean> = _hasFilters

    val jobAlertName = MutableLiveData<String>()
    val jobFrequency = MutableLiveData<Int>()

    /**
     * Compares against true so that a null flag counts as false. hasKeyword is the same object as
     * _hasKeyword.
     */
    val hasAboutDetails: Boolean
        get() = true == hasKeyword.value
                || true == _hasLocation.value
                || true == _hasFilters.value

    val jobFrequencyValue = MutableLiveData<String>()

    val saveResponse = MutableLiveData<ApiResult<JobAlert>>()
    val deleteResponse = MutableLiveData<ApiResult<Unit>>()

    /**
     * Sets the form to a weekly default, with both the radio id and the "Weekly" text. This must
     * only run after construction, because isIntellisearch is declared further down.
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

    val isIntellisearch = MutableLiveData<Boolean>()

    /**
     * For a profile alert, only the name and the frequency are copied. Keyword, location and
     * filters keep the empty values that clearForm set.
     */
    fun loadJobAlert(jobAlert: JobAlert) {
        clearForm()
        this._jobAlert.value = jobAlert
        isIntellisearch.value = jobAlert.type == JobAlert.Type.PROFILE
        if (jobAlert.frequency.isNotEmpty()) {
            jobFrequencyValue.value = jobAlert.frequency
            // Any other non-empty value selects weekly. An empty frequency keeps the weekly radio
            // id set by clearForm.
            jobFrequency.value = when (jobAlert.frequency) {
                "Never" -> R.id.frequency_never_radio
                "Daily" -> R.id.frequency_daily_radio
                else -> R.id.frequency_weekly_radio
            }
        }
        if (jobAlert.name.isNotEmpty()) {
            jobAlertName.value = jobAlert.name
        }
        // Don't parse the rest if this is an intellisearch/profile alert
        if (jobAlert.type != JobAlert.Type.PROFILE) {
            if (jobAlert.searchRequest.hasKeyword) {
                _keyword.value = jobAlert.searchRequest.keyword
                _hasKeyword.value = true
            }
            if (jobAlert.searchRequest.hasLocationKeyword) {
                _location.value = jobAlert.searchRequest.locationKeyword
                _hasLocation.value = true
            }
            if (jobAlert.searchRequest.hasFilters) {
                // Shows how many filters there are rather than their names. For example, three
                // filters give "3".
                _filters.value = jobAlert.searchRequest.filters.size.toString()
                _hasFilters.value = true
            }
        } else {
            isIntellisearch.value = true
        }
    }

    /**
     * Always marks the form as not an intellisearch form. The search description becomes the
     * suggested alert name.
     */
    fun loadSavedSearchRequest(jobSearchRequest: JobSearchRequest) {
        clearForm()
        this._jobSearchRequest.value = jobSearchRequest
        isIntellisearch.value = false
        if (jobSearchRequest.description.isNotEmpty()) {
            jobAlertName.value = jobSearchRequest.description
        }
        if (jobSearchRequest.keyword.isNotEmpty()) {
            _keyword.value = jobSearchRequest.keyword
            _hasKeyword.value = true
        }
        if (jobSearchRequest.locationKeyword.isNotEmpty()) {
            _location.value = jobSearchRequest.locationKeyword
            _hasLocation.value = true
        }
        if (!jobSearchRequest.filters.isEmpty()) {
            val formattedFilters = mutableListOf<String>()
            for (filter in jobSearchRequest.filters) {
                formattedFilters.add(filter.formattedName)
            }
            // Joins the filter names into one line. For example, "Full time" and "Remote" become
            // "Full time, Remote".
            _filters.value = formattedFilters.joinToString(", ")
            _hasFilters.value = true
        }
        // jobFrequencyValue keeps the "Weekly" text from clearForm, so the radio and the text
        // agree.
        jobFrequency.value = R.id.frequency_weekly_radio
    }

    /**
     * The !! on jobFrequencyValue needs one of the load methods to have run first. Otherwise it is
     * null and this throws.
     */
    fun saveAlert() {
        if (true == _loadingSave.value) return
        viewModelScope.launch {
            _loadingSave.value = true
            // Writes the name and frequency into the loaded alert object itself, so jobAlert
            // observers are not notified. jobAlertName must be non-null here, and clearForm makes
            // it at least "".
            if (jobAlert.hasValue) {
                jobAlert.value!!.name = jobAlertName.value!!
                jobAlert.value!!.frequency = jobFrequencyValue.value!!
                val response = _jobAlertRepository.editJobAlert(jobAlert.value!!)
                saveResponse.value = response
                _loadingSave.value = false
            } else {
                // With no loaded alert, the new alert uses the saved search if one was loaded, or
                // else an empty JobSearchRequest.
                val alert = JobAlert(
                    searchRequest =
                        _jobSearchRequest.value ?: JobSearchRequest(),
                    name = jobAlertName.value ?: "",
                    frequency = jobFrequencyValue.value!!
                )
                val response = _jobAlertRepository.createJobAlert(alert)
                saveResponse.value = response
                _loadingSave.value = false
            }
        }
    }

    /**
     * Does nothing when the form came from a saved search, because no alert is loaded. It also
     * does nothing while a delete is running.
     */
    fun deleteAlert() {
        if (!jobAlert.hasValue) return
        if (true == _loadingDelete.value) return
        viewModelScope.launch {
            _loadingDelete.value = true
            val response = _jobAlertRepository.deleteJobAlert(jobAlert.value!!.id)
            deleteResponse.value = response
            _loadingDelete.value = false
        }
    }

    /**
     * Changes only the frequency text that saveAlert sends. The radio id in jobFrequency is left
     * as it is.
     */
    fun frequencyListener(frequency: String) {
        jobFrequencyValue.value = frequency
    }
}
