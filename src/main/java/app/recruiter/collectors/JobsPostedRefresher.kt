package app.recruiter.collectors

import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import app.dice.ui.y_2

class JobsPostedRefresher(private val fragment: RecruiterJobsPostedFragment) {
    suspend fun refresh() {
        // Does nothing when jobsAdapter or its c is null.
        fragment.jobsAdapter?.c?.b(y_2(8, fragment))
    }
}
