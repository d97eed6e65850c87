package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the runner's block in a live data scope and reports completion afterwards.
 */
class d_2<T>(
    @JvmField val z: BlockRunner<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val liveDataScope = LiveDataScopeImpl(z.liveData, scope.coroutineContext)
        // If the block throws or is cancelled, onDone below is never reached.
        z.block(liveDataScope)
        z.onDone()
    }
}
