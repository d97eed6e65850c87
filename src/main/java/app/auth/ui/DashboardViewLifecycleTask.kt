package app.auth.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * Runs in the view lifecycle scope: hands each page stream of the view model to the adapter;
 * collectLatest drops a pending submit when newer data arrives.
 */
class DashboardViewLifecycleTask(
    private val fragment: DashboardFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.value.getTechNews().collectLatest {
            fragment.careerAdviceAdapter?.submitData(it)
        }
    }
}
