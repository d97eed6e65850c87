package app.auth.ui

import android.view.View
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs in the view lifecycle scope: shows the loader while the first page (source refresh) loads;
 * append and prepend progress is shown by the footer and header rows.
 */
class DashboardLifecycleTask(
    private val fragment: DashboardFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.careerAdviceAdapter?.loadStateFlow?.collect {
            fragment.binding?.loadingCareerAdvice?.visibility =
                if (it.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
