/*
 * Suspends while collecting the view model's appliedFlagOut into a JobDetailsCollector built with
 * the activity and 5.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector5(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .appliedFlagOut
            .collect(JobDetailsCollector(activity, 5))
    }
}
