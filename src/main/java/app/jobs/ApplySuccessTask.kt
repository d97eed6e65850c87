package app.jobs

import kotlinx.coroutines.CoroutineScope

/** After an application succeeded, the applied jobs are loaded again into the view model's state. */
class ApplySuccessTask(
    private val viewModel: JobApplyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadAppliedJobsSuspend()
    }
}
