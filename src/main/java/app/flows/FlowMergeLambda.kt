/*
 * Creates a flow from the mapper in the running scope, then passes the source collector and that
 * flow to SdkInitializer.merge with the flag set to true.
 */
package app.flows

import emitters.SdkInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowMergeLambda(
    private val source: FlowCollector<Any?>,
    private val mapper: FlowMapper,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = mapper.createFlow(scope)
        SdkInitializer.merge(source, flow, true)
    }
}
