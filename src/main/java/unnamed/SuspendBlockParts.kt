/*
 * Gathers the coroutine blocks, callbacks and holders that screens run on. These include
 * lifecycle-bound collectors feeding the main activity and fragments, and animated floats over
 * Compose's Animatable. There is also one FileObserver per directory whose listeners are torn down
 * under a shared lock, along with list view-model updates through state flows, image loads and
 * snapshot flows forwarded into channels. CallbackBlock switches its behaviour on its kind number.
 * State shared across threads lives in DirectoryObserver's companion map and listener sets and in
 * the view model's flows.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.os.FileObserver
import android.os.OutcomeReceiver
import android.view.InputEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import com.sollevel.app.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/* What MultiCaseSuspendBlock's blocks work on. */

typealias CachedTextRepository = CacheRepository
typealias ObservedSource = StateValue
typealias LeanbackItemsViewModel = ItemsViewModel
typealias LeanbackItemChangeBlock = ItemChangeBlock
typealias LeanbackItemsIndexBlock = ItemsIndexBlock
typealias RequestLoader = ImageLoader

class CacheKey(@JvmField val value: String)

/** Which stream host's cache age applies (AppConfig.cacheIntervals, in the config's order). */
sealed class CacheCategory
object FirstCacheCategory : CacheCategory()
object SecondCacheCategory : CacheCategory()
object ThirdCacheCategory : CacheCategory()
object FourthCacheCategory : CacheCategory()
object FifthCacheCategory : CacheCategory()

/** The text came from the cache. */
object TextOrigin

class CachedText(@JvmField val text: String, @JvmField val origin: TextOrigin)

/** How many minutes each host's resolved stream URLs stay fresh (the config's streams section). */
class CacheIntervals(streams: com.sollevel.data.model.dto.config.StreamsConfigDto?) {
    /**
     * A missing streams section or field gives 0 minutes. The values are copied once at
     * construction, so a config loaded later needs a new instance.
     */
    val firstMinutes = streams?._cacheMinutesYoutube ?: 0
    val secondMinutes = streams?._cacheMinutesDailymotion ?: 0
    val thirdMinutes = streams?._cacheMinutesTwitch ?: 0
    val fourthMinutes = streams?._cacheMinutesTwitter ?: 0
    val fifthMinutes = streams?._cacheMinutesScraper ?: 0
}

object LifecycleRepeat {
    /**
     * Runs block each time the owner reaches state and cancels it when the owner falls below that
     * state, so the block starts afresh on every return. The call itself suspends until the owner
     * is destroyed.
     */
    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend (CoroutineScope) -> Unit) =
        owner.repeatOnLifecycle(state, block)
}

/** Follows the config's banner placement while the activity is started. */
class MainActivityCollector(completion: Continuation<*>?, private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection lasts until the coroutine is cancelled. filterNotNull keeps adConfig from ever
     * being set to null.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.appStateLazy.value as AppRegistry).bannerSettings.filterNotNull().collect {
            // The config is stored first so updateAdVisibility works on the new placement. Its
            // argument is true only outside picture-in-picture mode.
            activity.adConfig = it
            activity.updateAdVisibility(!activity.isInPictureInPictureMode)
        }
    }
}

/** The fragment's view lifecycle. */
fun Fragment.viewOwner(): LifecycleOwner = viewLifecycleOwner

/** Hands the screen's view model events to the screen (kinds 20, 21 and 26: the player screens). */
class FragmentCollectBlock(completion: Continuation<*>?, private val fragment: Fragment, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Each event is handled before the next one is collected, so events reach the screen in
     * emission order and a slow handler holds back the flow. The fragment must extend one of the
     * two base classes or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.screenViewModel().eventFlow.collect { fragment.handleScreenEvent(it) }
}

/** The view model of a screen built on BaseMviFragment or BaseFragment. */
fun Fragment.screenViewModel(): BaseViewModel =
    if (this is BaseMviFragment<*, *, *, *, *>) viewModel else (this as BaseFragment<*, *, *, *, *>).viewModel

/** Hands a view model event to its screen. */
@Suppress("UNCHECKED_CAST")
fun Fragment.handleScreenEvent(event: Any?) =
    if (this is BaseMviFragment<*, *, *, *, *>) (this as BaseMviFragment<Any?, Any?, Any?, BaseViewModel, Any>).handleEvent(event)
    else (this as BaseFragment<Any?, Any?, Any?, BaseViewModel, Any>).handleEvent(event)

/** A float Compose animates (Compose's Animatable). */
class AnimatedValue(initial: Float) {
    private val animatable = Animatable(initial)

    val value: Float get() = animatable.value

    suspend fun snapTo(target: Float) = animatable.snapTo(target)

    // A later snapTo or animateTo cancels this animation, which then ends with a cancellation
    // exception instead of reaching target.
    suspend fun animateTo(target: Float, spec: AnimationSpec<Float>) = animatable.animateTo(target, spec)

    // The companion's animateTo runs the animation directly in the given continuation. It returns
    // COROUTINE_SUSPENDED while the animation runs, and a null spec falls back to a default
    // spring.
    companion object {
        /** Animates under [continuation], giving [update] each frame's value; [mask] marks defaulted arguments (4: the start velocity). */
        @JvmStatic
        fun animateTo(value: AnimatedValue, target: Float, spec: AnimationSpec<Float>?, update: ((Float) -> Unit)?, continuation: Continuation<Any?>, mask: Int): Any? =
            (suspend { value.animatable.animateTo(target, spec ?: spring()) { update?.invoke(this.value) } })
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}

object Easings {
    @JvmField
    val standard = LinearEasing
}

/** Repeats [animation] forever, starting [offsetMillis] in. */
fun RepeatingAnimation(animation: DurationBasedAnimationSpec<Float>, mode: RepeatMode, offsetMillis: Int) =
    InfiniteRepeatableSpec(animation, mode, StartOffset(offsetMillis))

/** A scrolling text's node: its offset, first delay and speed (dp per second). */
class MarqueeNode(@JvmField val offset: AnimatedValue, @JvmField val initialDelayMillis: Int, @JvmField val speed: Float) : UiNode()

object NodeLookup {
    // Throws IllegalStateException when the node has no coordinator or the coordinator has no
    // layout node.
    fun requireLayout(node: UiNode): LayoutNode = checkNotNull(node.coordinator?.layoutNode) { "The node is not attached" }
}

/** The ad attribution API (Privacy Sandbox measurement) of the platform. */
class MeasurementClient(private val manager: MeasurementManager) {
    /**
     * Turns the platform callback into a suspend call. With Runnable::run as executor, the
     * callbacks run on whatever thread the platform delivers them on. Cancelling the coroutine
     * ends the wait but does not stop the registration.
     */
    suspend fun registerSource(uri: Uri, event: InputEvent?) = suspendCancellableCoroutine { continuation ->
        manager.registerSource(uri, event, Runnable::run, object : OutcomeReceiver<Any, Exception> {
            override fun onResult(result: Any) = continuation.resume(Unit)
            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }
}

class MeasurementClientHolder(@JvmField val client: MeasurementClient)

class ThreadFailureReporter {
    fun report(thread: Thread, error: Throwable) = logException(error)
}

class CrashHandlerHolder(@JvmField val reporter: ThreadFailureReporter)

/** One FileObserver a directory, shared by every watcher of a file in it. */
class DirectoryObserver(path: String) : FileObserver(File(path), MOVED_TO) {
    /**
     * The set is copy-on-write, so onEvent can loop over it while listeners are added or removed
     * on other threads; each loop sees the set as it was when it began.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<(String?) -> Any?>()

    /**
     * Runs on FileObserver's own thread for every file moved into the directory. path is the name
     * relative to the directory and may be null. Every listener receives every event and must
     * filter by name itself.
     */
    override fun onEvent(event: Int, path: String?) = listeners.forEach { it(path) }

    /**
     * observers maps a directory path to its single observer. It is a plain HashMap, so code
     * touching it holds lock, as TeardownBlock does.
     */
    companion object {
        @JvmField val lock = Any()
        @JvmField val observers = HashMap<String, DirectoryObserver>()
    }
}

/** Merged callbacks: kind 2 signals the producer when the watched file changes; kind 14 stores a snapshot in the owner and gives its value. */
class CallbackBlock(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Any? {
    /**
     * For kind 2, first is the watched File. An event naming it, such as "a.json" for a File named
     * a.json, pushes Unit with trySendBlocking, which blocks the observer thread while the channel
     * is full. Any other name, or null, returns Unit. Every kind other than 2, not only 14, stores
     * the snapshot and returns first.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        2 -> if (arg == (first as File).name) (second as ProducerScope<Unit>).channel.trySendBlocking(Unit) else Unit
        else -> {
            (second as StateOwner).state = arg as StateSnapshot
            first
        }
    }
}

/** Stops watching [path] for [listener]; the last listener stops the observer. */
class TeardownBlock(private val kind: Int, private val path: String, private val listener: (String?) -> Any?) : () -> Unit {
    /**
     * Removing the listener, checking for emptiness and removing the map entry happen as one step
     * under the lock. No other holder of the lock ever sees an observer with no listeners still in
     * the map. An unknown path returns at once, and the observer leaves the map before
     * stopWatching.
     */
    override fun invoke() = synchronized(DirectoryObserver.lock) {
        val observer = DirectoryObserver.observers[path] ?: return
        observer.listeners.remove(listener)
        if (observer.listeners.isEmpty()) {
            DirectoryObserver.observers.remove(path)
            observer.stopWatching()
        }
    }
}

class ActionBlock(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

object ProducerSupport {
    /**
     * Suspends until the producer's channel closes or the coroutine is cancelled, then runs block
     * once. A TeardownBlock passed here stops the file watching.
     */
    suspend fun awaitClose(producer: ProducerScope<*>, block: () -> Unit) = producer.awaitClose(block)
}

/** A list screen's state: the selected item and the scroll index. */
class ItemsState(@JvmField val selected: ItemSummary, @JvmField val index: Int)

class ItemSummary(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val group: String,
    @JvmField val subtitle: String,
    @JvmField val tags: List<String>,
    @JvmField val note: String,
    @JvmField val primaryFlag: Boolean,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val tertiaryFlag: Boolean,
)

/** A loaded item with its place in the list. */
class ItemDetails(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val group: String,
    @JvmField val subtitle: String,
    @JvmField val tags: List<String>,
    @JvmField val note: String,
    @JvmField val primaryFlag: Boolean,
    @JvmField val secondaryFlag: Boolean,
    @JvmField val tertiaryFlag: Boolean,
    @JvmField val position: Int,
)

class SelectItemEvent(@JvmField val item: ItemSummary, kind: Int)

/**
 * A StateFlow skips a value equal to its current one. ItemsState compares by identity, so every
 * new instance is emitted even when its fields match.
 */
class StateHolder<T>(initial: T) {
    @JvmField
    val state = MutableStateFlow(initial)
}

/** A list's view model (phone and TV): selects items and keeps the scroll index. */
class ItemsViewModel(initial: ItemsState) : ViewModel() {
    @JvmField
    val stateHolder = StateHolder(initial)

    /** The item that the last selection changed to; set by ItemChangeBlock. */
    @JvmField
    val changes = MutableStateFlow<ItemSummary?>(null)

    /**
     * Keeps the index and swaps only the selection: state (A, 7) with an event for B becomes (B,
     * 7).
     */
    fun dispatch(event: SelectItemEvent) {
        stateHolder.state.value = ItemsState(event.item, stateHolder.state.value.index)
    }
}

class ItemChangeBlock(private val viewModel: ItemsViewModel, private val item: ItemSummary, kind: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Setting the same ItemSummary instance again emits nothing, since StateFlow drops equal
     * values and ItemSummary compares by identity.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changes.value = item
    }
}

class ItemsIndexBlock(private val viewModel: ItemsViewModel, private val position: Int, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the selection and replaces the index: (A, 7) with position 3 becomes (A, 3).
        val state = viewModel.stateHolder.state.value
        viewModel.stateHolder.state.value = ItemsState(state.selected, position)
    }
}

/** An image request (its memory-cache key and URL) being loaded. */
class RequestConfig(@JvmField val key: String, @JvmField val url: String)

class RequestHandle(@JvmField val request: Any)

class LoadBlock(private val loader: ImageLoader, private val handle: RequestHandle, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    /**
     * The handle's request must be a RequestConfig or the cast throws ClassCastException. The
     * loader receives only its URL.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = loader.execute((handle.request as RequestConfig).url)
}

/** Keys whose loads have started. */
object Markers {
    /**
     * A synchronized set, so marks from several threads are all kept. Marking a key that is
     * already present changes nothing.
     */
    private val started = java.util.Collections.synchronizedSet(HashSet<String>())

    fun forKey(key: String) = Marker(key)

    class Marker(private val key: String) {
        fun mark() {
            started.add(key)
        }
    }
}

/** The store a snapshot is kept in; current reads the kept snapshot's value. */
class StateOwner {
    @JvmField
    var state: StateSnapshot? = null

    /**
     * The lambda reads state each time it runs, so it follows later snapshots and yields null
     * while none is kept.
     */
    val current: StateValue get() = StateValue { state?.entry?.value }
}

class ValueReader(private val source: StateValue, kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}

object SnapshotFlows {
    /**
     * snapshotFlow runs block and emits its result. It reruns block whenever snapshot state it
     * read changes and drops results equal to the previous one.
     */
    fun observe(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
}

/** Animates kind 6's value to each value collected, in the scope. */
class CollectorBlock(private val kind: Int, private val target: AnimatedValue, private val scope: CoroutineScope) : FlowCollector<Any?> {
    /**
     * Each value starts its own coroutine in scope, so emit returns at once and never holds back
     * the flow. Each new animation cancels the Animatable's earlier one. A value that is not a
     * Float fails inside that coroutine.
     */
    override suspend fun emit(value: Any?) {
        scope.launch { target.animateTo(value as Float, spring()) }
    }
}

/** Sends each collected value to the producer's channel. */
class ChannelCollector(private val producer: ProducerScope<Any?>, kind: Int) : FlowCollector<Any?> {
    /**
     * send suspends while the channel is full, so a slow consumer slows the upstream flow instead
     * of losing values.
     */
    override suspend fun emit(value: Any?) = producer.send(value)
}

class ForwardBlock(private val flow: Flow<Any?>, private val producer: ProducerScope<Any?>, completion: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect(ChannelCollector(producer, 2))
}

/** A pointer's change: its position (Compose's packed Offset). */
class PointerChange(@JvmField val position: Long)

/** Waits until its task is ready. */
class AwaitableTask(private val ready: CompletableDeferred<Unit>) {
    /**
     * Returns once ready completes and rethrows its exception if it failed. Cancelling this waiter
     * leaves ready untouched.
     */
    suspend fun awaitReady() = ready.await()
}

/** A session's hooks around its body. */
class SessionRunner(@JvmField val onStart: (() -> Unit)?, @JvmField val onFinish: (() -> Unit)?)

fun interface SessionBody {
    suspend fun run(runner: SessionRunner)
}
