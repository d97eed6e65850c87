package app.recruiter.collectors

import androidx.lifecycle.j_2
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import kotlinx.coroutines.flow.collectLatest

class JobsPostedLoader(private val fragment: RecruiterJobsPostedFragment) {
    suspend fun load() {
        val viewModel = fragment.viewModel.value
        val recruiterId = fragment.recruiterId
        // Pages of 20, cached in the view model's scope
        val flow = Pager(PagingConfig(20), pagingSourceFactory = j_2(20, recruiterId))
            .flow
            .cachedIn(viewModel.viewModelScope)
        // collectLatest cancels an unfinished submitData when newer PagingData arrives; while
        // jobsAdapter is null, emitted pages are dropped.
        flow.collectLatest { value -> fragment.jobsAdapter?.submitData(value) }
    }
}
