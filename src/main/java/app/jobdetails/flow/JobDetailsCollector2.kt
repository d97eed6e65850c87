/*
 * Suspends while collecting the view model's similarJobsStateOut into a JobDetailsCollector built
 * with the activity and 2.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector2(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .similarJobsStateOut
            .collect(JobDetailsCollector(activity, 2))
    }
}
