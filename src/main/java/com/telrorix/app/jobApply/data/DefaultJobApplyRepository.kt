package com.telrorix.app.jobApply.data

import com.telrorix.app.jobApply.data.models.JobApplicationRequest
import com.telrorix.app.jobApply.data.remote.JobApplyNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.auth.result.ErrorState
import app.auth.result.SuccessState
import app.auth.result.UiState

/**
 * Repository that applies to jobs through the network source.
 */
class DefaultJobApplyRepository(private val jobApplyNetworkSource: JobApplyNetworkSource): JobApplyRepository {

    /**
     * Apply to a job.
     *
     * @param request The application request data.
     * @return The result of the application process.
     */
    override suspend fun applyToJob(request: JobApplicationRequest): UiState {
        // The network call runs on the IO dispatcher, and the caller resumes on its own context
        // afterwards.
        val result = withContext(Dispatchers.IO){
            return@withContext jobApplyNetworkSource.applyToJob(request)
        }

        when(result) {
            is SuccessState -> result
            is ErrorState -> {

            }
            else ->  {

            }
        }

        // Success and error results alike go back to the caller unchanged.
        return result

    }

}
