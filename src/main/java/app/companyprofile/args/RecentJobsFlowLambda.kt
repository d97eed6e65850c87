/*
 * Pushes each new page snapshot into the fragment's jobs adapter; if the adapter is null, the
 * snapshot is dropped without error.
 */
package app.companyprofile.args

import androidx.paging.PagingData
import com.telrorix.app.elbeBex.data.models.JobPosted
import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment

class RecentJobsFlowLambda(
    private val fragment: CompanyRecentJobsFragment,
) : suspend (PagingData<JobPosted>) -> Unit {
    override suspend fun invoke(update: PagingData<JobPosted>) {
        fragment.jobsAdapter?.submitData(update)
    }
}
