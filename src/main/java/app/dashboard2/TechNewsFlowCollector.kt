/*
 * Collects uiState for the fragment's lifecycle, handing the card on success or null on error to
 * applyProfile; loading is ignored.
 */
package app.dashboard2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun DashboardFragment.collectTechNewsFlow() {
    // Cancelling first keeps repeated calls from stacking collectors.
    techNewsJob?.cancel()
    techNewsJob = lifecycleScope.launch {
        viewModel.value.uiState.collectLatest {
            when (it) {
                is LoadingState -> {}
                is SuccessState -> DashboardFragment.applyProfile(this@collectTechNewsFlow, it.techNewsCard)
                is ErrorState -> DashboardFragment.applyProfile(this@collectTechNewsFlow, null)
            }
        }
    }
}
