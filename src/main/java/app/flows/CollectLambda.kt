/*
 * Adapts a FlowProcessor into a suspend block by handing it the collector.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector

class CollectLambda(
    private val processor: FlowProcessor,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(it: FlowCollector<Any?>) {
        processor.process(it)
    }
}
