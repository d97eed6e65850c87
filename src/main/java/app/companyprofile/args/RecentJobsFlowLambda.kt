package app.companyprofile.args

import app.ui.UpdateEvent
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment

class RecentJobsFlowLambda(
    private val fragment: CompanyRecentJobsFragment,
) : suspend (UpdateEvent) -> Unit {
    override suspend fun invoke(update: UpdateEvent) {
        // Updates are dropped while jobsAdapter is null.
        fragment.jobsAdapter?.load(update)
    }
}
