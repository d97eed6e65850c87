/*
 * Builds a paging flow of a brand's published recruiter jobs from the fragment's view model
 * repository and feeds it to the fragment's adapter.
 */
package app.companyprofile.args

import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RecentJobsLoadLambda(
    private val fragment: CompanyRecentJobsFragment,
    private val brandId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel =
            fragment.companyViewModel.value
        val recruiterRepository =
            viewModel.repository
        val flowResult =
            Pager(PagingConfig(20)) {
                recruiterRepository.getPublishedRecruiterJobs(
                    brandId
                )
            }.flow.cachedIn(viewModel.viewModelScope)
        // collectLatest cancels a still-running submit when a newer snapshot arrives.
        flowResult.collectLatest(RecentJobsFlowLambda(fragment))
    }
}
