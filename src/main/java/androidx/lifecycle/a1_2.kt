package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [B] on a [PausingDispatcher] driven by [z] and [A], and always finishes the controller
 * afterwards, whether the block completes or throws.
 */
class a1_2<T>(
    @JvmField val z: Lifecycle,
    @JvmField val A: Lifecycle.State,
    @JvmField val B: suspend CoroutineScope.() -> T,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T {
        // The controller is handed this parent job, so a scope without one fails here, before any
        // dispatcher or controller exists.
        val job = scope.coroutineContext[Job] ?: error("when[State] methods should have a parent job")
        val dispatcher = PausingDispatcher()
        val controller = LifecycleController(z, A, dispatcher.dispatchQueue, job)
        try {
            return withContext(dispatcher, B)
        } finally {
            controller.finish()
        }
    }
}
