/*
 * Suspend block that hands each received ProducerChannel to the mapper's handle.
 */
package app.flows

import channels.ProducerChannel

class EmitLambda(
    private val handler: FlowMapper,
) : suspend (ProducerChannel) -> Unit {
    override suspend fun invoke(value: ProducerChannel) {
        handler.handle(value)
    }
}
