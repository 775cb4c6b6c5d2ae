package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/*
 * Stand-in for androidx DataStore's core internals under the names the program's blocks
 * call (the served library keeps them internal): a store of one value kept in memory, read
 * through its state flow and written through a one-at-a-time write actor, as MultiStateSuspendLambda's
 * data (11) and update (12) blocks drive it. It keeps no file.
 */

/** The store's current state, as a state flow. */
class InMemoryCache(initial: StoreState) {
    @JvmField
    val stateFlow = AtomicStateFlow(initial)

    fun currentState(): StoreState = stateFlow.flow.value as StoreState
}

/** An update to run: the transform, where its result goes, the state it was asked against and the caller's context. */
class UpdateMessage(
    @JvmField val transform: ComposableFunction,
    @JvmField val deferred: CompletableDeferred<Any?>,
    @JvmField val state: StoreState,
    @JvmField val context: CoroutineContext,
)

/** Runs updates one at a time; the sender starts the consumer when the queue was empty. */
class WriteActor(@JvmField val scope: CoroutineScope, @JvmField val consume: suspend (UpdateMessage) -> Unit) {
    @JvmField val messageQueue = QueueChannel(Channel.UNLIMITED)
    @JvmField val remainingMessages = Counter()
}

class PersistentStore(@JvmField val scope: CoroutineScope, initial: Any?) {
    @JvmField val inMemoryCache = InMemoryCache(DataState(initial, 0))
    @JvmField val writeActor = WriteActor(scope) { update(it) }

    /** Applies the transform to the current value; the new value gets the next version. */
    private suspend fun update(message: UpdateMessage) {
        try {
            val current = inMemoryCache.currentState() as DataState
            val next = withContext(message.context) { runCompiled(message.transform, current.value) }
            // This stores the value and bumps the version even when the transform returns an equal
            // value. In the same case DataStore keeps the current data and writes nothing.
            inMemoryCache.stateFlow.flow.value = DataState(next, current.version + 1)
            message.deferred.complete(next)
        } catch (e: Throwable) {
            message.deferred.completeExceptionally(e)
        }
    }
}

/** Reads the store's state (kinds 0 and 2). */
class StoreReadLambda(private val store: PersistentStore, completion: Continuation<*>?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = store.inMemoryCache.currentState()
}

/**
 * The store's states as its state flow changes (kind 8): a data state passes on, a failed read
 * throws, an uninitialized one is read again, and the final state passes on to end the flow.
 */
class StateMapLambda(private val kind: Int, private val read: StoreReadLambda, private val states: AtomicStateFlow) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = states.flow.collect { value ->
        when (val state = if (value is UninitializedState) runCompiled(read, null) else value) {
            is DataState -> collector.emit(state)
            is ReadFailedState -> throw state.exception
            is FinalState -> collector.emit(state)
            else -> Unit
        }
    }
}

/** How a flow shares its values (capacity, overflow, context); the store's flows share none. */
class SharingParams(capacity: Int, overflow: Int, context: CoroutineContext?)

class TransformingFlow(block: suspend (FlowCollector<Any?>) -> Unit, params: SharingParams, fused: Boolean) :
    Flow<Any?> by flow({ block(this) })

/** The states until the final one, less the data that the collector was first given, as values. */
class TakeWhileFlow(source: Flow<Any?>, predicate: CollectLambda) :
    Flow<Any?> by source.takeWhile({ predicate.accepts(it) }).dropWhile({ predicate.isSeen(it) }).map({ (it as DataState).value })

/** A collector's start: the store keeps no file to watch, so there is nothing to do. */
class StartLambda(store: PersistentStore, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}

/** A collector whose collection has been aborted with [cause]. */
class AbortingCollector(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}

/** The write actor's consumer (kind 20): handles queued updates until none remain. */
class ActorLambda(private val actor: WriteActor, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, continuation: Any?): Any? = callSuspend(continuation as Continuation<*>) {
        val messages = actor.messageQueue.iterator()
        do {
            messages.hasNext()
            actor.consume(messages.next() as UpdateMessage)
        } while (actor.remainingMessages.value.decrementAndGet() != 0)
    }
}
