/*
 * Loads all job alerts from the owner's repository and clears the enabled flag. It then publishes
 * either a generic error resource or the alerts sorted by name into saving.
 */
package app.jobs.viewmodel2

import app.auth.result.SuccessState
import com.telrorix.app.jobs.R
import com.telrorix.app.yourJobs.data.models.JobAlert

class AlertsLoadCoroutine(private val owner: JobAlertViewModel) {

    suspend fun run() {
        val result = owner.jobAlertRepository.getAllJobAlerts()
        owner.enabled.value = false

        if (result !is SuccessState<*>) {
            owner.error.value = R.string.generic_error
        } else {
            @Suppress("UNCHECKED_CAST")
            owner.saving.value = (result.data as Iterable<JobAlert>).sortedBy { it.name }
        }
    }
}
