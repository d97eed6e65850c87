/*
 * Feeds a recruiter's status updates into the fragment's adapter: a Pager builds a new paging
 * source from the fragment's recruiterId and the application context against the status feed API,
 * and each PagingData it emits is submitted to the adapter while this suspends collecting.
 */
package app.recruiter.collectors

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.telrorix.app.elbeBex.data.RecruiterUpdatesPagingSource
import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import com.telrorix.app.util.networkUtils.RetrofitBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UpdatesLoader(private val fragment: RecruiterUpdatesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val viewModel = fragment.viewModel.value
        val recruiterId = fragment.recruiterId
        // requireContext throws IllegalStateException when the fragment is not attached, so load
        // must run while it is.
        val context = fragment.requireContext().applicationContext

        // Pages of 20, cached in the view model's scope
        val flow = Pager(PagingConfig(20), pagingSourceFactory = { RecruiterUpdatesPagingSource(RetrofitBuilder.recruiterStatusFeedApiService, recruiterId, context) })
            .flow
            .cachedIn(viewModel.viewModelScope)
        // A newer PagingData cancels a pending submit; a null adapter skips it.
        flow.collectLatest { value -> fragment.adapter?.submitData(value) }
    }
}
