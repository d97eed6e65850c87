package app.recruiter.collectors

import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import app.dice.ui.y_2

class UpdatesRefresher(private val fragment: RecruiterUpdatesFragment) {
    suspend fun refresh() {
        // Does nothing when adapter or its c is null.
        fragment.adapter?.c?.b(y_2(9, fragment))
    }
}
