/*
 * Support types for the coroutine blocks behind the guide and channel screens. A block that takes
 * a JobSlot cancels and joins the job it replaces before going on. StateAction cancels its scope
 * once its lifecycle is destroyed. The guide's view models hold a SelectionMapper, ChannelKeys and
 * a replaceable StreamMapper. A CurrentChannel becomes a ChannelNumber through
 * ChannelKeys.toIdentity, select finds the matching entry, and buildRequest pairs a show with that
 * number. Events and effects both leave through BaseViewModel's sendEvent.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/*
 * What CoroutineBlock's bodies work on: coroutine and lifecycle helpers, a job slot, the EPG and
 * channel lists' view models and values, channel sinks, preference snapshots and a keyed store.
 */

/** A fragment that hosts a screen (the screens' collectors are launched for it). */
interface HostRef

/** A value its receiver applies, by kind (4: a config message to show, 26: a channel event). */
class CapturingLambda(@JvmField val kind: Int, @JvmField val captured: Any?)

/** Starts a purchase, unless the config has a message to show first; emit hands the screen an effect. */
class PurchaseFlow(@JvmField val configSource: ConfigRepositoryImpl, private val effects: (Any) -> Unit) {
    /**
     * Passes the effect straight to the lambda given at construction, on the caller's thread, with
     * no buffering.
     */
    fun emit(effect: Any) = effects(effect)
}

/** The config's message to the user. */
class ConfigMessage(@JvmField val text: String)

/** Whether channels are grouped by category. */
class CategoryGrouping(@JvmField val enabled: Boolean)

/** The one job a slot runs at a time. */
class JobSlot {
    /**
     * Holds the current job, or null for none. AtomicReference keeps a swap of that job atomic
     * across threads.
     */
    @JvmField val jobRef = AtomicReference<Job?>()
}

/** Runs in a slot after the job it replaced: that job is cancelled and awaited first (kind 16). */
class SlotJobBlock(private val previous: Job?, private val slot: JobSlot, completion: kotlin.coroutines.Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancels first and then joins. Join alone would wait for the old job's work, and
        // cancelling alone would let it overlap with this block. With no previous job, both steps
        // are skipped.
        previous?.cancel()
        // Suspends until the cancelled job has fully completed, including its finally blocks.
        previous?.join()
    }
}

/** Something with a priority. */
interface Prioritized

class PriorityHandle(@JvmField val priority: Int) : Prioritized

/** A scope tied to a lifecycle: cancelled when it is destroyed (androidx's LifecycleCoroutineScopeImpl). */
class StateAction(@JvmField val lifecycle: LifecycleRegistry, override val coroutineContext: CoroutineContext) :
    CoroutineScope, LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest Lifecycle.State, so <= matches only DESTROYED.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            // Stops further callbacks from a lifecycle that has ended.
            lifecycle.removeObserver(this)
            // Cancels the Job in this context, and with it every coroutine launched in the scope.
            coroutineContext.cancel()
        }
    }
}

/** A preferences snapshot: each key's value. */
class PreferenceSnapshot(private val values: Map<PreferenceKey, Any>) {
    /**
     * Returns the map given at construction itself, not a copy.
     */
    fun asMap(): Map<PreferenceKey, Any> = values
}

/** Where channel records go: update replaces what it shows. */
fun interface ChannelSink {
    fun update(section: Any?, records: List<Any?>)
}

/** Keeps the channel records it was given by id and hands all of them to its sink. */
class ChannelPlayerSource(@JvmField val sink: ChannelSink) {
    /**
     * Keyed by channel id, so a record with a repeated id replaces the earlier one. HashMap keeps
     * no order.
     */
    @JvmField val channels = HashMap<Int, ChannelRecord>()
}

/** A channel entry of a list: whether it is enabled, and its stream. */
open class ChannelEntry(@JvmField val enabled: Boolean, @JvmField val key: String)

/** Hands the enabled entries to its sink. */
class ChannelSyncer(@JvmField val sink: ChannelSink)

/** Loads the config (its block has no body of its own). */
class ConfigLoader

/** A collector's scope and what it hears from it. */
class SubscriberScope(@JvmField val scope: CoroutineScope)

/**
 * A single-method interface, so a Kotlin lambda converts to it directly.
 */
fun interface ActionSink {
    fun emit(action: Any)
}

/** A subscriber's scope handed on as an event (kind 1: subscribed). */
class EventAction(@JvmField val scope: SubscriberScope, @JvmField val kind: Int)

/** An entry of a keyed store. */
interface StoreEntry {
    fun getKey(): String
}

/** The count of channels in each category, and the categories to offer. */
class ChannelCategoryResult(@JvmField val categories: List<Any?>, @JvmField val counts: Map<Any?, Any?>)

/** Orders categories (kind 11: by priority). */
class ChannelComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Casts both sides to ChannelCategory, so a null or any other type throws. Priorities sort
     * ascending, so 1 comes before 3.
     */
    override fun compare(a: Any?, b: Any?): Int = (a as ChannelCategory).priority.compareTo((b as ChannelCategory).priority)
}

/** What the channel-list filter works in: the config source. */
class ChannelFilterContext(@JvmField val configSource: ConfigRepositoryImpl)

/** A channel list's loaded channels (kind 1: the EPG's, 2: the live events'). */
class ChannelListResult(@JvmField val kind: Int, @JvmField val channels: List<Any?>)

/** A channel with its stream key resolved. */
class ResolvedChannel(@JvmField val key: String, @JvmField val entry: ChannelEntry)

/** How a view model turns a channel entry into its resolved channel, with its settings. */
fun interface StreamMapper {
    fun map(entry: ChannelEntry, settings: Any?): ResolvedChannel
}

/** A show of the programme guide. */
class EpgShow(@JvmField val title: String, @JvmField val startMillis: Long)

class ChannelNumber(@JvmField val value: Int)

/** The selected channel of a guide: its entries, which one is selected, its number. */
class ChannelSelection(@JvmField val entries: List<Any?>, @JvmField val selectedIndex: Int, @JvmField val channelNumber: ChannelNumber)

/** A show's details asked for, on a channel. */
class EpgRequest(@JvmField val show: EpgShow, @JvmField val channelNumber: ChannelNumber)

/** The guide's requests and the channel it has selected. */
class SelectionMapper {
    /** The entries with the one of the channel selected (-1: none of them). */
    fun select(channelNumber: ChannelNumber, entries: List<Any?>, selectionMode: Int) =
        ChannelSelection(entries, entries.indexOfFirst { (it as? ChannelEntryRef)?.number == channelNumber.value }, channelNumber)

    companion object {
        // Pairs the show and number as given. Nothing is looked up, so the channel need not be in
        // any selection.
        @JvmStatic fun buildRequest(show: EpgShow, channelNumber: ChannelNumber) = EpgRequest(show, channelNumber)
    }
}

/** A show's details request for the screen (kind 0: the guide's, 1: the live events'). */
class EpgAction(@JvmField val request: EpgRequest, @JvmField val kind: Int)

class EpgUiState(@JvmField val selection: ChannelSelection?)

/** An error effect: its message and cause. */
class ErrorPayload(@JvmField val message: Message, @JvmField val cause: Throwable?, @JvmField val kind: Int)

class EffectWrapper(@JvmField val payload: ErrorPayload)

/**
 * The programme guide's view model: its selection, channels mapped with its settings, errors shown;
 * emit sends its screen an event.
 */
abstract class EpgViewModel(initialState: Any?, @JvmField val analyticsTracker: AnalyticsTracker) : BaseViewModel(initialState) {
    /** The guide's selection state (the player's and the live events' guides read it), from the initial state. */
    @JvmField val stateHolder = StateHolder(initialState)
    /**
     * select matches each ChannelEntryRef's number against the channel and gives -1 when none
     * matches. For example, entries numbered [5, 7] with channel 7 give index 1.
     */
    @JvmField val selectionMapper = SelectionMapper()
    /**
     * The shared ChannelKeys object, held as a field so that code working through the view model
     * reaches toIdentity.
     */
    @JvmField val channelKeys = ChannelKeys
    /**
     * Null until it is assigned outside the constructor.
     */
    @JvmField var configSource: GuideSettings? = null
    /**
     * By default the entry's own key becomes the stream key and settings are ignored, so an entry
     * keyed abc resolves to ResolvedChannel(abc, entry). It is a var so it can be replaced.
     */
    @JvmField var streamMapper = StreamMapper { entry, _ -> ResolvedChannel(entry.key, entry) }
    @JvmField var settings: Any? = null

    fun emit(event: Any): Any {
        // sendEvent comes from BaseViewModel. Returning Unit as Any lets callers that expect a
        // value use emit directly.
        sendEvent(event)
        return Unit
    }

    abstract fun showError(message: Message)
}

/** A channel of a list with its category, and whether it is a favourite. */
class CategorizedChannel(@JvmField val category: ChannelCategory, @JvmField val favorite: Boolean)

/** The guide's playing channel: its number. */
class CurrentChannel(@JvmField val number: Int)

/** A guide's state: the channel it shows. */
class FilterState(@JvmField val currentChannel: CurrentChannel)

/** The live events guide's state: its selection, the channel selected in [section] and the stream resolved for it. */
data class ChannelSelectionState(
    @JvmField val selection: ChannelSelection?,
    @JvmField val selectedChannel: ChannelItem? = null,
    @JvmField val section: HomeSection = HomeSection.LIVE_EVENTS,
    @JvmField val stream: StreamState? = null,
)

/** A channel's identity in the guide: its number. */
object ChannelKeys {
    /**
     * Copies the number unchanged, so CurrentChannel(12) gives ChannelNumber(12); no range is
     * checked.
     */
    @JvmStatic fun toIdentity(current: CurrentChannel) = ChannelNumber(current.number)
}

/** An entry of a guide that shows a channel's show. */
class ChannelEntryRef(@JvmField val number: Int, @JvmField val show: EpgShow?)

/** A guide's selection loaded, with the selected show. */
class ChannelLoaded(@JvmField val selection: ChannelSelection, @JvmField val show: EpgShow?, @JvmField val kind: Int)

/** The guide's settings: selectionMode says how the player's guide picks its entry. */
fun interface GuideSettings {
    fun getConfig(): GuideConfig
}

class GuideConfig(@JvmField val player: GuidePlayerConfig)

class GuidePlayerConfig(@JvmField val selectionMode: Int)

/** The live events' guide: its channels are mapped with its live events; errors go out as effects. */
abstract class LiveEventsViewModel(initialState: Any?, analyticsTracker: AnalyticsTracker) : EpgViewModel(initialState, analyticsTracker) {
    /**
     * Has the same default as streamMapper but is kept as its own var, so each can be replaced
     * without touching the other.
     */
    @JvmField var playbackController = StreamMapper { entry, _ -> ResolvedChannel(entry.key, entry) }
    @JvmField var liveEvents: Any? = null

    /** Where a channel's streams are listed, how they resolve (the TV player's way) and the favourites. */
    abstract val streamsRepository: StreamRepository
    abstract val streamResolver: StreamUseCase
    abstract val favoritesRepository: FavoriteRepository

    /**
     * The same tracker object that EpgViewModel holds, under a second name.
     */
    val analytics: AnalyticsTracker get() = analyticsTracker

    /**
     * Sends the effect down the same sendEvent path as emit, without the Unit result.
     */
    fun emitEffect(effect: Any) = sendEvent(effect)

    /** Plays the channel from its stream at streamIndex. */
    abstract fun playChannel(channelId: Int, streamIndex: Int)

    /** Reloads its lists. */
    abstract fun refresh()
}
