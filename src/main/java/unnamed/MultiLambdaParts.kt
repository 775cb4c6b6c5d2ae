/*
 * Supplies the value holders, callbacks and small state machines that MultiLambda's cases read and
 * change. These cover rectangle tests, listener lists, change notification between snapshot
 * observers and the recomposer, bottom-sheet values and scroll jobs. Changed sets enter through
 * PendingNotifier, which keeps them until a ScheduleTask of kind 12 sends them on. Most classes
 * only hold state and leave the work to their callers.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/*
 * What MultiLambda's cases work on: Compose runtime parts (snapshot observers, the recomposer's
 * pending changes, savers, sheet anchors, a flow's context check) and the app's small UI values.
 */

/** Compares two rectangles: operation 28 asks whether they overlap, any other whether the second holds the first's centre. */
class RectComparator(@JvmField val operation: Int)

/** A rectangle as Compose's Rect. */
class RectBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /**
     * The comparisons are strict, so rectangles that only touch share no area: a right edge of 10
     * against another's left of 10 is no overlap.
     */
    fun overlaps(other: RectBounds): Boolean =
        right > other.left && other.right > left && bottom > other.top && other.bottom > top

    /** The centre as a packed offset. */
    fun center(): Long = PointOffset.of((left + right) / 2f, (top + bottom) / 2f)

    /**
     * Left and top edges count as inside while right and bottom do not. A point at x 10 in a
     * rectangle spanning 0 to 10 is therefore outside, and an edge shared by neighbouring
     * rectangles belongs to only one of them.
     */
    fun contains(offset: Long): Boolean {
        val x = PointOffset.x(offset)
        val y = PointOffset.y(offset)
        return x >= left && x < right && y >= top && y < bottom
    }
}

object RectUtils {
    /**
     * Copies the four edges out of the platform RectF and does not keep the RectF itself.
     */
    @JvmStatic fun toOffsetVector(rect: RectF) = RectBounds(rect.left, rect.top, rect.right, rect.bottom)
}

/** The app's close dialog: its content says whether it offers to close the app or to come back later. */
class AppCloseDialog(@JvmField val content: CloseDialogContent)

class CloseDialogContent(@JvmField val closeAppMode: Boolean)

/** An icon (a drawable) and whether it is shown on the dark theme. */
class ThemedIcon(val icon: Int, val isDark: Boolean)

/** Something that happens to an observed subscription; its listeners hear it. */
interface Event

fun interface Listener {
    fun onEvent(event: Event)
}

class ListenerList {
    private val listeners = ArrayList<Listener>()

    /**
     * add and remove return whether the list changed. Duplicates are kept, so a listener added
     * twice hears each event twice and needs two removes.
     */
    fun add(listener: Listener) = listeners.add(listener)

    fun remove(listener: Listener) = listeners.remove(listener)

    /**
     * Iterates a copy of the list, so a listener may add or remove listeners, itself included,
     * while an event goes out. Listeners added during a pass hear only later events.
     */
    fun notify(event: Event) = listeners.toList().forEach { it.onEvent(event) }
}

interface DisposableEntry {
    fun dispose()
}

object ObjectSets {
    /**
     * A single instance shared by every reader, so a change made through it would be seen by all
     * of them.
     */
    @JvmField val EMPTY = ObjectSet()
}

/** An ObjectSet seen as a Set. */
class ObjectSetView(@JvmField val set: ObjectSet) : AbstractSet<Any?>() {
    /**
     * Both size and iterator ask set.asSet() again on every call, so the view follows the set
     * rather than holding its first contents.
     */
    override val size: Int get() = set.asSet().size

    override fun iterator(): Iterator<Any?> = set.asSet().iterator()
}

/** The events a subscription saw (an ObjectSet, made on the first) and its listeners. */
class ObserverSubscription {
    @JvmField var set: Any? = null
    @JvmField val listeners = ListenerList()

    fun unregister(listener: Listener) = listeners.remove(listener)
}

/** A composable body that ComposableHelpers runs. */
interface ComposableContent : ComposableFunction

object ComposableHelpers {
    @JvmStatic fun invokeContent(content: ComposableContent, composer: Composer, changed: Int) {
        // Passes composer and Compose's changed bitmask straight through to the content.
        content.invoke(composer, changed)
    }
}

class StringProvider(@JvmField val value: String)

/** What a tab row hears: a tab selected, scrolled to, or the row reset. */
interface TabEvent

/**
 * Each tab event is a singleton object, so handlers can match them by identity or with is.
 */
object SelectTab : TabEvent

object ScrollTab : TabEvent

object ResetTab : TabEvent

/** A colour as an ARGB int. */
class TabAccent(@JvmField val value: Int)

/** Content that draws itself with the composer. */
fun interface AnimatedState {
    fun render(composer: Composer, changed: Int)
}

fun interface PreviewContent {
    fun render(composer: Composer, changed: Int)
}

/** What a saver may save: the validator is the registry's check, or null to check nothing. */
class SaverScope(@JvmField val validator: SaveValidator?)

fun interface SaveValidator {
    fun isSaveable(value: Any): Boolean
}

fun interface StateSink {
    fun apply(value: Any?)
}

/** A state's change: its new value. */
class ValueChange(@JvmField val newValue: Any?)

/** A reference that a transaction writes. */
class StateHolderRef(@JvmField var current: Any?)

/** A write transaction: begin opens it. */
fun interface Transaction {
    fun begin()
}

/** The positions of a bottom sheet (Material's SheetValue). */
enum class SheetDetent { Hidden, Expanded, PartiallyExpanded }

class SheetStateHolder(@JvmField val state: MutableStateFlow<SheetDetent>)

class SheetAnchorState(@JvmField val skipPartiallyExpanded: Boolean, @JvmField val stateHolder: SheetStateHolder)

/** The sheet's laid-out size: width in the high 32 bits, height in the low 32. */
class SheetLayout(@JvmField val packedSize: Long)

/** Layout constraints as Compose packs them. */
class SizeConstraints(@JvmField val packed: Long) {
    companion object {
        /**
         * Wraps the packed long in Constraints and reads maxHeight, so the bit layout stays
         * Compose's own; an unbounded height comes back as Constraints.Infinity.
         */
        @JvmStatic fun maxHeight(packed: Long): Int = Constraints(packed).maxHeight
    }
}

/** The offsets a sheet can settle at, by detent. */
class SheetAnchors(@JvmField val anchors: Map<Any?, Any?>)

/** Something waiting for a change; resume wakes it. */
fun interface Waiter {
    fun resume(value: Any?)
}

/** Observed keys (map) and the waiters to wake (entries) when a change touches them. */
class SetRegistry {
    @JvmField val lock = Any()
    @JvmField val map = ObjectMap()
    @JvmField val entries = ObjectSet()
}

/** Drops an observed key of the registry that the changed set holds. */
class SetEntryRemover(private val set: Set<*>, private val registry: SetRegistry) : (Any?) -> Unit {
    override fun invoke(key: Any?) {
        // Only keys that the changed set holds are dropped. Other keys stay observed, and a key
        // absent from map changes nothing.
        if (key in set) registry.map.remove(key)
    }
}

/** The recomposer's states (in order): pending changes are kept from Idle on. */
enum class ObserverState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A continuation waiting for work. */
interface PendingContinuation

class PendingContinuationImpl(private val delegate: Continuation<Any?>) : PendingContinuation {
    /**
     * Always wraps the value as a successful Result, so this path never resumes the waiter with an
     * exception.
     */
    fun resumeWith(value: Any?) = delegate.resumeWith(Result.success(value))
}

/** The recomposer's side of applied changes: its state, the changed objects pending and a waiting continuation. */
class ObserverHolder {
    @JvmField val lock = Any()
    /**
     * A fresh holder starts Inactive, which comes before Idle in the declared order.
     */
    @JvmField val stateFlow = MutableStateFlow(ObserverState.Inactive)
    @JvmField val set = ObjectSet()
    @JvmField var continuation: PendingContinuation? = null

    /** The waiting continuation, taken so that it is resumed once. */
    fun takeContinuation(): PendingContinuation? = continuation.also { continuation = null }
}

/** Resumes its waiter when a change touches an entry (or, with no entries, a filtered object). */
class SubscriptionRegistry(@JvmField val filter: Collection<*>, @JvmField val waiter: Waiter?) {
    @JvmField val lock = Any()
    @JvmField var entries: ObjectSet? = null
}

/** Pending changes (a set, or a list of sets) that callback is asked to send. */
class PendingNotifier(@JvmField val callback: (() -> Unit) -> Unit, private val onChanged: (Set<Any?>) -> Unit) {
    /**
     * Holds null, a single Set, or a List of sets; hasPending only reads it and does not take it.
     */
    @JvmField val pending = AtomicReference<Any?>()

    fun hasPending(): Boolean = pending.get() != null

    /** Hands each pending set to the observer. */
    fun sendPending() {
        // getAndSet takes and clears the value in one atomic step, so of two racing sends only one
        // receives the changes. Each set is copied with toSet before onChanged sees it, and a List
        // is sent in order as separate calls. Null sends nothing.
        when (val changes = pending.getAndSet(null)) {
            is Set<*> -> onChanged(changes.toSet())
            is List<*> -> changes.forEach { onChanged((it as Set<*>).toSet()) }
        }
    }
}

/** The pending notifier's send (kind 12), as the callback runs it. */
class ScheduleTask(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        // Any kind other than 12 does nothing.
        if (kind == 12) (target as PendingNotifier).sendPending()
    }
}

/** Checks that a flow emits from the collector's own coroutine: its context. */
class FlowContextChecker(@JvmField val context: ContextChain)

interface ContextKey

object JobKeys {
    /**
     * One key object is shared by every job element, since JobElement's getKey returns it by
     * default, so a lookup by JOB finds whichever job the chain holds.
     */
    @JvmField val JOB: ContextKey = object : ContextKey {}
}

/** A job in a context chain. */
interface JobElement : ContextElement {
    override fun getKey(): ContextKey = JobKeys.JOB
}

/** A job of a nested scope: its parent is found through its handle. */
interface ScopedJob : JobElement {
    fun parentHandle(): ParentLink?
}

fun interface ParentLink {
    /**
     * A null result means no parent job is linked.
     */
    fun getParent(): JobElement?
}

/** Scrolls by an offset, in its scope. */
abstract class ScrollController(@JvmField val scope: CoroutineScope) {
    /**
     * Returns the very scope given at construction.
     */
    fun scope(): CoroutineScope = scope

    /** True while a scroll runs; scrolls take the mutex by priority. */
    @JvmField val scrollingState = androidx.compose.runtime.mutableStateOf(false)
    @JvmField val mutex = androidx.compose.foundation.MutatorMutex()

    abstract suspend fun scrollBy(x: Float, y: Float)
}

class ScrollJob(private val controller: ScrollController, private val x: Float, private val y: Float, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to controller.scrollBy with the x and y fixed at construction, so one job always
     * scrolls by the same offset.
     */
    override suspend fun invoke(scope: CoroutineScope) = controller.scrollBy(x, y)
}
