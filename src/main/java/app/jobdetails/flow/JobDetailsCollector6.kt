/*
 * Suspends while collecting the view model's applyInfoStateOut into a JobDetailsCollector built
 * with the activity and 6.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector6(
    val activity: JobDetailsActivity
) {
    suspend fun collect() {
        activity.viewModel
            .applyInfoStateOut
            .collect(JobDetailsCollector(activity, 6))
    }
}
