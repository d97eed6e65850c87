package app.jobs

import kotlinx.coroutines.CoroutineScope

/** The apply screen's direct apply (no questionnaire): the job with the chosen cover letter. */
class ApplyToJobAction(
    private val viewModel: JobApplyViewModel,
    private val jobId: String,
    private val coverLetterId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyToJobSuspend(null, jobId, coverLetterId, null)
    }
}
