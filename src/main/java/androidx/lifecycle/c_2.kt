package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the runner's timeout, then cancels the running block if the live data has no
 * active observers anymore.
 */
class c_2(
    @JvmField val z: BlockRunner<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(z.timeoutInMs)
        // Observers that return during the delay keep the block running; only live data that is
        // still inactive cancels it.
        if (!z.liveData.hasActiveObservers()) {
            z.runningJob?.cancel()
            z.runningJob = null
        }
    }
}
