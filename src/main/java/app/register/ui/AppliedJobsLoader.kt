/*
 * Fetches the applied jobs through the view model's repository and, on success, maps each returned
 * item to a JobViewState and overwrites AppliedJobs.txt through the view model's local data
 * source. The repository call runs in the caller's coroutine context, because no dispatcher switch
 * is made here.
 */
package app.register.ui

import app.jobs.model.JobViewState
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse
import kotlinx.coroutines.CoroutineScope
import result.ErrorState
import result.SuccessState
import util.formatDate

class AppliedJobsLoader(private val viewModel: YourJobsViewModel) {
    suspend fun run(suspendScope: CoroutineScope) {
        var appliedJobs = emptyList<JobViewState>()
        val response = viewModel.yourJobsRepository.getAppliedJobsNew()

        // An error response returns without writing, so the stored list stays as it was.
        when (response) {
            is SuccessState -> {
                val jobs = (response.data as AppliedJobsResponse?)?.items
                // Null data or a null or empty items list leaves appliedJobs as the empty list it
                // started with.
                if ((response.data as AppliedJobsResponse?) == null || jobs.isNullOrEmpty()) {
                } else {
                    // Missing fields become empty strings and isBoosted is always false; a null
                    // createdDate gives an empty datePosted instead of a formatted date.
                    appliedJobs = (response.data as AppliedJobsResponse).items?.map { jobApplied ->
                        JobViewState(
                            id = jobApplied.jobId.orEmpty(),
                            title = jobApplied.jobTitle.orEmpty(),
                            datePosted = jobApplied.createdDate?.formatDate() ?: "",
                            company = jobApplied.company?.name.orEmpty(),
                            companyId = jobApplied.company?.id.orEmpty(),
                            location = jobApplied.position?.formattedLocation.orEmpty(),
                            appliedStatus = jobApplied.status.orEmpty(),
                            isBoosted = false
                        )
                    }.orEmpty()
                }
            }
            is ErrorState -> {
                return
            }
        }

        // Runs on every successful response, so an empty response overwrites the file with an empty
        // list.
        viewModel.jobsLocalDataSource.writeJobs("AppliedJobs.txt", appliedJobs, overwriteContent = true)
    }
}
