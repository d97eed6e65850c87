/*
 * Submits a job application for applicantId and reports the outcome on repository.applyEvents. It
 * builds the request from TokenStore's candidate and user ids, and emits an Error and stops if
 * either is missing. On success it records the job in AppliedJobs.txt, sets isSaved and emits the
 * returned applicationId; on failure it emits the error.
 */
package app.jobapply2

import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth2.TokenStore
import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobApply.data.models.JobApplicationSuccessResponse
import com.telrorix.app.jobApply.data.models.JobApplicationUiState
import java.util.UUID

class JobApplyCoroutine(
    private val repository: JobDetailsViewModel,
    private val applicantId: String
) {

    suspend fun execute() {
        var request: JobApplicationRequest? = null
        val candidateId = TokenStore.candidateId
        val userId = TokenStore.userId
        if (candidateId != null && userId != null) {
            // Each call puts a fresh random UUID string in the request, so two calls never send
            // the same value.
            request = JobApplicationRequest(
                candidateId,
                applicantId,
                false,
                UUID.randomUUID().toString(),
                null,
                userId,
                null,
                null
            )
        }

        if (request == null) {
            repository.applyEvents.emit(JobApplicationUiState.Error("Candidate Id or User Id is null"))
            return
        }

        val listApi = repository.jobApplyRepository.applyToJob(request)

        when (listApi) {

            is SuccessState -> {
                // The third argument is 1 when repository.isApplied is already set and 2
                // otherwise.
                repository.jobsLocalDataSource.writeJobFile(
                    repository.jobId,
                    2,
                    if (repository.isApplied) 1 else 2,
                    1,
                    "AppliedJobs.txt"
                )
                repository.isSaved = true
                // A null response gives a null applicationId, and Success is still emitted.
                val applicationId = (listApi.data as JobApplicationSuccessResponse?)?.applicationId
                repository.applyEvents.emit(JobApplicationUiState.Success(applicationId))
            }

            is ErrorState -> {
                repository.applyEvents.emit(
                    JobApplicationUiState.Error(listApi.error)
                )
            }
        }
    }
}
