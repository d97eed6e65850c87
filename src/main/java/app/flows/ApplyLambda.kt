/*
 * Coroutine body that calls the owner's transform with the captured collector and the one captured
 * input.
 */
package app.flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ApplyLambda(
    private val owner: FlowOwner,
    private val source: FlowCollector<Any?>,
    private val input: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.transform(source, input)
    }
}
