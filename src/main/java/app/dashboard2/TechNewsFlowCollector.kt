package app.dashboard2

import androidx.lifecycle.lifecycleScope
import app.auth.result.ErrorState
import app.auth.result.LoadingState
import app.auth.result.SuccessState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun DashboardFragment.collectTechNewsFlow() {
    lifecycleScope.launch {
        // collectLatest cancels a handler still running when a newer state arrives, so only the
        // latest state finishes rendering.
        viewModel.uiState.collectLatest {
            when (it) {
                is LoadingState -> handleApiLoadingState()
                is SuccessState -> handleApiSuccessState(it)
                is ErrorState -> handleErrorState(it)
            }
        }
    }
}
