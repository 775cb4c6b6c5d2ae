/*
 * Base view models, events and small suspend actions for the channel screens. Each Action class is
 * a suspend function of a CoroutineScope that forwards to one member of a view model or store.
 * Each takes a completion argument that its invoke never uses. ChannelListViewModel keeps its
 * state in a StateHolder and changes it through reducers. ChannelViewModel adds channel and
 * live-event lists to an EPG view model. ChannelStore lookups scan for the latest ChannelRecord.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * The view models and events that EventDispatchFunction's references reach beyond the running screens:
 * a channel list with pending requests, the channel home (channels, live events, its events and
 * effects), a channel store, error and listener callbacks. What their screens do with an event is
 * theirs: the abstract members.
 */

/** A request or channel waiting to load; cancel drops it. */
fun interface PendingItem {
    suspend fun cancel()
}

/** Cancels a pending request (kind 0) or the pending channel (kind 1). */
class PendingItemCancelAction(private val viewModel: ChannelListViewModel, private val item: PendingItem, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Both kinds run the same cancel; the stored kind and view model do not change what this does.
     */
    override suspend fun invoke(scope: CoroutineScope) = item.cancel()
}

/** A channel list that loads while it is shown; pending requests are cancelled when it is hidden. */
abstract class ChannelListViewModel(
    @JvmField val listBuilder: ChannelListBuilder,
    @JvmField val channelIds: List<Int>,
    @JvmField val dispatchers: CoroutineDispatchers,
) : ViewModel() {
    /** The list's state (ChannelListUiState); pending items run once new channels show. */
    @JvmField val uiState = StateHolder<Any?>(ChannelListUiState(ChannelFilter.ALL_CHANNELS, -1, 0, null, emptyList()))
    /**
     * A lock-free concurrent queue, so runnables can be added from any thread without locking.
     */
    @JvmField val pendingItems = java.util.concurrent.ConcurrentLinkedQueue<Runnable>()

    /**
     * kotlinx.coroutines' update retries compareAndSet until the reducer's result is stored over
     * an unchanged value. The reducer can therefore run more than once and must have no side
     * effects.
     */
    fun update(reducer: StateReducer) = uiState.state.update { reducer.reduce(it) }

    @JvmField val pendingCurrentRequests = ObjectMap()
    @JvmField var pendingRequest: Any? = null
    /**
     * Null when no channel is waiting.
     */
    @JvmField var pendingChannel: PendingItem? = null

    /**
     * viewModelScope is cancelled when the view model is cleared, so work launched in it stops
     * with the view model.
     */
    fun getScope(): CoroutineScope = viewModelScope

    abstract fun startLoading()

    abstract fun finishLoading()
}

/** The home's sections, as its state names them. */
enum class HomeSection { CHANNELS, LIVE_EVENTS, FAVORITES }

class ChannelUiState(@JvmField val section: HomeSection, @JvmField val isLoading: Boolean)

/** What the channel home tells its screen. */
class ChannelSelected(@JvmField val channelId: Int, @JvmField val section: HomeSection)

class ShowChannelList(@JvmField val channels: WrappedList, @JvmField val index: Int)

class OpenUrl(@JvmField val url: String)

class OpenWebview(@JvmField val eventId: String, @JvmField val url: String)

object SearchOpened

object ReviewRequested

object ShareRequested

object AdPreferencesRequested

/** A list handed to the screen as one value. */
class WrappedList(@JvmField val items: List<Any?>)

/** A string resource and its format arguments. */
class Message(@JvmField val args: Array<Any?>, @JvmField val resId: Int)

/** A state change the home applies (its kind) or a flag it sets (kind 0: ads consent). */
class UiEffect(@JvmField val kind: Int)

class UiToggle(@JvmField val kind: Int, @JvmField val value: Boolean)

/** A channel as the home's lists show it. */
object ChannelUiMapper {
    /**
     * Keeps only the channel's id and name; the channel's other fields do not reach the model.
     */
    @JvmStatic fun map(channel: ChannelItem): ChannelModel = ChannelModel(channel.id, channel.name)
}

/** A live event; as its card shows it: title, teams with logos, time, status badge, background and centre icon (drawables). */
open class LiveEvent @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val title: String = name,
    @JvmField val homeName: String? = null,
    @JvmField val homeLogo: String? = null,
    @JvmField val awayName: String? = null,
    @JvmField val awayLogo: String? = null,
    @JvmField val time: String? = null,
    @JvmField val status: EventStatus? = null,
    @JvmField val backgroundImage: Int = 0,
    @JvmField val centerIcon: Int = 0,
)

/**
 * Built from a name alone, so the title repeats the name and every other card field takes its
 * default: null for the strings and status, 0 for the drawables.
 */
class LiveEventEntry(name: String, @JvmField val eventId: String?) : LiveEvent(name)

/** What a live event opens. */
abstract class LiveEventAction {
    class Multi(@JvmField val channelIds: List<Int>) : LiveEventAction()

    class Url(@JvmField val url: String) : LiveEventAction()

    /**
     * An object, because it carries no data.
     */
    object Player : LiveEventAction()

    class Webview(@JvmField val url: String) : LiveEventAction()
}

class LiveEventItem(@JvmField val name: String, @JvmField val action: LiveEventAction)

/** What the channel home's screen tells it. */
abstract class ChannelEvent {
    /**
     * Events without data are objects compared by identity; events with data are classes carrying
     * it.
     */
    object Refresh : ChannelEvent()
    class SelectChannel(@JvmField val channelId: Int) : ChannelEvent()
    class SelectLiveEvent(@JvmField val liveEvent: LiveEvent) : ChannelEvent()
    /**
     * The event may be null, and it is passed on as it is.
     */
    class OpenEvent(@JvmField val event: Event?) : ChannelEvent()
    object Back : ChannelEvent()
    object Dismiss : ChannelEvent()
    class ChannelClick(@JvmField val channel: ChannelModel) : ChannelEvent()
    class Favorite(@JvmField val channel: ChannelModel) : ChannelEvent()
    class Unfavorite(@JvmField val channel: ChannelModel) : ChannelEvent()
    object OpenSearch : ChannelEvent()
    class Toggle(@JvmField val enabled: Boolean) : ChannelEvent()
    class LongPress(@JvmField val channel: ChannelModel) : ChannelEvent()
    class Share(@JvmField val data: EpgShow) : ChannelEvent()
    object Retry : ChannelEvent()
    object Reload : ChannelEvent()
    object Error : ChannelEvent()
    class Consent(@JvmField val optIn: Boolean) : ChannelEvent()
    object PrivacyPolicy : ChannelEvent()
    object Review : ChannelEvent()
    object ShareApp : ChannelEvent()
    object AdPreferences : ChannelEvent()
}

/**
 * The channel home: its channels and live events; emit sends its screen an event, emitState changes
 * its state. An EPG view model, so a selected show builds its request.
 */
abstract class ChannelViewModel(initialState: ChannelUiState, analyticsTracker: AnalyticsTracker) :
    EpgViewModel(initialState, analyticsTracker) {
    /**
     * Both lists start empty; as vars they are reassigned with new lists.
     */
    @JvmField var channels: List<ChannelItem> = emptyList()
    @JvmField var liveEvents: List<LiveEventItem> = emptyList()
    /**
     * Refers to the ChannelUiMapper object itself, so every view model shares the one mapper.
     */
    @JvmField val channelMapper = ChannelUiMapper

    abstract fun refresh()

    abstract fun emitState(update: Any)

    abstract fun showMessage(message: Message)

    abstract suspend fun openEvent(event: Any?)

    abstract suspend fun back()

    /** A click (kind 1) or long press (kind 0) on a channel. */
    abstract suspend fun click(channel: ChannelModel, kind: Int)

    abstract suspend fun setFavorite(channel: ChannelModel, favorite: Boolean)

    abstract suspend fun setConsent(optIn: Boolean)
}

/**
 * Only calls back; the kind it is given does not change that.
 */
class BackAction(private val viewModel: ChannelViewModel, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.back()
}

class ClickAction(private val viewModel: ChannelViewModel, private val channel: ChannelModel, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Forwards its own kind, so one class serves both clicks (1) and long presses (0).
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.click(channel, kind)
}

class FavoriteAction(private val viewModel: ChannelViewModel, private val channel: ChannelModel, completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Always passes true, whatever kind holds, so this action only ever marks a favourite.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setFavorite(channel, true)
}

class ConsentAction(private val kind: Int, private val viewModel: ChannelViewModel, completion: Continuation<Any?>?, private val optIn: Boolean) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The stored optIn sets the consent value; kind has no effect on it.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setConsent(optIn)
}

/** Hears a load's error. */
fun interface ChannelInitializer {
    fun onError(error: Throwable)
}

/** A channel's id, boxed. */
class ChannelId(@JvmField val value: Long)

/** A channel record a store keeps: the last one is found by its key. */
open class ChannelRecord(@JvmField val id: Int)

/**
 * A stateless marker passed to findFirst.
 */
object ChannelRecordKey

/** Keeps channel records; select moves to a channel from the latest record, looked up by id. */
abstract class ChannelStore : Iterable<Any?> {
    abstract fun getScope(): CoroutineScope

    abstract suspend fun select(channelId: Long, latest: ChannelRecord, lookup: ChannelRecordLookup)
}

/**
 * findFirst walks the whole store and returns the last ChannelRecord it finds, or null when there
 * is none. The key is never read, because the type test is fixed to ChannelRecord.
 */
object StateUtils {
    /** The last record the store holds of the key's kind (ChannelRecordKey: a ChannelRecord). */
    @JvmStatic fun findFirst(store: ChannelStore, key: ChannelRecordKey): Any? = store.lastOrNull { it is ChannelRecord }
}

/** Finds a record of the store by id. */
class ChannelRecordLookup(private val store: ChannelStore, private val channelId: Long) : () -> ChannelRecord? {
    /**
     * Widens the Int id to Long before comparing, so id 7 matches channelId 7L. The last match
     * wins, and null comes back when nothing matches. Every invocation scans again, so records
     * added after the lookup was built are seen.
     */
    override fun invoke(): ChannelRecord? = store.lastOrNull { it is ChannelRecord && it.id.toLong() == channelId } as ChannelRecord?
}

class ChannelRecordAction(
    private val store: ChannelStore,
    private val channelId: Long,
    private val latest: ChannelRecord,
    private val lookup: ChannelRecordLookup,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands the stored id, record and lookup to select unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.select(channelId, latest, lookup)
}

/** Listeners queued to be told of a channel change. */
class ChannelCallbacks {
    /**
     * A concurrent queue, so listeners can be queued from any thread; its elements are
     * one-argument functions of any type.
     */
    @JvmField val queue = java.util.concurrent.ConcurrentLinkedQueue<Function1<*, *>>()
}
