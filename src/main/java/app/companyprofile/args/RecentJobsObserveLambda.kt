/*
 * Passes each load-state change of the jobs adapter to the fragment's updateCount; without an
 * adapter it returns at once.
 */
package app.companyprofile.args

import com.telrorix.app.companyProfile.ui.CompanyRecentJobsFragment
import kotlinx.coroutines.CoroutineScope

class RecentJobsObserveLambda(
    private val fragment: CompanyRecentJobsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.jobsAdapter?.loadStateFlow?.collect {
            fragment.updateCount(it)
        }
    }
}
