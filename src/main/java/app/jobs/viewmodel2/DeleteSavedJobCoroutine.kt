/*
 * Deletes a saved job by id. Only on a SuccessState does it record the id, report the deletion to
 * analytics and collect the current alerts flow through a JobIdFlowMapper.
 */
package app.jobs.viewmodel2

import analytics.AnalyticsHub
import app.auth.result.SuccessState
import app.flow.ScopeResolver

class DeleteSavedJobCoroutine(
    private val owner: JobAlertsListViewModel,
    private val jobId: String
) {
    suspend fun run() {
        owner.repository.deleteSavedJob(jobId).takeIf { it is SuccessState<*> }?.let {
            owner.selectedAlert.value = jobId
            AnalyticsHub.onSavedJobDeleted(jobId, null)
            val flow = owner.alertsState.value
            // When alertsState holds no flow, the deletion is still recorded but nothing is
            // collected.
            if (flow != null) {
                ScopeResolver.collectFlow(flow, JobIdFlowMapper(owner, jobId))
            }
        }
    }
}
