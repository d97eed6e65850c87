/*
 * Fetches applied jobs and, on success, writes each one as a JobViewState to AppliedJobs.txt,
 * using empty strings for missing fields. It then publishes a not-loading state followed by the
 * raw result.
 */
package app.jobs.viewmodel2

import app.auth.result.LoadingState
import app.auth.result.SuccessState
import app.jobs.model.JobViewState
import app.util.StringUtils
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse
import com.telrorix.app.yourJobs.data.models.JobApplied

class AppliedJobsLoadCoroutine(private val owner: JobsViewModel) {

    suspend fun run() {
        val result = owner.repository.getAppliedJobsNew()
        // Null data or an empty item list give an empty list, which is still written; a failed
        // result leaves the file as it was.
        val jobs = when {
            // The nullable cast lets null data fall through to the empty list instead of throwing.
            result is SuccessState<*> &&
                !(result.data as AppliedJobsResponse?)?.items.isNullOrEmpty()
            -> (result.data as AppliedJobsResponse).items

            else -> emptyList<JobApplied>()
        }

        if (result is SuccessState<*>) owner.dataSource.writeToFile(
            "AppliedJobs.txt",
            jobs.map { job: JobApplied ->
                JobViewState(
                    jobId = job.jobId ?: "",
                    title = job.jobTitle ?: "",
                    dateCreated = job.createdDate?.let { StringUtils.formatDate(it) } ?: "",
                    companyName = job.company?.name ?: "",
                    companyId = job.company?.id ?: "",
                    region = job.position?.formattedLocation ?: "",
                    status = job.status ?: ""
                )
            },
            true
        )

        // These are two separate emissions in order. Observers first see loading end, and then the
        // repository result replaces it in the same value.
        owner.loading.value = LoadingState(false)
        owner.loading.value = result
    }
}
