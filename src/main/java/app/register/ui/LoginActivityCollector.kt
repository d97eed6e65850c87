/*
 * Passes each event from the view model's eventFlow to an ActivityEventCollector; returning
 * Nothing, it ends only through cancellation or an exception.
 */
package app.register.ui

import collectors.ActivityEventCollector
import com.telrorix.app.jobs.activities.LogInActivity
import kotlinx.coroutines.CoroutineScope

class LoginActivityCollector(private val activity: LogInActivity) {

    suspend fun run(suspendScope: CoroutineScope): Nothing {
        LogInActivity.index
        activity.viewModel.eventFlow.collect(ActivityEventCollector(3, activity))
    }
}
