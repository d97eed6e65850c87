/*
 * Deletes the alert held in locationInputState, which must be non-null. locationVisible stays true
 * for the duration of the call, and the repository result goes into alertId.
 */
package app.jobs.viewmodel2

class DeleteAlertCoroutine(private val owner: JobAlertSettingsViewModel) {

    suspend fun run() {
        owner.locationVisible.value = true
        owner.alertId.value = owner.jobAlertRepository.deleteJobAlert(owner.locationInputState.value!!.id)
        owner.locationVisible.value = false
    }
}
