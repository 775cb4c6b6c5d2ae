/*
 * Event plumbing over a coroutine channel. EventChannel sends with trySend, which on an UNLIMITED
 * channel succeeds unless the channel is closed; send ignores its result.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** Something that may hold a sink for its events. */
interface EventHost {
    val eventSink: EventSink?
}

/** Receives a component's events. */
interface EventSink

/** An event sink over an unbounded coroutine channel, so sending never waits. */
class EventChannel(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : EventSink {
    fun send(event: Any?) {
        channel.trySend(event)
    }
}
