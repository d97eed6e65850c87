/*
 * Suspends while collecting the view model's jobDetailsStateOut into a JobDetailsCollector built
 * with the activity and 1.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsCollector1(
    val activity: JobDetailsActivity
) {

    suspend fun collect() {
        activity.viewModel
            .jobDetailsStateOut
            .collect(JobDetailsCollector(activity, 1))
    }
}
