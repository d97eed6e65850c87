package app.flows

import androidx.lifecycle.f0_2
import launchers.CoroutineLauncher
import refs.MutableRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each new value replaces the work started for the previous one, so only the latest value's
 * transform runs.
 */
class LaunchingCollector(
    private val jobHolder: MutableRef<Job?>,
    private val scope: CoroutineScope,
    private val owner: FlowOwner,
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Cancel the job started for the previous value and wait for it before starting a new one
        jobHolder.value?.apply {
            cancel(f0_2())
            join()
        }
        // Stored so that the next emit can cancel and join this job.
        jobHolder.value =
            CoroutineLauncher.launch(scope, null, 4, ApplyLambda(owner, upstream, value), 1)
    }
}
