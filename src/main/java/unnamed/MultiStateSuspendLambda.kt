/*
 * Runs many unrelated suspend bodies through one continuation class: _stateId picks the body, and
 * arg0, arg1 and arg2 carry the values that body needs. invoke calls create, which builds a fresh
 * instance holding copies of the captured values and, for some ids, the value passed to invoke,
 * and then starts it through invokeSuspend. Each body is a resumable state machine: label records
 * where to continue, so a suspending call returns COROUTINE_SUSPENDED and a later invokeSuspend
 * with that call's result picks up right after it. Values needed after a suspension are parked in
 * the arg fields, since locals do not survive it. The bodies cover interaction emission, flow
 * forwarding, drag and scroll handling, input locking, bring-into-view queuing, worker foreground
 * info, persistent store reads and updates, channel list building and an offset animation.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import com.sollevel.app.ui.features.home.HomeFragment
import com.sollevel.app.ui.features.home.leanback.HomeFragmentLeanback
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.produceIn
import androidx.compose.foundation.gestures.ScrollScope

/**
 * One suspend block class serving many blocks; [_stateId] selects the block and
 * [arg0], [arg1] and [arg2] hold the values it captured.
 */
class MultiStateSuspendLambda : BaseSuspendLambda, ComposableFunction {
    /**
     * Resume point of the running body: 0 means not started yet, and each suspending call sets 1,
     * 2 or 3 just before it so that the next invokeSuspend continues after that call. A label the
     * current body does not expect reports the "resume before invoke" error and returns null.
     */
    @JvmField
    var label = 0

    /**
     * Fixed per instance and copied by create into every new instance, except that an id create
     * does not list becomes 29, which invokeSuspend handles in its else branch.
     */
    @JvmField
    val _stateId: Int

    /**
     * Mutable because several bodies reuse it as a save slot across suspensions: the failure in id
     * 7, the pending foreground holder in id 10, the read state in id 11, the channel in id 19,
     * the loaded groups in ids 24 and 26, and the chosen filter in ids 25 and 27. For ids 2, 3, 4,
     * 5, 9, 12, 13, 15 and 16, create fills it with the value passed to invoke.
     */
    @JvmField
    var arg0: Any? = null
    /**
     * Also mutable: id 11 receives the invoke value here, and ids 11 and 19 keep the collector or
     * the channel cursor here while suspended.
     */
    @JvmField
    var arg1: Any? = null
    /**
     * Set once by every constructor and only copied by create, so no body ever overwrites this
     * captured value.
     */
    @JvmField
    val arg2: Any?

    constructor(receiver: Fragment, flow: Flow<Any?>, continuation: Continuation<Any?>?, target: Fragment, stateId: Int) : super(2, continuation) {
        // Used by create for ids 6, 20 and 21, whose bodies read the receiving fragment, the flow
        // and the target fragment from arg0, arg1 and arg2.
        this._stateId = stateId
        this.arg0 = receiver
        this.arg1 = flow
        this.arg2 = target
    }

    constructor(receiver: Any?, arg0: Any?, arg1: Any?, continuation: Continuation<Any?>?, stateId: Int) : super(2, continuation) {
        // General three-value form; create uses it to copy all three fields for ids 0, 1, 8, 14,
        // 17, 18, 22, 23 and 28 and for the fallback id 29.
        this._stateId = stateId
        this.arg0 = receiver
        this.arg1 = arg0
        this.arg2 = arg1
    }

    constructor(arg0: Any?, arg1: Any?, continuation: Continuation<Any?>?, stateId: Int) : super(2, continuation) {
        // Leaves arg0 null so that create can place invoke's value there; id 14 also uses this
        // form directly to build an id-13 scroll body from the controller and the block.
        this._stateId = stateId
        this.arg1 = arg0
        this.arg2 = arg1
    }

    constructor(arg0: Any?, continuation: Continuation<Any?>?, stateId: Int) : super(2, continuation) {
        // Leaves arg0 and arg1 null; for id 11, create then stores invoke's value in arg1 rather
        // than arg0.
        this._stateId = stateId
        this.arg2 = arg0
    }

    /**
     * Builds the instance that actually runs, so every invocation starts at label 0 with its own
     * arg slots, however often the template is invoked. For example, id 3 invoked with an Offset
     * gets a new instance whose arg1 and arg2 are copied and whose arg0 is that Offset; id 11 gets
     * the value in arg1 instead; ids 7, 10, 19 and 24 to 27 ignore the value entirely. Ids 6, 20
     * and 21 re-cast their captured values to the fragment and flow types their constructor takes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        val created = when (_stateId) {
            0, 1, 8, 14, 17, 18, 22, 23, 28 -> MultiStateSuspendLambda(arg0, arg1, arg2, continuation, _stateId)
            2, 3, 4, 5, 9, 12, 13, 15, 16 -> MultiStateSuspendLambda(arg1, arg2, continuation, _stateId).also {
                it.arg0 = value
            }
            7, 10, 24, 25, 26, 27 -> MultiStateSuspendLambda(arg1, arg2, continuation, _stateId)
            11 -> MultiStateSuspendLambda(arg2, continuation, _stateId).also {
                it.arg1 = value
            }
            19 -> MultiStateSuspendLambda(arg2, continuation, _stateId)
            6 -> MultiStateSuspendLambda(arg0 as Fragment, arg1 as Flow<Any?>, continuation, arg2 as Fragment, _stateId)
            20 -> MultiStateSuspendLambda(arg0 as HomeFragment, arg1 as Flow<Any?>, continuation, arg2 as HomeFragment, _stateId)
            21 -> MultiStateSuspendLambda(arg0 as HomeFragmentLeanback, arg1 as Flow<Any?>, continuation, arg2 as HomeFragmentLeanback, _stateId)
            else -> MultiStateSuspendLambda(arg0, arg1, arg2, continuation, 29)
        }
        return created as Continuation<Unit>
    }

    /**
     * Runs the freshly created instance at once with Unit as its first result; the return is
     * either the body's finished result or COROUTINE_SUSPENDED, in which case completion receives
     * the final result later.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>?) as MultiStateSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Body for id 28. At label 0 it builds a fetch request from the ChannelItem in arg1 and the
     * optional Long in arg2 and passes it to the channel of the view model in arg0; at label 1 it
     * returns the value the fetch resumed with. A failure carried by result is thrown before
     * anything else on either path.
     */
    private fun fetchChannel(result: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                ResultThrower.throwOnFailure(result)
                return result
            }
            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultThrower.throwOnFailure(result)
        val channel = (arg0 as BaseViewModel).channel
        val request = ChannelFetchRequest(arg1 as ChannelItem, arg2 as Long?, null, 3)
        // Set before the call so that a suspended fetch resumes into the label-1 branch instead of
        // issuing a second request.
        label = 1
        val fetched = channel.fetch(RequestBlock(request, null, 1), this)
        if (fetched === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return fetched
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // In every body, a result carrying a failure is thrown by throwOnFailure before the body
        // acts on it, both on first entry and on resume.
        when (_stateId) {
            // Emits the press interaction to the interaction source, then completes the optional
            // job in arg2 whether emit finished at once or after a resume; a null job is skipped.
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val sink = arg0 as MutableInteractionSource
                    val event = arg1 as PressInteraction
                    label = 1
                    if (sink.emit(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg2 as CompletableJob?)?.complete()
                return Unit
            }

            // Invokes the block in arg0 with arg1, then cancels the scope in arg2 with a
            // CancelSignal. If the block fails, throwOnFailure on resume throws first and the
            // cancel is skipped.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val block = arg0 as ComposableFunction
                    val value = arg1
                    label = 1
                    if (block.invoke(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                ScopeOps.cancel(arg2 as CoroutineScope, CancelSignal())
                return Unit
            }

            // Collects a flow built from the provider in arg1 and hands each value, through a
            // ForwardingCollector built with 0, to the block in arg2 together with the scope that
            // invoke supplied in arg0.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    // A new holder per run, shared by the collector across all emissions of this
                    // one collection.
                    val holder = Ref.ObjectRef<Any?>()
                    val flow = FlowBuilders.fromBlock(arg1 as () -> Any?)
                    val block = arg2 as ComposableFunction
                    val collector = ForwardingCollector(holder, scope, block, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Calls the handler in arg1 with the drag node's dragScope and the Offset that invoke
            // supplied; the last argument is this instance as the continuation.
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val offset = arg0 as Offset
                    val handler = arg1 as (Any?, Any?, Any?) -> Any?
                    val dragScope = (arg2 as DragNode).dragScope
                    label = 1
                    if (handler.invoke(dragScope, offset, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Like id 3, but invoke supplies a pair: its first element must be an Offset and its
            // second is passed to the handler untouched.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val pair = arg0 as Pair<*, *>
                    val first = pair.first as Offset
                    val second = pair.second
                    val handler = arg1 as (Any?, Any?, Any?, Any?) -> Any?
                    val dragScope = (arg2 as DragNode).dragScope
                    label = 1
                    if (handler.invoke(dragScope, first, second, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Collects a flow built from a StateReadLambda over the observer and forwards each
            // value through a ForwardingCollector into the producer scope from invoke, together
            // with the observer and the listener in arg2.
            5 -> {
                // Read before the label check, so this cast also runs on every resume.
                val observer = arg1 as StateObserver
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val emitter = arg0 as ProducerScope<Any?>
                    val flow = FlowBuilders.fromBlock(StateReadLambda(3, observer))
                    val listener = arg2 as ChangeListener
                    val collector = ForwardingCollector(emitter, observer, listener, 1)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Collects the flow in arg1 through the receiving fragment's lifecycle owner, handing
            // values to a CollectLambda bound to the target fragment in arg2; the body finishes
            // only when collectWhileStarted returns.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val owner = (arg0 as Fragment).lifecycleOwner()
                    val stream = arg1 as Flow<Any?>
                    val fragment = arg2 as Fragment
                    val collector = CollectLambda(null, fragment, 1)
                    label = 1
                    if (LifecycleFlows.collectWhileStarted(owner, stream, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Marks the carrier through updateState, takes the lock with PreventUserInput priority
            // and then, whether that succeeded or threw, unlocks through runWith if the lock is
            // still held. Label 1 resumes after the lock, 2 after the normal unlock, 3 after the
            // unlock on the failure path. Trace: the lock throws, failure is set, the lock is
            // still held, so arg0 keeps the failure, label becomes 3, and the resumed call throws
            // it; if the unlock itself failed, that failure is thrown instead.
            7 -> {
                val carrier = arg1 as StateCarrier
                val lock = arg2 as InputLock
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label == 3) {
                                val pending = arg0 as Throwable
                                ResultThrower.throwOnFailure(result)
                                throw pending
                            }
                            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultThrower.throwOnFailure(result)
                        return Unit
                    }
                    // A failure from the resumed lock call is caught rather than thrown, so the
                    // release below still runs.
                    try {
                        ResultThrower.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    ResultThrower.throwOnFailure(result)
                    try {
                        val flag = carrier as AtomicStateFlow
                        flag.updateState(null, true)
                        val priority = MutatePriority.PreventUserInput
                        label = 1
                        if (lock.lock(priority, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Release the lock on both the failure and the normal path
                if (failure != null) {
                    if (lock.isLocked()) {
                        val unlock = UnlockLambda(lock, null, 0)
                        // Kept in arg0 because the local is lost when the unlock suspends; the
                        // label-3 branch reads it back and throws it.
                        arg0 = failure
                        label = 3
                        if (CoreUtils.runWith(carrier, unlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached when the lock was not held or the unlock finished without
                    // suspending; either way the original failure propagates.
                    throw failure
                }
                if (lock.isLocked()) {
                    val unlock = UnlockLambda(lock, null, 0)
                    // Label 2 resumes into the branch that only checks the unlock's result and
                    // returns Unit.
                    label = 2
                    if (CoreUtils.runWith(carrier, unlock, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Brings a rectangle into view. If the bounds from BoundsLambda are null or the
            // responder reports them fully visible, the body finishes with Unit at once; otherwise
            // it queues a ViewRequest holding a cancellable waiter and suspends until that waiter
            // resumes.
            8 -> {
                val node = arg0 as BringIntoViewNode
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val responder = node.responder
                    val coordinates = arg1 as LayoutCoords
                    val rectProvider = arg2 as () -> Bounds?
                    val boundsLambda = BoundsLambda(node, coordinates, rectProvider)
                    // Set before the only suspension point, the waiter, so a resume lands in the
                    // label-1 branch that just checks the result.
                    label = 1
                    val bounds = boundsLambda.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollResponder.isFullyVisible(responder, bounds, 0L, 0L, 3)) {
                        // The waiter wraps the intercepted continuation, so its resumption goes
                        // through the dispatcher; initCancellability runs before the waiter is
                        // handed anywhere.
                        val waiter = CancellableWaiter(1, ContinuationOps.intercepted(this))
                        waiter.initCancellability()
                        val request = ViewRequest(boundsLambda, waiter)
                        val queue = responder.requestQueue
                        val requests = queue.requests as ObjectVector
                        // Bounds are computed again; if they became null since the first check,
                        // the waiter resumes with Unit and nothing is queued or animated.
                        val requested = boundsLambda.invoke() as Bounds?
                        if (requested == null) {
                            waiter.resumeWith(Result.success(Unit))
                        } else {
                            // Registered before the request enters the queue; the cancellation
                            // handler is built from the queue and this request.
                            waiter.invokeOnCancellation(SelectorLambda(6, queue, request))
                            // The scan starts at the last index, the newest request, and walks
                            // down to the first. If the range's first exceeds its last, the scan
                            // is skipped and the request is added at index 0.
                            val range = RangeUtils.until(0, requests.size)
                            val first = range.first
                            var index = range.last
                            // Queue the request after the newest request whose bounds contain it
                            var inserted = false
                            if (first <= index) {
                                while (true) {
                                    val existing = (requests.content[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                    if (existing != null) {
                                        val overlap = requested.intersect(existing)
                                        // Example: the queue holds A then B, A contains the new
                                        // rectangle R and R contains B. At B the intersection is B
                                        // itself, so nothing is cancelled and the scan moves on;
                                        // at A the intersection is R, so R is inserted at index 1,
                                        // between A and B.
                                        if (overlap == requested) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // An intersection equal to neither rectangle is a partial
                                        // overlap: that request and every newer one are cancelled
                                        // with the interruption exception, the newest first.
                                        if (overlap != existing) {
                                            val interruption = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            // Cancels from the end of the queue down to and
                                            // including the current index, so newer requests go
                                            // first.
                                            var cancelIndex = requests.size - 1
                                            if (index <= cancelIndex) {
                                                while (true) {
                                                    (requests.content[cancelIndex] as ViewRequest).continuation.cancel(interruption)
                                                    if (cancelIndex == index) {
                                                        break
                                                    }
                                                    cancelIndex--
                                                }
                                            }
                                        }
                                    }
                                    // The first index has been examined, so the scan ends here
                                    // even when nothing matched.
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No queued request contains the new one, so it becomes the oldest
                            // entry at index 0.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            // Started with 0L only when no animation is already running.
                            if (!responder.isAnimationRunning) {
                                responder.startAnimation(0L)
                            }
                        }
                        // Anything other than COROUTINE_SUSPENDED means the waiter already
                        // completed, and the body's result is Unit in that case.
                        outcome = waiter.resultOrSuspended()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Turns the flow in arg2 into a channel produced in the scope that invoke supplied,
            // then emits every element into the collector in arg1 through emitAll with its flag
            // set to true.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val collector = arg1 as FlowCollector<Any?>
                    val channel = (arg2 as Flow<Any?>).produceIn(scope)
                    label = 1
                    if (ChannelEmitter.emitAll(collector, channel, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Obtains the worker's ForegroundInfo and sets it on the pending holder's future,
            // whether getForegroundInfo returned at once or resumed later.
            10 -> {
                val pending: PendingForeground
                val info: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pending = arg0 as PendingForeground
                    ResultThrower.throwOnFailure(result)
                    info = result
                } else {
                    ResultThrower.throwOnFailure(result)
                    pending = arg1 as PendingForeground
                    val worker = arg2 as CoroutineWorker
                    // Saved because the label-1 branch reads the holder from arg0 after the call
                    // resumes; arg1 is left as it was.
                    arg0 = pending
                    label = 1
                    // Calls the worker's suspend function with this block as its continuation
                    info = (suspend { worker.getForegroundInfo() })
                        .startCoroutineUninterceptedOrReturn(this as Continuation<ForegroundInfo>)
                    if (info === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Shared by both paths: info is either the immediate return or the resumed result,
                // already checked for failure.
                pending.future.set(info)
                return Unit
            }

            // Reads the store's state in the store scope's context, emits the current value to the
            // collector that invoke supplied, and then collects the store's later updates into the
            // same collector. Label 1 resumes after the read, 2 after the first emit, 3 after the
            // update collection, which simply returns Unit.
            11 -> {
                val store = arg2 as PersistentStore
                val collector: FlowCollector<Any?>
                val state: StoreState
                if (label == 2) {
                    state = arg0 as DataState
                    collector = arg1 as FlowCollector<Any?>
                    ResultThrower.throwOnFailure(result)
                } else {
                    val readResult: Any?
                    when (label) {
                        0 -> {
                            ResultThrower.throwOnFailure(result)
                            collector = arg1 as FlowCollector<Any?>
                            // Written back unchanged; arg1 is the slot the label-1 branch reads
                            // after the read resumes.
                            arg1 = collector
                            label = 1
                            // Runs StoreReadLambda under the store scope's context; its result is
                            // the StoreState checked below.
                            readResult = CoroutineOps.switchContext(store.scope.context(), StoreReadLambda(store, null, 2), this)
                            if (readResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            collector = arg1 as FlowCollector<Any?>
                            ResultThrower.throwOnFailure(result)
                            readResult = result
                        }
                        3 -> {
                            ResultThrower.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // Only a DataState continues. ReadFailedState rethrows its exception,
                    // FinalState ends the body with Unit, UninitializedState and PendingState
                    // report an error and return null, and any other type goes to
                    // ExhaustiveCheck.fail.
                    val readState = readResult as StoreState
                    if (readState !is DataState) {
                        if (readState !is UninitializedState) {
                            if (readState is ReadFailedState) {
                                throw readState.exception
                            }
                            if (readState is FinalState) {
                                return Unit
                            }
                            if (readState is PendingState) {
                                ErrorReporter.report("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                return null
                            }
                            ExhaustiveCheck.fail()
                            return null
                        }
                        ErrorReporter.report("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    state = readState
                    val value = state.value
                    // Collector and state are saved so the label-2 branch can restore them after
                    // the emit resumes.
                    arg1 = collector
                    arg0 = state
                    label = 2
                    if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Later values come from the in-memory cache's state flow, mapped through a
                // StoreReadLambda, wrapped in a TransformingFlow, cut off by a takeWhile filter
                // built from the emitted state, de-duplicated and prefixed by StartLambda.
                val stateFlow = store.inMemoryCache.stateFlow as AtomicStateFlow
                val readBlock = StoreReadLambda(store, null, 0)
                val mapped = StateMapLambda(8, readBlock, stateFlow)
                val params = SharingParams(2, 1, null)
                val transformed = TransformingFlow(mapped, params, false)
                val filter = CollectLambda(state, null, 4)
                val limited = TakeWhileFlow(transformed, filter)
                val distinct = limited.distinctUntilChanged()
                val onStart = StartLambda(store, null)
                val flow = distinct.onStart(onStart)
                // Cleared before the long collection so this instance stops holding them; the
                // locals keep what the collection needs.
                arg1 = null
                arg0 = null
                label = 3
                // With an AbortingCollector the body throws that collector's cause instead of
                // collecting.
                if (collector is AbortingCollector) {
                    throw collector.cause
                }
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Sends an update message to the store's write actor and returns what its deferred
            // completes with. The current cache state travels with the message, except that a
            // DataState is replaced by a PendingState carrying the same version.
            12 -> {
                val store = arg1 as PersistentStore
                var output: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultThrower.throwOnFailure(result)
                        output = result
                    } else {
                        // Output stays null here, so an unexpected label returns null after the
                        // report.
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val deferred = DeferredFactory.create()
                    var state: StoreState = store.inMemoryCache.currentState()
                    if (state is DataState) {
                        val version = state.version
                        state = PendingState(version)
                    }
                    val transform = arg2 as ComposableFunction
                    val context = scope.context()
                    val message = UpdateMessage(transform, deferred, state, context)
                    val actor = store.writeActor
                    // trySend never suspends. A closed result throws its cause, or
                    // ClosedSendChannelException when the cause is null; a failed but not closed
                    // result reports "Check failed." and the body returns null; anything else
                    // counts as sent.
                    val sent = (actor.messageQueue as QueueChannel).trySend(message)
                    if (sent is ClosedSendResult) {
                        val cause = sent.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent !is FailedSendResult) {
                        // Start the consumer when the queue goes from empty to non-empty
                        if ((actor.remainingMessages as Counter).value.getAndIncrement() == 0) {
                            // getAndIncrement returns the count before this message: with 0
                            // pending this sender launches ActorLambda in the actor's scope, while
                            // with 2 pending it only raises the count to 3.
                            CoroutineOps.launchJob(actor.scope as CoroutineScope, null, null, ActorLambda(actor, null, 20), 3)
                        }
                        label = 1
                        // await's return is passed straight back, so COROUTINE_SUSPENDED reaches
                        // the caller and the awaited value arrives later through the label-1
                        // branch.
                        output = deferred.await(this)
                    } else {
                        ErrorReporter.report("Check failed.")
                    }
                }
                return output
            }

            // Runs the block in arg2 with the ScrollScope from invoke while scrollingState is
            // true; the flag returns to false after a normal finish and on any failure, whether
            // thrown before or after a suspension.
            13 -> {
                val scrolling = (arg1 as ScrollController).scrollingState
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultThrower.throwOnFailure(result)
                    } catch (t: Throwable) {
                        scrolling.value = false
                        throw t
                    }
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scope = arg0 as ScrollScope
                    scrolling.value = true
                    try {
                        val block = arg2 as ComposableFunction
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        scrolling.value = false
                        throw t
                    }
                }
                scrolling.value = false
                return Unit
            }

            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val controller = arg0 as ScrollController
                    val mutex = controller.mutex
                    val scope = controller.scope
                    val priority = arg1 as MutatePriority
                    val block = arg2 as ComposableFunction
                    // The id-13 body gets the controller in arg1 and the block in arg2; when it is
                    // later invoked with a ScrollScope, create puts that scope in arg0.
                    val scrollBlock = MultiStateSuspendLambda(controller, block, null, 13)
                    label = 1
                    // Runs MutateLambda with the priority, the controller's mutex and scope, and
                    // the id-13 body, inside ScopeOps.scoped; the body ends when that returns.
                    if (ScopeOps.scoped(MutateLambda(priority, mutex, scrollBlock, scope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Runs the drag loop in arg1 with a handler built from the DragScope that invoke
            // supplied and the node in arg2.
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val events = arg0 as DragScope
                    val loop = arg1 as DragLoop
                    val node = arg2 as DraggableNode
                    val handler = SelectorLambda(12, events, node)
                    label = 1
                    if (loop.invoke(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Converts the stop event's velocity and passes one component to onDragStopped
            // together with the scope from invoke: y when the node's orientation is Vertical, x
            // for any other orientation.
            16 -> {
                val node = arg1 as DraggableNode
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val onStopped = node.onDragStopped
                    val velocity = VelocityMath.scaled(1.0f, (arg2 as DragStoppedEvent).velocity)
                    val orientation = node.orientation
                    val defaults = DragDefaults.NONE
                    val speed = if (orientation == Orientation.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                    label = 1
                    if (onStopped.invoke(scope, speed, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Forwards the source flow into the producer scope. With an EmptyCoroutineContext it
            // collects through a ForwardingSink under label 1; otherwise it runs ForwardLambda
            // under that context via switchContext under label 2. Both labels resume the same way
            // and end with Unit.
            17 -> {
                val emitter = arg2 as ProducerScope<Any?>
                val source = arg1 as SourceFlow
                val context = arg0 as CoroutineContext
                if (label == 0) {
                    ResultThrower.throwOnFailure(result)
                    // Collect directly when no other context is requested
                    if (CoreUtils.areEqual(context, EmptyCoroutineContext)) {
                        val sink = ForwardingSink(emitter, 0)
                        label = 1
                        if (source.collect(sink, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        val forward = ForwardLambda(source, emitter, null, 0)
                        label = 2
                        if (CoroutineOps.switchContext(context, forward, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    if (label != 1 && label != 2) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                }
                return Unit
            }

            // Same flow as id 0, but the emitted event is a FocusInteraction; the optional job in
            // arg2 is completed only after the emit finishes.
            18 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val sink = arg0 as MutableInteractionSource
                    val event = arg1 as FocusInteraction
                    label = 1
                    if (sink.emit(event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg2 as CompletableJob?)?.complete()
                return Unit
            }

            // Drains the QueueChannel in arg2, saving the channel and cursor to arg0 and arg1
            // before every hasNext, since that is where the body suspends. When hasNext yields
            // false the channel is cancelled with null; on any failure it is cancelled with a
            // cause and the failure is rethrown.
            19 -> {
                val channel: InboundChannel
                val resumedCursor: ChannelCursor?
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    resumedCursor = arg1 as ChannelCursor
                    channel = arg0 as InboundChannel
                } else {
                    ResultThrower.throwOnFailure(result)
                    channel = arg2 as QueueChannel
                    resumedCursor = null
                }
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (resumedCursor != null) {
                        cursor = resumedCursor
                        // Inside the try, so a failure delivered on resume still cancels the
                        // channel.
                        ResultThrower.throwOnFailure(result)
                        hasNext = result
                    } else {
                        cursor = ChannelCursor(channel as QueueChannel)
                        arg0 = channel
                        arg1 = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Each received signal clears the pending flag and applies global snapshot changes, if any
                    while (hasNext as Boolean) {
                        cursor.next()
                        ApplyScheduler.pending.set(false)
                        // The modified set is read under the registry lock; null or empty means
                        // the global snapshot is not advanced.
                        val hasChanges = synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (hasChanges) {
                            SnapshotRegistry.advanceGlobal()
                        }
                        arg0 = channel
                        arg1 = cursor
                        label = 1
                        hasNext = cursor.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (failure: Throwable) {
                    // A CancellationException is used as the cause directly; any other failure is
                    // wrapped in one with the failure as its cause. The original failure is
                    // rethrown either way.
                    val cause = if (failure is CancellationException) {
                        failure
                    } else {
                        CancellationException("Channel was consumed, consumer had failed").also { it.initCause(failure) }
                    }
                    channel.cancel(cause)
                    throw failure
                }
                channel.cancel(null)
                return Unit
            }

            // Same as id 6 with HomeFragment casts; the CollectLambda is built with 5.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val owner = (arg0 as HomeFragment).lifecycleOwner()
                    val stream = arg1 as Flow<Any?>
                    val fragment = arg2 as HomeFragment
                    val collector = CollectLambda(null, fragment, 5)
                    label = 1
                    if (LifecycleFlows.collectWhileStarted(owner, stream, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Same as id 6 with HomeFragmentLeanback casts; the CollectLambda is built with 6.
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val owner = (arg0 as HomeFragmentLeanback).lifecycleOwner()
                    val stream = arg1 as Flow<Any?>
                    val fragment = arg2 as HomeFragmentLeanback
                    val collector = CollectLambda(null, fragment, 6)
                    label = 1
                    if (LifecycleFlows.collectWhileStarted(owner, stream, collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Loads channels for the ids in arg1 and the filter in arg2, then builds rows. With
            // native ads enabled and startIndex above -1, ad rows are mixed in among channel rows;
            // otherwise every channel becomes a plain ChannelRow.
            22 -> {
                val builder = arg0 as ChannelListBuilder
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultThrower.throwOnFailure(result)
                    val ids = arg1 as List<*>
                    val filter = arg2 as ChannelFilter
                    label = 1
                    loaded = builder.loadChannels(ids, filter, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val channels = (loaded as ChannelListResult).channels
                val adConfig = (builder.configRepository as ConfigRepository).settings().ads.nativeAds
                var position = 0
                if (adConfig.enabled) {
                    val startIndex = adConfig.startIndex
                    if (startIndex > -1) {
                        var interval = adConfig.interval
                        // Intervals below 2 become 2, so the modulo below never divides by zero or
                        // a negative number; an interval of 1 behaves like 2.
                        if (interval < 2) {
                            interval = 2
                        }
                        val configuredSize = adConfig.size
                        // A missing size falls back to SMALL; the single AdSlot built from it is
                        // shared by every ad row, while adIndex numbers those rows from 0.
                        val size = configuredSize ?: BannerSizeSetting.SMALL
                        val viewSize = when (size) {
                            BannerSizeSetting.SMALL -> BannerType.SMALL
                            BannerSizeSetting.MEDIUM -> BannerType.MEDIUM
                            BannerSizeSetting.LARGE -> BannerType.LARGE
                            BannerSizeSetting.ADAPTIVE -> BannerType.ADAPTIVE
                            else -> {
                                ExhaustiveCheck.fail()
                                return null
                            }
                        }
                        val slot = AdSlot(viewSize)
                        val rows = ArrayList<Any?>()
                        var adIndex = 0
                        // An ad row goes before every interval-th channel from the start index on
                        while (position < channels.size) {
                            // Example: startIndex 2, interval 3 and 7 channels give offsets -2 to
                            // 4; offsets 0 and 3 match, so rows are C0, C1, Ad0, C2, C3, C4, Ad1,
                            // C5, C6. No ad follows the last channel, and a startIndex at or past
                            // the channel count yields no ads.
                            val offset = position - startIndex
                            if (offset >= 0 && offset % interval == 0) {
                                rows.add(AdRow(adIndex, slot))
                                adIndex++
                            }
                            val channel = channels[position] as TvChannel
                            rows.add(ChannelRow(channel))
                            position++
                        }
                        val finalRows = ChannelListBuilder.finalizeRows(rows)
                        return ChannelRows(finalRows)
                    }
                }
                // Presized to the channel count, or 10 when channels is not a collection.
                val capacity = CollectionUtils.collectionSizeOrDefault(channels, 10)
                val rows = ArrayList<Any?>(capacity)
                for (channel in channels) {
                    rows.add(ChannelRow(channel as TvChannel))
                }
                val finalRows = ChannelListBuilder.finalizeRows(rows)
                return ChannelRows(finalRows)
            }

            // Scrolls the list state in arg1 to the UI state's scrollIndex, with negative values
            // clamped to 0, and only after the scroll completes reports
            // ScrollConsumedEvent.INSTANCE to the callback in arg2.
            23 -> {
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultThrower.throwOnFailure(result)
                } else {
                    ResultThrower.throwOnFailure(result)
                    val scrollIndex = (arg0 as ChannelListUiState).scrollIndex
                    val target = if (scrollIndex >= 0) scrollIndex else 0
                    val listState = arg1 as ListScrollState
                    label = 1
                    if (ListScrollState.scrollToIndex(listState, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg2 as UnaryFunction).invoke(ScrollConsumedEvent.INSTANCE)
                return Unit
            }

            // Refreshes the grid: builds groups on the io dispatcher (label 1), loads rows through
            // an id-22 body on io using the filter in the current UI state (label 2), updates the
            // view model with both, and, if pendingItems is not empty, processes them on io (label
            // 3).
            24 -> {
                val ids = arg2 as List<*>
                val viewModel = arg1 as ChannelGridViewModel
                val builder = viewModel.listBuilder
                val groups: ChannelGroups
                val loaded: Any?
                if (label == 2) {
                    groups = arg0 as ChannelGroups
                    ResultThrower.throwOnFailure(result)
                    loaded = result
                } else {
                    val grouped: Any?
                    when (label) {
                        0 -> {
                            ResultThrower.throwOnFailure(result)
                            label = 1
                            grouped = CoroutineOps.switchContext(builder.dispatchers.io, CollectLambda(ids, builder, null, 7), this)
                            if (grouped === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            ResultThrower.throwOnFailure(result)
                            grouped = result
                        }
                        3 -> {
                            ResultThrower.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    groups = grouped as ChannelGroups
                    val filter = (viewModel.uiState.state.value as ChannelGridUiState).filter
                    // Groups are saved in arg0 because they are needed after the row load resumes;
                    // arg0 is cleared again before the pending step.
                    arg0 = groups
                    label = 2
                    // The id-22 body gets the builder in arg0, the ids in arg1 and the filter in
                    // arg2, the slots its own body reads.
                    loaded = CoroutineOps.switchContext(builder.dispatchers.io, MultiStateSuspendLambda(builder, ids, filter, null, 22), this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val rows = loaded as ChannelRows
                viewModel.update(SelectorLambda(19, groups, rows))
                if (!viewModel.pendingItems.isEmpty()) {
                    val pending = viewModel.pendingItems
                    arg0 = null
                    label = 3
                    if (CoroutineOps.switchContext(viewModel.dispatchers.io, CollectLambda(pending, viewModel, null, 9), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Applies a new filter to the grid: the filter handed to the update is ALL_CHANNELS
            // when filters are disabled in settings and the requested one otherwise. It is saved
            // in arg0 across the row load, which runs as an id-22 body on the io dispatcher.
            25 -> {
                val requested = arg2 as ChannelFilter
                val viewModel = arg1 as ChannelGridViewModel
                val filter: ChannelFilter
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    filter = arg0 as ChannelFilter
                    ResultThrower.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultThrower.throwOnFailure(result)
                    val builder = viewModel.listBuilder
                    filter = if (!(builder.configRepository as ConfigRepository).settings().filters.enabled) {
                        ChannelFilter.ALL_CHANNELS
                    } else {
                        requested
                    }
                    val currentBuilder = viewModel.listBuilder
                    val ids = viewModel.channelIds
                    arg0 = filter
                    label = 1
                    loaded = CoroutineOps.switchContext(currentBuilder.dispatchers.io, MultiStateSuspendLambda(currentBuilder, ids, requested, null, 22), this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val rows = loaded as ChannelRows
                viewModel.update(FilterRowsLambda(filter, rows, 1))
                return Unit
            }

            // Refreshes the list like id 24, but loads channels through loadChannels directly
            // instead of on io, and passes a selected channel id to the update. Pending items are
            // processed on io with a CollectLambda built with 11.
            26 -> {
                val ids = arg2 as List<*>
                val viewModel = arg1 as ChannelListViewModel
                val builder = viewModel.listBuilder
                val uiState = viewModel.uiState
                var selectedId = -1
                val groups: ChannelGroups
                val loaded: Any?
                if (label == 2) {
                    groups = arg0 as ChannelGroups
                    ResultThrower.throwOnFailure(result)
                    loaded = result
                } else {
                    val grouped: Any?
                    when (label) {
                        0 -> {
                            ResultThrower.throwOnFailure(result)
                            label = 1
                            grouped = CoroutineOps.switchContext(builder.dispatchers.io, CollectLambda(ids, builder, null, 7), this)
                            if (grouped === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            ResultThrower.throwOnFailure(result)
                            grouped = result
                        }
                        3 -> {
                            ResultThrower.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    groups = grouped as ChannelGroups
                    val filter = (uiState.state.value as ChannelListUiState).filter
                    arg0 = groups
                    label = 2
                    loaded = builder.loadChannels(ids, filter, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val channelResult = loaded as ChannelListResult
                // Without a selection, the first loaded channel becomes selected
                if ((uiState.state.value as ChannelListUiState).selectedChannelId == -1) {
                    // With no loaded channels, selectedId stays -1 and that is what the update
                    // receives.
                    val firstChannel = ListUtils.firstOrNull(channelResult.channels) as TvChannel?
                    if (firstChannel != null) {
                        selectedId = firstChannel.id
                    }
                } else {
                    selectedId = (uiState.state.value as ChannelListUiState).selectedChannelId
                }
                viewModel.update(SelectionUpdateLambda(groups, selectedId, channelResult, 0))
                if (!viewModel.pendingItems.isEmpty()) {
                    val pending = viewModel.pendingItems
                    arg0 = null
                    label = 3
                    if (CoroutineOps.switchContext(viewModel.dispatchers.io, CollectLambda(pending, viewModel, null, 11), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            // Same steps as id 25 for the list view model, loading through loadChannels directly
            // and updating through FilterResultLambda with the filter saved in arg0.
            27 -> {
                val requested = arg2 as ChannelFilter
                val viewModel = arg1 as ChannelListViewModel
                val filter: ChannelFilter
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    filter = arg0 as ChannelFilter
                    ResultThrower.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultThrower.throwOnFailure(result)
                    val builder = viewModel.listBuilder
                    filter = if (!(builder.configRepository as ConfigRepository).settings().filters.enabled) {
                        ChannelFilter.ALL_CHANNELS
                    } else {
                        requested
                    }
                    val currentBuilder = viewModel.listBuilder
                    val ids = viewModel.channelIds
                    arg0 = filter
                    label = 1
                    loaded = currentBuilder.loadChannels(ids, requested, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val channelResult = loaded as ChannelListResult
                viewModel.update(FilterResultLambda(filter, channelResult, 1))
                return Unit
            }

            28 -> {
                // Id 28 keeps its logic in fetchChannel, which shares this instance's label and
                // arg fields.
                return fetchChannel(result)
            }

            else -> {
                // Fallback body for id 29 or any id invokeSuspend does not list: animates the
                // offset to 0f with the spec in arg1, reporting progress through UpdateLambda to
                // the callback in arg2, then sets settledState to true. setRunning(false) runs on
                // every exit, normal or failing, including a failure while setting settledState.
                val animationState = arg0 as AnimatedOffsetState
                if (label != 0) {
                    if (label != 1) {
                        ErrorReporter.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultThrower.throwOnFailure(result)
                    } catch (t: Throwable) {
                        animationState.setRunning(false)
                        throw t
                    }
                } else {
                    ResultThrower.throwOnFailure(result)
                    try {
                        val offset = animationState.offset
                        val target = 0.0f
                        val spec = arg1 as AnimationSpec<Float>
                        val callback = arg2 as ProgressCallback
                        val update = UpdateLambda(callback, animationState, 1)
                        label = 1
                        // Label 1 is set first so a suspended animation resumes into the branch
                        // that only checks its result.
                        if (AnimatedValue.animateTo(offset, target, spec, update, this, 4) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        animationState.setRunning(false)
                        throw t
                    }
                }
                try {
                    animationState.settledState.value = true
                } catch (t: Throwable) {
                    animationState.setRunning(false)
                    throw t
                }
                animationState.setRunning(false)
                return Unit
            }
        }
    }
}
