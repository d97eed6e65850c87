package app.recruiter.collectors

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class JobsPostedRefresher(private val fragment: RecruiterJobsPostedFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // Does nothing when jobsAdapter is null. The progress bar follows a loading refresh and
        // the error layout a failed one; states arriving after the view is gone are dropped.
        fragment.jobsAdapter?.loadStateFlow?.collectLatest { loadState ->
            val binding = fragment.binding ?: return@collectLatest
            binding.jobsPostedPb.isVisible = loadState.refresh is LoadState.Loading
            binding.recruiterErrorLayout.root.isVisible = loadState.refresh is LoadState.Error
        }
    }
}
