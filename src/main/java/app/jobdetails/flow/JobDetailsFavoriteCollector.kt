/*
 * Suspends while collecting the activity view model's applyEventsOut, passing each value to a
 * JobApplicationStateCollector built from repository and the activity.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity
import app.jobs.model.JobViewState

class JobDetailsFavoriteCollector(
    val activity: JobDetailsActivity,
    val repository: JobViewState
) {
    suspend fun collect() {
        activity.viewModel
            .applyEventsOut
            .collect(JobApplicationStateCollector(repository, activity))
    }
}
