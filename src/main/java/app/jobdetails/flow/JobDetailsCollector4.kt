/*
 * Suspends while collecting the view model's saveEventOut into a JobDetailsCollector built with
 * the activity and 4.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector4(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .saveEventOut
            .collect(JobDetailsCollector(activity, 4))
    }
}
