/*
 * Suspends while collecting the view model's messageStateOut into a JobDetailsCollector built with
 * the activity and 0.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector0(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .messageStateOut
            .collect(JobDetailsCollector(activity, 0))
    }
}
