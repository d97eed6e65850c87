/*
 * Sends one JobKeyApiCall for the view model's jobId on the repository's ioDispatcher and ignores
 * its result; JobDetailsLoader launches it after a successful load.
 */
package app.jobapply2

import app.data.JobKeyApiCall
import kotlinx.coroutines.withContext

class JobViewTracker(
    private val viewModel: JobDetailsViewModel
) {
    suspend fun track() {
        withContext(
            viewModel.jobDetailsRepository.ioDispatcher,
            JobKeyApiCall(
                repository = viewModel.jobDetailsRepository,
                key = viewModel.jobId
            )
        )
    }
}
