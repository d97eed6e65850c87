/*
 * Saves or unsaves the current job depending on viewModel.isApplied at call time. The unsave path
 * calls SingleKeyApiCall with the request's jobId, the save path SaveJobApiCall with the whole
 * request, both on the repository's ioDispatcher. On success it gives a SaveStatus to
 * similarJobsState, flips isApplied, updates hasLoadedApply and applyStatusFlag, calls submitApply
 * and writes a record to SavedJobs.txt. On error it reports a 401 code or a failure message.
 */
package app.jobapply2

import app.auth.result.ErrorState
import app.auth.result.LoadingState
import app.auth.result.SuccessState
import app.data.SaveJobApiCall
import app.data.SingleKeyApiCall
import com.telrorix.app.jobDetails.data.remote.request.SaveJobRequest
import kotlinx.coroutines.withContext

class JobSaveToggler(
    private val viewModel: JobDetailsViewModel,
    private val request: SaveJobRequest
) {
    suspend fun toggle() {
        viewModel.similarJobsState.j(LoadingState(showLoading = true))
        // Read once so the result is handled for the path actually requested, even though
        // isApplied is flipped during success handling.
        val wasApplied = viewModel.isApplied
        val body = withContext(
            viewModel.jobDetailsRepository.ioDispatcher,
            if (wasApplied) {
                SingleKeyApiCall(
                    repository = viewModel.jobDetailsRepository,
                    key = request.jobId
                )
            } else {
                SaveJobApiCall(
                    repository = viewModel.jobDetailsRepository,
                    body = request
                )
            }
        )
        if (body is SuccessState) {
            if (wasApplied) {
                viewModel.similarJobsState.j(
                    SuccessState(SaveStatus.DELETED)
                )
                // isApplied is flipped before submitApply runs, and hasLoadedApply follows the new
                // value.
                viewModel.isApplied = !viewModel.isApplied
                viewModel.hasLoadedApply = viewModel.isApplied
                viewModel.applyStatusFlag.j(false)
                JobDetailsViewModel.submitApply(viewModel)
                // The unsave branch writes file and count as 2 and the save branch as 1, both with
                // fileCount 1 to SavedJobs.txt.
                viewModel.jobsLocalDataSource.saveJob(
                    source = viewModel.jobId,
                    fileCount = 1,
                    file = 2,
                    count = 2,
                    fileName = "SavedJobs.txt"
                )
            } else {
                viewModel.similarJobsState.j(
                    SuccessState(SaveStatus.SAVED)
                )
                viewModel.isApplied = !viewModel.isApplied
                viewModel.hasLoadedApply = viewModel.isApplied
                viewModel.applyStatusFlag.j(true)
                JobDetailsViewModel.submitApply(viewModel)
                viewModel.jobsLocalDataSource.saveJob(
                    source = viewModel.jobId,
                    fileCount = 1,
                    file = 1,
                    count = 1,
                    fileName = "SavedJobs.txt"
                )
            }
        }
        // Only an Int 401 raises saveEvent (the login request) and carries the code. Otherwise the message
        // depends on wasApplied. A result that is neither success nor error leaves the loading
        // state set.
        if (body is ErrorState) {
            val code = body.error as? Int
            if (wasApplied) {
                if (code != null && code == 401) {
                    viewModel.saveEvent.j(true)
                    viewModel.similarJobsState.j(
                        ErrorState(code)
                    )
                } else {
                    viewModel.similarJobsState.j(ErrorState("UNSAVE FAILED"))
                }
            } else if (code != null && code == 401) {
                viewModel.saveEvent.j(true)
                viewModel.similarJobsState.j(
                    ErrorState(code)
                )
            } else {
                viewModel.similarJobsState.j(ErrorState("SAVE FAILED"))
            }
        }
    }
}
