package app.companyprofile.args

import app.receiver.DeviceInfo
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment
import kotlinx.coroutines.CoroutineScope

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
            p7.d_2.b(g.p0_2(n1.d3_2(20), {
                // A null brandId is passed through unchanged.
                recruiterRepository.getPublishedRecruiterJobs(
                    clientBrandId = brandId
                )
            }).y, x7.u.l(viewModel))
        // Collected updates reach the adapter through RecentJobsFlowLambda.
        DeviceInfo.collectInScope(flowResult, RecentJobsFlowLambda(fragment))
    }
}
