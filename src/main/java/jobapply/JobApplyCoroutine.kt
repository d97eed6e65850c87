package jobapply

import app.jobapply.JobApplyStateCollector
import app.jobs.JobApplyViewModel
import com.telrorix.app.jobApply.ui.JobApplyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/** The apply screen's lifetime: every apply event of its view model goes to JobApplyStateCollector. */
class JobApplyCoroutine(
    private val activity: JobApplyActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel.value as JobApplyViewModel
        (viewModel.eventFlow as SharedFlow<Any?>).collect(JobApplyStateCollector(activity))
    }
}
