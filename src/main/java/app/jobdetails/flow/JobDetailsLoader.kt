/*
 * Collects the activity's saved job state, handing emitted values to a JobDetailsCollector.
 */
package app.jobdetails.flow

import com.telrorix.app.jobDetails.view.JobDetailsActivity

class JobDetailsLoader(private val activity: JobDetailsActivity) {

    suspend fun load() {
        activity.viewModel.savedJobStateOut.collect(JobDetailsCollector(activity))
    }
}
