package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

// Runs the action with a channel scope bound to the caller's coroutine context.
class SuspendActionWrapper(
    private val action: suspend (ChannelScope) -> Any?,
    private val scope: SendChannel<Any?>,
) {
    suspend operator fun invoke(receiver: CoroutineScope) {
        // The scope is built on each call, so the action sees the receiver's current context.
        val consumerScope = ChannelScope(this.scope, receiver.coroutineContext)
        this.action(consumerScope)
    }
}
