/*
 * Runs the block on the main dispatcher, immediately if already there, through a1_2, which pauses
 * it according to the scope's lifecycle with STARTED as the threshold.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class d0_2(
    @JvmField val y: LifecycleCoroutineScopeImpl,
    @JvmField val z: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main.immediate, a1_2(y.lifecycle, Lifecycle.State.STARTED, z))
    }
}
