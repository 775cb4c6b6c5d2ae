/*
 * Turns one suspend function object into nineteen numbered cases plus a fallback, chosen by kind,
 * each reading its inputs from the untyped slots first, second and third and, in some cases, from
 * the call argument. The constructors only reorder arguments into (kind, first, second, third).
 * Which slots must be filled and with what type depends wholly on kind, and a mismatch fails at
 * the cast inside invoke. Cases start lifecycle-bound collection, bridge files or flows into
 * producer channels, run a looping animation, dispatch item selection, or wrap sessions and
 * handlers. Any kind outside 0 to 18 runs the VideoPlayerFragment branch.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.sollevel.app.MainActivity
import com.sollevel.app.ui.features.player.PlayerFragment
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback
import com.sollevel.app.ui.features.videoplayer.VideoPlayerFragment

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A group of suspend blocks selected by [kind]; the constructor arguments are the
 * values each block works on.
 */
class MultiCaseSuspendBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The typed state parameter only picks this overload; the value lands in second, as with the
     * generic constructor.
     */
    constructor(first: Any?, state: Lifecycle.State, third: Any?, kind: Int) : this(kind, first, state, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Leaves first null, so it suits only kinds whose code never reads first.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third)

    /**
     * Only third is set, so the kind used here must read neither first nor second.
     */
    constructor(third: Any?, kind: Int) : this(kind, null, null, third)

    /**
     * The meaning of arg depends on kind: Float, ProducerScope, Result, CoroutineScope, StateValue
     * or StateSnapshot, or it is ignored. Branches that run only for their side effects return
     * Unit.
     */
    override suspend fun invoke(arg: Any?): Any? = when (kind) {
        0 -> loadCachedText()
        1 -> {
            // The activity is both the lifecycle owner (first) and the collector's target (third).
            LifecycleRepeat.repeatOnLifecycle(
                first as MainActivity,
                second as Lifecycle.State,
                MainActivityCollector(null, third as MainActivity),
            )
            Unit
        }
        2 -> animateOffset(arg as Float?)
        3 -> {
            (first as MeasurementClientHolder).client.registerSource(second as Uri, third as InputEvent)
            Unit
        }
        4 -> watchFile(arg as ProducerScope<Unit>)
        5 -> {
            (first as CrashHandlerHolder).reporter.report(second as Thread, third as Throwable)
            Unit
        }
        6 -> {
            LifecycleRepeat.repeatOnLifecycle(
                (first as PlayerFragment).viewOwner(),
                second as Lifecycle.State,
                FragmentCollectBlock(null, third as PlayerFragment, 20),
            )
            Unit
        }
        7 -> {
            LifecycleRepeat.repeatOnLifecycle(
                (first as PlayerFragmentLeanback).viewOwner(),
                second as Lifecycle.State,
                FragmentCollectBlock(null, third as PlayerFragmentLeanback, 21),
            )
            Unit
        }
        8 -> selectItem(arg as Result<*>)
        9 -> selectLeanbackItem(arg as Result<*>)
        10 -> loadRequest(arg as CoroutineScope)
        11 -> {
            (second as suspend (CoroutineScope, Any?) -> Any?).invoke(arg as CoroutineScope, third as Any)
            Unit
        }
        12 -> {
            (second as suspend (Any?) -> Any?).invoke(CallbackBlock(14, arg as StateValue, third as StateOwner))
            Unit
        }
        13 -> applySnapshot(arg as StateSnapshot)
        14 -> {
            // Each value observed from second is collected into a block that holds the animated
            // value and the scope passed as arg.
            SnapshotFlows.observe(ValueReader(second as ObservedSource, 1))
                .collect(CollectorBlock(6, third as AnimatedValue, arg as CoroutineScope))
            Unit
        }
        15 -> forwardValues(arg as ProducerScope<Any?>)
        16 -> handleGesture()
        17 -> runAfterReady(arg as CoroutineScope)
        18 -> runSession()
        else -> {
            // Fallback for every kind not matched above, including negative or out-of-range
            // values.
            LifecycleRepeat.repeatOnLifecycle(
                (first as VideoPlayerFragment).viewOwner(),
                second as Lifecycle.State,
                FragmentCollectBlock(null, third as VideoPlayerFragment, 26),
            )
            Unit
        }
    }

    private suspend fun loadCachedText(): CachedText? {
        val repository = third as CachedTextRepository
        val category = first as CacheCategory
        val key = (second as CacheKey).value
        val intervals = (repository.settings as SettingsStore).current().cacheIntervals
        // The when has no else, so these five categories must cover every CacheCategory; adding
        // one requires a new interval here.
        val minutes = when (category) {
            is FirstCacheCategory -> intervals.firstMinutes
            is SecondCacheCategory -> intervals.secondMinutes
            is ThirdCacheCategory -> intervals.thirdMinutes
            is FourthCacheCategory -> intervals.fourthMinutes
            is FifthCacheCategory -> intervals.fifthMinutes
        }
        // Example: 15 minutes gives 15 * 60 * 1000 = 900000 ms.
        val maxAgeMillis = minutes * 60 * 1000L
        val text = repository.fetchCached(key, maxAgeMillis)
        // A null from fetchCached yields null rather than a wrapped entry.
        return text?.let { CachedText(it, TextOrigin) }
    }

    private suspend fun animateOffset(distance: Float?) {
        val node = third as MarqueeNode
        val offset = node.offset
        // A null distance returns before the offset is touched, so no snap happens.
        if (distance == null) {
            return
        }
        val delayMillis = node.initialDelayMillis
        val speed = node.speed
        // Speed in pixels per millisecond decides how long one pass takes.
        val durationMillis = ceil(distance / (abs(NodeLookup.requireLayout(node).density.toPx(speed)) / 1000.0f)).toInt()
        val tween = TweenSpec<Float>(durationMillis, 1200, Easings.standard)
        // The third argument is 1200 minus delayMillis; for example, a delay of 1200 gives 0 and a
        // delay of 0 gives 1200.
        val spec = RepeatingAnimation(tween, RepeatMode.Restart, (-1200 + delayMillis) * -1)
        // Starts every run from zero even if an earlier pass left the offset elsewhere.
        offset.snapTo(0.0f)
        try {
            node.offset.animateTo(distance, spec)
        } finally {
            // Runs after completion or cancellation, so the offset never stays part way.
            offset.snapTo(0.0f)
        }
    }

    private suspend fun watchFile(producer: ProducerScope<Unit>) {
        val file = third as File
        val listener = CallbackBlock(2, file, producer)
        // The !! throws for a file with no parent. Canonical paths make different spellings of one
        // directory share a single observer.
        val path = file.parentFile!!.canonicalFile.path
        // The observer map is shared, so lookup, adding and the size check happen under one lock.
        synchronized(DirectoryObserver.lock) {
            val observers = DirectoryObserver.observers
            val observer = observers.getOrPut(path) { DirectoryObserver(path) }
            observer.listeners.add(listener)
            // The first listener of a directory starts the observer.
            if (observer.listeners.size == 1) {
                observer.startWatching()
            }
        }
        val teardown = TeardownBlock(1, path, listener)
        // Sends one Unit at once, so collectors get a signal before any file event arrives.
        producer.channel.send(Unit)
        // Suspends until the channel closes, then runs the teardown for the same path and
        // listener.
        ProducerSupport.awaitClose(producer, ActionBlock(23, teardown))
    }

    private suspend fun selectItem(result: Result<*>) {
        val viewModel = third as ItemsViewModel
        // A failed Result or a null value returns without dispatching anything.
        val item = result.getOrNull() as ItemDetails? ?: return
        val summary = ItemSummary(
            item.id,
            item.title,
            item.group,
            item.subtitle,
            item.tags,
            item.note,
            item.primaryFlag,
            item.secondaryFlag,
            item.tertiaryFlag,
        )
        // Computed before dispatch, which may replace the selected item and hide the change.
        val changed = item.id != viewModel.stateHolder.state.value.selected.id
        viewModel.dispatch(SelectItemEvent(summary, 0))
        if (changed) {
            viewModel.viewModelScope.launch(block = ItemChangeBlock(viewModel, summary, 0, null))
        }
        // The index update is launched only after a 300 ms pause that follows the selection
        // dispatch.
        delay(300L)
        viewModel.viewModelScope.launch(block = ItemsIndexBlock(viewModel, item.position, null, 4))
    }

    /**
     * Same flow as selectItem, but it dispatches with tag 1 and uses the leanback change and index
     * blocks.
     */
    private suspend fun selectLeanbackItem(result: Result<*>) {
        val viewModel = third as LeanbackItemsViewModel
        val item = result.getOrNull() as ItemDetails? ?: return
        val summary = ItemSummary(
            item.id,
            item.title,
            item.group,
            item.subtitle,
            item.tags,
            item.note,
            item.primaryFlag,
            item.secondaryFlag,
            item.tertiaryFlag,
        )
        val changed = item.id != viewModel.stateHolder.state.value.selected.id
        viewModel.dispatch(SelectItemEvent(summary, 1))
        if (changed) {
            viewModel.viewModelScope.launch(block = LeanbackItemChangeBlock(viewModel, summary, 0, null))
        }
        delay(300L)
        viewModel.viewModelScope.launch(block = LeanbackItemsIndexBlock(viewModel, item.position, null, 1))
    }

    private suspend fun loadRequest(scope: CoroutineScope): Any? {
        val handle = second as RequestHandle
        val deferred = scope.async(
            Dispatchers.Main.immediate,
            block = LoadBlock(third as RequestLoader, handle, null, 1),
        )
        // The marker is set after the async load has started but before awaiting its result.
        Markers.forKey((handle.request as RequestConfig).key).mark()
        return deferred.await()
    }

    /**
     * Stores the snapshot first, so the callback receives owner.current from the new state.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun applySnapshot(snapshot: StateSnapshot) {
        val owner = second as StateOwner
        owner.state = snapshot
        (third as suspend (StateValue) -> Any?).invoke(owner.current)
    }

    private suspend fun forwardValues(producer: ProducerScope<Any?>) {
        val flow = third as Flow<Any?>
        val context = second as CoroutineContext
        // An empty context collects in the caller's context; any other context switches with
        // withContext before forwarding.
        if (context == EmptyCoroutineContext) {
            flow.collect(ChannelCollector(producer, 2))
        } else {
            withContext(context, ForwardBlock(flow, producer, null, 1))
        }
    }

    /**
     * Calls the handler with the pointer change's position in the given press gesture scope.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun handleGesture() {
        val handler = first as suspend (PressGestureScope, Long) -> Any?
        val scope = second as PressGestureScope
        val position = (third as PointerChange).position
        handler.invoke(scope, position)
    }

    /**
     * The block runs only after awaitReady returns, in the scope passed as arg.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runAfterReady(scope: CoroutineScope) {
        (second as AwaitableTask).awaitReady()
        (third as suspend (CoroutineScope) -> Any?).invoke(scope)
    }

    private suspend fun runSession() {
        val runner = second as SessionRunner
        // onFinish runs even if onStart or the body throws or is cancelled; either hook may be
        // null and is then skipped.
        try {
            runner.onStart?.invoke()
            (third as SessionBody).run(runner)
        } finally {
            runner.onFinish?.invoke()
        }
    }
}
