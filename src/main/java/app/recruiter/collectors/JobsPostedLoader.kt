/*
 * Feeds a recruiter's posted jobs into the fragment's jobsAdapter: a Pager builds a new paging
 * source for the fragment's recruiterId against the recruiter jobs API, and each PagingData it
 * emits is submitted to the adapter, suspending while it collects.
 */
package app.recruiter.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.telrorix.app.elbeBex.data.RecruiterJobsPostedPagingSource
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class JobsPostedLoader(private val fragment: RecruiterJobsPostedFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val viewModel = fragment.viewModel.value
        val recruiterId = fragment.recruiterId
        // Pages of 20, cached in the view model's scope
        val flow = Pager(PagingConfig(20), pagingSourceFactory = { RecruiterJobsPostedPagingSource(RetrofitBuilder.recruiterJobsApiService, recruiterId) })
            .flow
            .cachedIn(viewModel.viewModelScope)
        // collectLatest cancels a pending submit once newer data arrives; a null adapter skips the
        // value.
        flow.collectLatest { value -> fragment.jobsAdapter?.submitData(value) }
    }
}
