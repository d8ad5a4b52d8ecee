/*
 * Lets a ChannelFlowOperator collect straight into the given collector by delegating to
 * flowCollect.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun ChannelFlowOperator<*>.collectWithContextUndispatched(
    collector: FlowCollector<Any?>
) {
    flowCollect(collector)
}
