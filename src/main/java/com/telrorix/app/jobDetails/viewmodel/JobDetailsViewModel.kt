/*
 * Loads one job's details for the "jobId" saved-state key and publishes the job, its recruiter
 * link and similar jobs as Result state flows, and also handles saving, unsaving and external
 * applying. Loading starts in init, and a successful load copies title, saved flag, apply method,
 * company id and applied flag into private fields. saveJob, applyToExternalJob, trackJobSaveStatus
 * and getLocalAppliedJob later read those fields, so they act on whatever job was last loaded.
 * After successful remote calls the local data source records saved and applied jobs, and it also
 * supplies the applied date that is merged into the loaded job. An Int 401 error from the
 * repository raises a navigate-to-login flag instead of an ordinary error message.
 */
package com.telrorix.app.jobDetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrorix.app.data.user.UserRepository
import com.telrorix.app.helpers.Result
import com.telrorix.app.jobDetails.data.JobDetailsRepository
import com.telrorix.app.jobDetails.data.local.ApplyMethod
import com.telrorix.app.jobDetails.data.local.DefaultJobsLocalDataSource
import com.telrorix.app.jobDetails.data.local.JobSaved
import com.telrorix.app.jobDetails.data.local.JobsLocalDataSource
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.jobDetails.data.models.RecruiterLinkViewState
import com.telrorix.app.jobDetails.data.models.mapJobToJobViewState
import com.telrorix.app.jobDetails.data.models.mapRecruiterToRecruiterLinkViewState
import com.telrorix.app.jobDetails.data.models.updateJobViewStateDate
import com.telrorix.app.jobDetails.data.remote.request.Applicant
import com.telrorix.app.jobDetails.data.remote.request.AppliedJob
import com.telrorix.app.jobDetails.data.remote.request.ApplyJobRequest
import com.telrorix.app.data.networkRequests.SaveJobRequest
import com.telrorix.app.jobApply.data.models.JobApplyType
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.elbeBex.data.models.JobPosted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The repository handles remote calls, the local data source handles cached saved and applied
 * jobs, and the user repository only gates actions on login state.
 */
class JobDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val jobDetailsRepository: JobDetailsRepository,
    private val jobsLocalDataSource: JobsLocalDataSource,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Falls back to an empty string when the key is missing, and is passed unchanged to every
     * repository and cache call below.
     */
    private val _jobId: String = savedStateHandle.get<String>("jobId") ?: ""
    /**
     * These keep their defaults until getJobDetails succeeds; afterwards they hold the values of
     * the last loaded job.
     */
    private var _jobTitle = ""
    private var _applyMethod = ""
    private var _companyId = ""
    private var _applied = false
    /**
     * Public mirror of _jobSaved: every write to _jobSaved in this class is paired with a write of
     * the same value here.
     */
    var jobSavedStatus = false
    private var _jobSaved = false

    /**
     * Passed as the third argument of ApplyJobRequest in applyToExternalJob.
     */
    private val _sourceId = "998"

    /**
     * Each Result flow starts as Deferred("") and keeps that value until the first load writes it.
     */
    private val _jobViewState = MutableStateFlow<Result<JobViewState>>(Result.Deferred(""))
    val jobViewState: StateFlow<Result<JobViewState>> get() = _jobViewState

    private val _recruiterLinkViewState =
        MutableStateFlow<Result<RecruiterLinkViewState>>(Result.Deferred(""))
    val recruiterLinkViewState: StateFlow<Result<RecruiterLinkViewState>> get() = _recruiterLinkViewState

    /**
     * The type allows a null list, but only a non-null list is ever wrapped in Success here.
     */
    private val _similarJobs = MutableStateFlow<Result<List<JobPosted>?>>(Result.Deferred(""))
    val similarJobs: StateFlow<Result<List<JobPosted>?>> get() = _similarJobs

    /**
     * Set here only on a save click while logged out or on a 401 from save or unsave.
     */
    private val _navigateToLoginForSaveJob = MutableStateFlow<Boolean>(false)
    val navigateToLoginForSaveJob: StateFlow<Boolean> get() = _navigateToLoginForSaveJob

    /**
     * Set only on a 401 from the details call and never cleared in this class.
     */
    private val _navigateToLoginForJobDetails = MutableStateFlow<Boolean>(false)
    val navigateToLoginForJobDetails: StateFlow<Boolean> get() = _navigateToLoginForJobDetails

    /**
     * Loading while a save or unsave call runs, SAVED or DELETED on success, and an Error
     * otherwise.
     */
    private val _jobSavedState = MutableStateFlow<Result<JobSaveState>>(Result.Deferred(""))
    val jobSavedState: StateFlow<Result<JobSaveState>> get() = _jobSavedState

    /**
     * Null until the first successful load, then rebuilt from the job state on each successful
     * load.
     */
    var jobShareContent: JobShareContent? = null

    enum class JobSaveState {
        UNSAVED,
        SAVED,
        DELETED
    }

    /**
     * Written only by getLocalAppliedJob, and only when the cache holds an applied entry for this
     * job.
     */
    private val _appliedOnText = MutableStateFlow<Result<String>>(Result.Deferred(""))
    val appliedOnText: StateFlow<Result<String>> get() = _appliedOnText

    /**
     * Set to true by a successful save and to false by a successful unsave, and overwritten from
     * the saved-jobs cache by getLocalAppliedJob.
     */
    private val _previouslySavedStatus = MutableStateFlow(false)
    val previouslySavedStatus: StateFlow<Boolean> get() = _previouslySavedStatus

    /**
     * Starting the load here means the job flows move to Loading as soon as the view model is
     * created.
     */
    init {
        getJobDetails()
    }

    fun onSaveJobClicked() {
        if (!userRepository.isUserLoggedIn) {
            // The flag is cleared before it is set, so true is what stays for the collector; a
            // StateFlow only emits when the value changes, and a false set right after the true
            // would replace it before it is collected.
            _navigateToLoginForSaveJob.value = false
            _navigateToLoginForSaveJob.value = true
            return
        }
        saveJob()
    }

    fun refresh() {
        getJobDetails()
    }

    /**
     * Does nothing until a job title has been loaded, because getLocalAppliedJob returns early on
     * a blank title.
     */
    fun refreshAppliedJob() {
        getLocalAppliedJob()
    }

    fun onExternalJobApplyClicked() {
        applyToExternalJob()
    }

    /**
     * Sets Loading, then resolves the job, recruiter and similar-job flows; on an error result
     * only the job flow changes and the other two keep their previous values.
     */
    private fun getJobDetails() {
        viewModelScope.launch {
            _jobViewState.value = Result.Loading(progress = true)

            val result: Result<JobDetailsResponse?> =
                jobDetailsRepository.getJobDetails(_jobId)
            with(result) {
                if (this is Result.Error) {
                    // Only an Int equal to 401 counts as an auth failure; any other error,
                    // including a 401 given as a string, becomes the fixed message below.
                    if (this.error is Int && this.error == 401) {
                        _navigateToLoginForJobDetails.value = true
                        _jobViewState.value = Result.Error(this.error)
                    } else {
                        _jobViewState.value = Result.Error("Unable to save job")
                    }
                }
                if (this is Result.Success) {
                    // Each of the three parts is checked on its own, so a missing job detail still
                    // lets the recruiter and similar jobs load.
                    if (this.data?.jobDetail != null) {
                        val jobState = mapJobToJobViewState(this.data?.jobDetail!!)
                        val appliedJob: JobViewState? =
                            jobsLocalDataSource.getLocalAppliedJob(_jobId)
                        val dateAppliedJobState: JobViewState =
                            appliedJob?.let { updateJobViewStateDate(jobState, appliedJob.appliedDate) }
                                ?: jobState
                        _jobViewState.value = Result.Success(dateAppliedJobState)
                        // The job flow must be set before the share content is built, because
                        // mapJobViewStateToJobShareContent reads _jobViewState.value rather than
                        // taking the state as an argument.
                        _jobTitle = dateAppliedJobState.title
                        _jobSaved = dateAppliedJobState.saved
                        _applyMethod = dateAppliedJobState.applyMethod
                        _companyId = dateAppliedJobState.companyId
                        _applied = dateAppliedJobState.applied
                        jobShareContent = mapJobViewStateToJobShareContent()
                        jobSavedStatus = dateAppliedJobState.saved
                        // Runs after the fields are copied and is skipped for logged-out users.
                        submitViewedJob()
                    } else {
                        _jobViewState.value = Result.Error("Unable to load data")
                    }
                    if (this.data?.recruiter != null) {
                        _recruiterLinkViewState.value =
                            Result.Success(mapRecruiterToRecruiterLinkViewState(this.data?.recruiter!!))
                    } else {
                        _recruiterLinkViewState.value = Result.Error("Unable to load data")
                    }
                    if (this.data?.similarJobs != null) {
                        _similarJobs.value = Result.Success(this.data?.similarJobs!!)
                    } else {
                        _similarJobs.value = Result.Error("Unable to load data")
                    }
                }
            }
        }
    }

    private fun submitViewedJob() {
        if (!userRepository.isUserLoggedIn) return
        viewModelScope.launch {
            jobDetailsRepository.submitViewedJob(_jobId)
        }
    }

    /**
     * Toggles the saved state: when _jobSaved is true it calls delete, otherwise save. For
     * example, with _jobSaved true, a successful delete emits DELETED, flips _jobSaved to false,
     * clears the previously-saved flag, logs an unsave event and removes the job from
     * SavedJobs.txt.
     */
    private fun saveJob() {
        val saveJobRequest = SaveJobRequest(jobId = _jobId, jobTitle = _jobTitle)
        viewModelScope.launch {
            _jobSavedState.value = Result.Loading(progress = true)
            if (_jobSaved) {
                val deleteJobResult =
                    jobDetailsRepository.deleteSavedJob(saveJobRequest.jobId)
                with(deleteJobResult) {
                    if (this is Result.Success) {
                        _jobSavedState.value = Result.Success(JobSaveState.DELETED)
                        //Toggle the save status of job since the API was successful
                        _jobSaved = !_jobSaved
                        jobSavedStatus = _jobSaved
                        _previouslySavedStatus.value = false
                        // Must come after the toggle, because trackJobSaveStatus reads _jobSaved
                        // to choose between the save and unsave events.
                        trackJobSaveStatus()
                        jobsLocalDataSource.saveRemoveJobToLocalCache(
                            jobId = _jobId,
                            applyMethod = ApplyMethod.INTERNAL,
                            savedState = JobSaved.UNSAVED,
                            dataAction = DefaultJobsLocalDataSource.DataAction.DELETE,
                            fileName = "SavedJobs.txt"
                        )
                    }
                    // On failure _jobSaved is left unchanged, so the next click tries the same
                    // call again.
                    if (this is Result.Error) {
                        if (this.error is Int && this.error == 401) {
                            _navigateToLoginForSaveJob.value = true
                            _jobSavedState.value = Result.Error(this.error)
                        } else {
                            _jobSavedState.value = Result.Error("UNSAVE FAILED")
                        }
                    }
                }
                // Ends the coroutine so a completed delete never falls through into the save call
                // below.
                return@launch
            }
            val saveJobResult =
                jobDetailsRepository.saveJob(saveJobRequest)
            with(saveJobResult) {
                if (this is Result.Success) {
                    _jobSavedState.value = Result.Success(JobSaveState.SAVED)
                    //Toggle the save status of job since the API was successful
                    _jobSaved = !_jobSaved
                    jobSavedStatus = _jobSaved
                    _previouslySavedStatus.value = true
                    trackJobSaveStatus()
                    jobsLocalDataSource.saveRemoveJobToLocalCache(
                        jobId = _jobId,
                        applyMethod = ApplyMethod.INTERNAL,
                        savedState = JobSaved.SAVED,
                        dataAction = DefaultJobsLocalDataSource.DataAction.SAVE,
                        fileName = "SavedJobs.txt"
                    )
                }
                if (this is Result.Error) {
                    if (this.error is Int && this.error == 401) {
                        _navigateToLoginForSaveJob.value = true
                        _jobSavedState.value = Result.Error(this.error)
                    } else {
                        _jobSavedState.value = Result.Error("SAVE FAILED")
                    }
                }
            }
        }
    }

    /**
     * Returns at once when the job is already marked applied. A successful call caches the job in
     * AppliedJobs.txt with the current saved flag and sets _applied, so later calls return early.
     * A failed call leaves _applied false and emits nothing.
     */
    private fun applyToExternalJob() {
        if (_applied) {
            return
        }
        val applyJobRequest = ApplyJobRequest(
            Applicant(),
            AppliedJob(_companyId, _jobTitle, _jobId, ""), _sourceId
        )
        viewModelScope.launch {
            val applyToExternalJobResult = jobDetailsRepository.applyToExternalJob(applyJobRequest)
            with(applyToExternalJobResult) {
                if (this is Result.Success) {
                    jobsLocalDataSource.saveRemoveJobToLocalCache(
                        jobId = _jobId,
                        applyMethod = ApplyMethod.EXTERNAL,
                        savedState = if (_jobSaved) JobSaved.SAVED else JobSaved.UNSAVED,
                        dataAction = DefaultJobsLocalDataSource.DataAction.SAVE,
                        fileName = "AppliedJobs.txt"
                    )
                    _applied = true
                }
            }
        }
    }

    /**
     * Uses Enum.valueOf, so the upper-cased apply method must exactly match a JobApplyType
     * constant name; otherwise valueOf throws IllegalArgumentException.
     */
    private fun trackJobSaveStatus() {
        if (!userRepository.isUserLoggedIn) return
        if (_applyMethod.isBlank()) {
            return
        }
        val applyMethod = JobApplyType.valueOf(_applyMethod.uppercase())
        if (_jobSaved) {
            AnalyticsHelper.trackJobSave(_jobId, applyMethod)
        } else {
            AnalyticsHelper.trackJobUnsave(_jobId, applyMethod)
        }
    }

    /**
     * A blank title means no job has loaded yet. When a cache entry exists, _jobSaved and
     * jobSavedStatus become true whatever that entry's saved field holds, while
     * _previouslySavedStatus copies the field itself.
     */
    private fun getLocalAppliedJob() {
        if (_jobTitle.isBlank()) {
            return
        }
        viewModelScope.launch {
            val appliedJob: JobViewState? =
                jobsLocalDataSource.getLocalAppliedJob(_jobId)
            if (appliedJob != null) {
                // The apply method is compared ignoring case, so "external" or "EXTERNAL" gives
                // the website text; any other method gives, for example, "APPLIED ON " followed by
                // the cached appliedDate.
                val dateText =
                    if (appliedJob.applyMethod.equals("External", true)) "VIEW ON EXTERNAL WEBSITE"
                    else "APPLIED ON ${appliedJob.appliedDate}"
                _appliedOnText.value = Result.Success(dateText)
            }
            val savedJob: JobViewState? =
                jobsLocalDataSource.getLocalSavedJob(_jobId)
            if (savedJob != null) {
                _previouslySavedStatus.value = savedJob.saved
                jobSavedStatus = true
                _jobSaved = true
            } else {
                _previouslySavedStatus.value = false
                jobSavedStatus = false
                _jobSaved = false
            }
        }
    }

    /**
     * Returns null unless the job flow holds Success; when called right after the flow is set to
     * Success, it always builds the content.
     */
    private fun mapJobViewStateToJobShareContent(): JobShareContent? {
        with(_jobViewState.value) {
            if (this is Result.Success) {
                return JobShareContent(
                    this.data.title,
                    this.data.webUrl,
                    this.data.companyName,
                    this.data.locationName,
                    this.data.salary,
                    this.data.skills
                )
            }
            return null
        }
    }

    /**
     * Every field defaults to an empty string, and the field order matches the positional
     * arguments used when the content is built.
     */
    data class JobShareContent(
        val title: String = "",
        val webUrl: String = "",
        val companyName: String = "",
        val locationName: String = "",
        val salary: String = "",
        val skills: String = ""
    )
}
