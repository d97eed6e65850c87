/*
 * Feeds each event from the view model's flow to a JobApplyStateCollector bound to this activity
 * while it is started.
 */
package app.loader

import androidx.lifecycle.lifecycleScope

internal suspend fun QuestionnaireActivity.collectJobApplyState() {
    viewModel.value.eventFlow.collect(JobApplyStateCollector(this))
}

fun QuestionnaireActivity.launchStateCollector() {
    lifecycleScope.launchWhenStarted { collectJobApplyState() }
}
