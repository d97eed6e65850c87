package app.jobs

import com.telrorix.app.jobApply.data.models.Ofccp
import com.telrorix.app.jobApply.data.models.Question
import kotlinx.coroutines.CoroutineScope

/** The questionnaire screens' apply: the job with its answered questions and compliance answers. */
class ApplyJobTask(
    private val questions: ArrayList<Question>?,
    private val viewModel: JobApplyViewModel,
    private val jobId: String,
    private val coverLetterId: String?,
    private val ofccp: Ofccp?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyToJobSuspend(questions, jobId, coverLetterId, ofccp)
    }
}
