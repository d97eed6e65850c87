/*
 * Re-emits every received value unchanged into the wrapped collector.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector

class ForwardLambda(
    private val source: FlowCollector<Any?>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        source.emit(value)
    }
}
