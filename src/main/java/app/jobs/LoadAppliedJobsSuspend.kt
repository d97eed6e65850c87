package app.jobs

import app.auth.result.LoadingState
import app.auth.result.SuccessState
import com.telrorix.app.jobDetails.data.models.JobViewState
import com.telrorix.app.util.formatAppliedDateFormatFromTimeStamp
import com.telrorix.app.yourJobs.data.models.AppliedJobsResponse

/**
 * A success with null or empty items writes an empty list to the file store; a failed result leaves
 * the stored list as it was. Missing fields become empty strings, and postedSince is blank without
 * a createdDate. The store is written before the state updates, and the raw result is published
 * rather than the mapped items.
 */
internal suspend fun JobApplyViewModel.loadAppliedJobsSuspend() {
    val result = yourJobsRepository.getAppliedJobsNew()
    val list = if (result is SuccessState) {
        val data = result.data as AppliedJobsResponse?
        val items = data?.items
        if (!items.isNullOrEmpty()) {
            items
        } else {
            emptyList()
        }
    } else {
        emptyList()
    }
    val items = list.map { jobApplied ->
        val jobId = jobApplied.jobId ?: ""
        val title = jobApplied.jobTitle ?: ""
        val postedDate = jobApplied.createdDate
        val postedSince = if (postedDate != null) {
            formatAppliedDateFormatFromTimeStamp(postedDate)
        } else {
            ""
        }
        val companyName = jobApplied.company?.name ?: ""
        val companyId = jobApplied.company?.id ?: ""
        val city = jobApplied.position?.formattedLocation ?: ""
        val status = jobApplied.status ?: ""
        JobViewState(id = jobId, title = title, appliedDate = postedSince, companyName = companyName,
            companyId = companyId, locationName = city, status = status)
    }
    if (result is SuccessState) {
        jobsLocalDataSource.safeWriteJobList("AppliedJobs.txt", ArrayList(items), true)
    }
    mutableState.setValue(LoadingState(false))
    mutableState.setValue(result)
}
