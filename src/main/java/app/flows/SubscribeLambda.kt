/*
 * Collects the owner's flow through a LaunchingCollector, which for each value cancels and awaits
 * the previous job before launching the next; each invocation gets a new job holder.
 */
package app.flows

import refs.MutableRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class SubscribeLambda(
    private val owner: FlowOwner,
    private val source: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val jobHolder = MutableRef<Job?>()

        owner.flow.collect(LaunchingCollector(jobHolder, scope, owner, source))
    }
}
