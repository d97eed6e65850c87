/*
 * Saves a job alert. If locationInputState holds an alert, that alert is edited; otherwise a new
 * one is built. The repository result goes into errorState, and keywords is true while the call
 * runs.
 */
package app.jobs.viewmodel2

import app.jobsearch2.JobSearchRequest
import com.telrorix.app.yourJobs.data.models.JobAlert

class SaveAlertCoroutine(private val owner: JobAlertSettingsViewModel) {

    suspend fun run() {
        owner.keywords.value = true
        val state = owner.locationInputState
        val repo = owner.jobAlertRepository
        val frequency = owner.frequency
        val title = owner.titleInput

        when {
            // An existing alert is edited, otherwise a new one is created.
            state.value != null -> {
                // The edit path requires non-null title and frequency, because `!!` throws
                // otherwise. The create path instead falls back to an empty name, "Daily" and a
                // default JobSearchRequest.
                state.value!!.name = title.value!!.trim()
                state.value!!.frequency = frequency.value!!
                // sending is false for an edit and true for a create. It is set before the
                // repository call in both cases.
                owner.sending = false
                repo.editJobAlert(state.value!!)
                    .also { owner.errorState.value = it }
            }
            else -> {
                val newAlert = JobAlert(
                    name = title.value?.trim() ?: "",
                    frequency = frequency.value ?: "Daily",
                    jobReferences = owner.salaryInput.value
                        ?: JobSearchRequest()
                )
                newAlert.also { owner.sending = true }
                repo.createJobAlert(newAlert)
                    .also { owner.errorState.value = it }
            }
        }

        owner.keywords.value = false
    }
}
