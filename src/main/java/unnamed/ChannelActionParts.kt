/*
 * Two callables for channel actions: BoundStateUpdate copies a ChannelSelectionState with the
 * chosen channel and its stream, and RefreshTask runs the view model's refresh as a suspend block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/* What ChannelActionCoroutine's bodies work on, beside the live events' view model's members. */

/** 20 selects [channel] with the stream resolved for it. */
class BoundStateUpdate(private val kind: Int, private val channel: ChannelItem, private val stream: StreamState?) : (Any?) -> Any? {
    /**
     * Only kind 20 exists; any other kind throws IllegalArgumentException when the update is
     * applied, not when it is built.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        20 -> (state as ChannelSelectionState).copy(selectedChannel = channel, stream = stream)
        else -> throw IllegalArgumentException("BoundStateUpdate $kind")
    }
}

/** Refreshes the view model's lists (kind 6). */
class RefreshTask(private val viewModel: LiveEventsViewModel, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
