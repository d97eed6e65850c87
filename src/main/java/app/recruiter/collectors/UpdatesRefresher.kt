package app.recruiter.collectors

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UpdatesRefresher(private val fragment: RecruiterUpdatesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // Does nothing when adapter is null. The progress bar follows a loading refresh and the
        // error layout a failed one; states arriving after the view is gone are dropped.
        fragment.adapter?.loadStateFlow?.collectLatest { loadState ->
            val binding = fragment.binding ?: return@collectLatest
            binding.updatesPb.isVisible = loadState.refresh is LoadState.Loading
            binding.recruiterErrorLayout.root.isVisible = loadState.refresh is LoadState.Error
        }
    }
}
