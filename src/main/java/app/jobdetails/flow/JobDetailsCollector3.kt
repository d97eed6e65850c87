/*
 * Suspends while collecting the view model's applyStatusFlagOut into a JobDetailsCollector built
 * with the activity and 3.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector3(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .applyStatusFlagOut
            .collect(JobDetailsCollector(activity, 3))
    }
}
