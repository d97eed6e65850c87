package app.recruiter.collectors

import androidx.lifecycle.n1_2
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import kotlinx.coroutines.flow.collectLatest

class UpdatesLoader(private val fragment: RecruiterUpdatesFragment) {
    suspend fun load() {
        val viewModel = fragment.viewModel.value
        val recruiterId = fragment.recruiterId
        val repository = viewModel.repository

        // Pages of 20, cached in the view model's scope
        val flow = Pager(PagingConfig(20), pagingSourceFactory = n1_2(3, recruiterId, repository))
            .flow
            .cachedIn(viewModel.viewModelScope)
        // collectLatest cancels an unfinished submitData once newer PagingData is emitted; with no
        // adapter attached, emitted pages are discarded.
        flow.collectLatest { value -> fragment.adapter?.submitData(value) }
    }
}
