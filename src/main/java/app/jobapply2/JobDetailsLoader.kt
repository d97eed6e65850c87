/*
 * Loads one job's details and turns the response into view state. load first gives a LoadingState
 * to jobDetailsState and runs DualKeyApiCall for jobId on the repository's ioDispatcher. If the
 * result is not a SuccessState, load stops, and it publishes an error first only when the result
 * is an ErrorState. On success, jobDetail is mapped into a JobViewState, merged with locally
 * stored applied and saved records, and passed to jobDetailsState. It is also copied into several
 * view-model fields and shareContent. The recruiter and similarJobs parts then go separately to
 * applyInfoState and savedJobState, each with its own error when absent.
 */
package app.jobapply2

import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth.result.ErrorState
import app.auth.result.LoadingState
import app.auth.result.SuccessState
import app.data.DualKeyApiCall
import app.jobs.model.EmploymentTypeLabels
import app.jobs.model.JobViewState
import app.jobs.model.RecruiterLinkViewStateData
import com.telrorix.app.jobDetails.data.models.JobDetailsResponse
import com.facebook.e_2
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telrorix.app.extensions.TAG
import session.SessionGuard

class JobDetailsLoader(
    private val viewModel: JobDetailsViewModel
) {
    suspend fun load() {
        viewModel.jobDetailsState.j(LoadingState(showLoading = true))
        e_2.u()
        viewModel.navigationEvents.k(UUID.randomUUID().toString())
        // requestId is whatever navigationEvents.d returns after the fresh UUID string is given to
        // k, and the cast throws if that is not a String.
        val requestId = viewModel.navigationEvents.d() as String
        // withContext takes DualKeyApiCall as its suspending block, so the request runs on the
        // repository's ioDispatcher and load resumes with its result.
        val response = withContext(
            viewModel.jobDetailsRepository.ioDispatcher,
            DualKeyApiCall(
                repository = viewModel.jobDetailsRepository,
                key = viewModel.jobId,
                events = requestId
            )
        )
        if (response is ErrorState) {
            val code = response.error as? Int
            // Only an Int error equal to 401 sets loadUnauthorized and keeps the code; any other
            // error, including a non-Int one, becomes a fixed message.
            val errorState = if (code == 401) {
                viewModel.loadUnauthorized.j(true)
                ErrorState(code)
            } else {
                ErrorState("Unable to save job")
            }
            viewModel.jobDetailsState.j(errorState)
        }
        // This return covers errors, which were published above, and any result that is neither
        // success nor error, which leaves the loading state in place.
        if (response !is SuccessState) {
            return
        }
        // A null body or missing jobDetail leads to the final else branch, and a null body also
        // makes the recruiter and similar-jobs sections publish errors.
        val data = response.data as JobDetailsResponse?
        val jobDetails = data?.jobDetail
        if (jobDetails != null) {
            val position = jobDetails.position
            val location = position?.location
            val postedDate = jobDetails.postedDate
            // parse with a ParsePosition returns null on a mismatch instead of throwing, which
            // lets firstNotNullOfOrNull move on; a string without milliseconds fails the first
            // pattern at the '.' and matches the second.
            val postedTimeAgo = if (postedDate == null) {
                ""
            } else {
                // The quoted 'Z' is matched as a literal and the time is read in UTC, with or
                // without milliseconds. A string matching neither pattern gives "".
                val date = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'").firstNotNullOfOrNull { pattern ->
                    SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .parse(postedDate, ParsePosition(0))
                }
                // With a minimum resolution of 0, a post three hours old yields text such as 3
                // hours ago.
                if (date == null) "" else DateUtils.getRelativeTimeSpanString(
                    date.time,
                    System.currentTimeMillis(),
                    0L
                ).toString()
            }
            val company = jobDetails.company
            // A location is only shown when both city and region are real values
            val locationName = if (location?.city != "null" && location?.city != null &&
                location.region != "null" && location.region != null
            ) {
                location.displayName.toString()
            } else {
                ""
            }
            val applyMethod = jobDetails.applyMethod
            val applyUrl = applyMethod?.url
            // External whenever applyMethod has a non-empty url, Internal otherwise, including
            // when applyMethod is null.
            val applyType = if (applyUrl.isNullOrEmpty()) "Internal" else "External"
            val employmentTypes = jobDetails.employmentTypes
            val employmentTypeText = if (employmentTypes != null) {
                if (employmentTypes.isEmpty()) {
                    ""
                } else {
                    // Types missing from EmploymentTypeLabels.labels are dropped, so one known and
                    // one unknown type give just the known label, and no known types give an empty
                    // string.
                    val labels = ArrayList<String>()
                    for (type in employmentTypes) {
                        val typeLabels = EmploymentTypeLabels.labels
                        if (typeLabels.containsKey(type)) {
                            labels.add(typeLabels.getValue(type))
                        }
                    }
                    labels.joinToString(", ")
                }
            } else {
                ""
            }
            val status = jobDetails.status
            // Arguments are positional, so their order must match the JobViewState constructor;
            // missing server values become an empty string, 0 or false.
            val mappedState = JobViewState(
                jobDetails.id ?: "",
                jobDetails.guid ?: "",
                position?.title ?: "",
                jobDetails.description ?: "",
                jobDetails.appliedDate ?: "",
                postedTimeAgo,
                company?.name ?: "",
                company?.id ?: "",
                company?.website ?: "",
                locationName,
                company?.logoUrl ?: "",
                company?.description ?: "",
                company?.brandMaxInfo?.imageUrl ?: "",
                jobDetails.salary ?: "",
                jobDetails.skills?.joinToString(", ") ?: "",
                applyUrl ?: "",
                applyType,
                employmentTypeText,
                jobDetails.webUrl ?: "",
                jobDetails.summary ?: "",
                applyMethod?.questionCount ?: 0,
                jobDetails.applicationCount ?: 0,
                status?.applied ?: false,
                jobDetails.remote ?: false,
                status?.saved ?: false,
                jobDetails.easyApply ?: false,
                jobDetails.highlighted ?: false
            )
            val localDataSource = viewModel.jobsLocalDataSource
            val jobId = viewModel.jobId
            // A ClassCastException while reading the stored applied record is logged and treated
            // as no record, so the server's appliedDate and applied are kept.
            val storedApplied = try {
                localDataSource.getJob(jobId, "AppliedJobs.txt")
            } catch (e: ClassCastException) {
                e.localizedMessage?.let { Log.e(localDataSource.TAG, it) }
                null
            }
            var jobState = mappedState
            if (storedApplied != null) {
                jobState = jobState.copy(
                    appliedDate = storedApplied.appliedDate,
                    applied = storedApplied.applied
                )
            }
            // A stored saved record overrides only the saved flag.
            val storedSaved = viewModel.jobsLocalDataSource.getSavedJob(jobId)
            if (storedSaved != null) {
                jobState = jobState.copy(saved = storedSaved.saved)
            }
            viewModel.jobDetailsState.j(SuccessState(jobState))
            // These fields are taken from the merged jobState, so they carry the local overrides.
            viewModel.jobReference = jobState.id
            viewModel.companyId = jobState.title
            viewModel.isApplied = jobState.saved
            viewModel.applyType = jobState.applyMethod
            viewModel.isSaved = jobState.applied
            // If jobDetailsState.value is not a SuccessState at this point, shareContent becomes
            // null.
            val successJob = (viewModel.jobDetailsState.value as? SuccessState)?.let { it.data as JobViewState }
            viewModel.shareContent = successJob?.let {
                JobShareContent(
                    title = it.title,
                    link = it.webUrl,
                    company = it.companyName,
                    location = it.locationName,
                    salary = it.salary,
                    skills = it.skills
                )
            }
            viewModel.hasLoadedApply = viewModel.isApplied
            // Tracking runs in its own viewModelScope coroutine, so load does not wait for it, and
            // only when SessionGuard.isTokenMissing returns true.
            if (SessionGuard.isTokenMissing()) {
                viewModel.viewModelScope.launch {
                    JobViewTracker(viewModel).track()
                }
            }
        } else {
            viewModel.jobDetailsState.j(ErrorState("Unable to load data"))
        }
        val recruiterData = data?.recruiter
        if (recruiterData != null) {
            // A whitespace-only id becomes an empty string, while a non-blank id is kept
            // untrimmed, so " a1 " stays " a1 "; profileImageUrl below follows the same rule.
            val recruiterId = if (recruiterData.id != null) {
                if (recruiterData.id!!.trim().isNotEmpty()) {
                    recruiterData.id ?: ""
                } else {
                    ""
                }
            } else {
                ""
            }
            val recruiterName = recruiterData.recruiterName ?: ""
            val recruiterTitle = recruiterData.recruiterTitle
            val profileImageUrl = if (recruiterData.profileImageUrl != null) {
                if (recruiterData.profileImageUrl!!.trim().isNotEmpty()) {
                    recruiterData.profileImageUrl ?: ""
                } else {
                    ""
                }
            } else {
                ""
            }
            viewModel.applyInfoState.j(
                SuccessState(
                    RecruiterLinkViewStateData(recruiterId, recruiterName, recruiterTitle, profileImageUrl)
                )
            )
        } else {
            viewModel.applyInfoState.j(ErrorState("Unable to load data"))
        }
        // A null similarJobs list, including when the body itself was null, gives an error
        // instead.
        val similarJobs = data?.similarJobs
        if (similarJobs != null) {
            viewModel.savedJobState.j(
                SuccessState(similarJobs)
            )
        } else {
            viewModel.savedJobState.j(ErrorState("Unable to load data"))
        }
    }
}
