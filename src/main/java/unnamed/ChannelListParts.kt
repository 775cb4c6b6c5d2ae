/*
 * Builds the data for the channel grid and list screens. ChannelListBuilder loads channels from
 * the repository, filters them by the given ids and category, and groups them. The view models
 * keep their state in a StateHolder and change it only through StateReducer objects, each of which
 * copies the data-class state with a new filter, groups, rows or selection. CollectLambda and
 * SelectorLambda bundle small callbacks by kind: flow collectors that route a fragment's events
 * and side effects, checks on a store's states, and blocks that group channels or drain a queue of
 * pending runnables.
 */
package unnamed

import androidx.compose.foundation.gestures.DragScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * The channel lists that MultiStateSuspendLambda's blocks (22 to 27) load: a grid by groups and a
 * list with a selection, both filtered by category, with native ad rows placed as the config's
 * "native" ad placement says.
 */

typealias TvChannel = ChannelItem

/** Which channels a list shows: one category, or all. */
class ChannelFilter(@JvmField val categoryId: Int?) {
    companion object {
        @JvmField
        val ALL_CHANNELS = ChannelFilter(null)
    }
}

/** The channels of the ids given (all when none), by category. */
class ChannelGroups(@JvmField val byCategory: Map<Int, List<ChannelItem>>)

class ChannelRow(@JvmField val channel: ChannelItem)

/** A native ad's place in a list: its number and size. */
class AdSlot(@JvmField val viewSize: BannerType)

class AdRow(@JvmField val index: Int, @JvmField val slot: AdSlot)

class ChannelRows(@JvmField val rows: List<Any?>)

/** Makes the lists' rows from the channel repository. */
class ChannelListBuilder(
    @JvmField val configRepository: ConfigRepository,
    private val channels: ChannelRepository,
    @JvmField val dispatchers: CoroutineDispatchers,
) {
    /**
     * A failed repository load becomes an empty list; an empty ids list keeps every channel, and
     * otherwise only the ids listed stay: ids [3, 7] over channels 1, 3 and 5 keep only channel 3.
     */
    suspend fun load(ids: List<*>): List<ChannelItem> =
        channels.load().getOrDefault(emptyList()).map { ChannelItem.of(it) }.filter { ids.isEmpty() || it.id in ids }

    /**
     * Runs the suspend body through callSuspend with the caller's continuation; the category
     * filter runs after the id filter, and a null categoryId keeps every channel.
     */
    fun loadChannels(ids: List<*>, filter: ChannelFilter, continuation: Continuation<*>): Any? = callSuspend(continuation) {
        ChannelListResult(0, load(ids).filter { filter.categoryId == null || it.categoryId == filter.categoryId })
    }

    companion object {
        /** The rows as the list keeps them (a copy). */
        fun finalizeRows(rows: List<Any?>): List<Any?> = rows.toList()
    }
}

/** The config's settings as the lists read them (the player's config values). */
fun ConfigRepository.settings() = DefaultConfigProvider(this).config()

/** Changes a list's state. */
fun interface StateReducer {
    fun reduce(state: Any?): Any?
}

data class ChannelGridUiState(val filter: ChannelFilter, val groups: ChannelGroups?, val rows: ChannelRows?)

/** A grid of channels by group; pending items run once new rows are shown. */
class ChannelGridViewModel(
    @JvmField val listBuilder: ChannelListBuilder,
    @JvmField val channelIds: List<Int>,
    @JvmField val dispatchers: CoroutineDispatchers,
) : ViewModel() {
    /**
     * The grid starts with all channels shown and no groups or rows until loading fills them in.
     */
    @JvmField val uiState = StateHolder<Any?>(ChannelGridUiState(ChannelFilter.ALL_CHANNELS, null, null))
    /**
     * A concurrent queue, so runnables can be added from any thread while a block drains it.
     */
    @JvmField val pendingItems = java.util.concurrent.ConcurrentLinkedQueue<Runnable>()

    /**
     * update retries the reducer when another update wins the race, so a reducer has to be free of
     * side effects and may run more than once.
     */
    fun update(reducer: StateReducer) = uiState.state.update { reducer.reduce(it) }
}

data class ChannelListUiState(
    val filter: ChannelFilter,
    val selectedChannelId: Int,
    val scrollIndex: Int,
    val groups: ChannelGroups?,
    val channels: List<Any?>,
)

/** Shows new rows with a filter (kind 1). */
class FilterRowsLambda(private val filter: ChannelFilter, private val rows: ChannelRows, kind: Int) : StateReducer {
    /**
     * Groups and selection keep their values; only the filter and the rows change.
     */
    override fun reduce(state: Any?) = (state as ChannelGridUiState).copy(filter = filter, rows = rows)
}

/** Shows the groups, the selection and the loaded channels at once (kind 0). */
class SelectionUpdateLambda(private val groups: ChannelGroups, private val selectedId: Int, private val result: ChannelListResult, kind: Int) :
    StateReducer {
    /**
     * All three fields change in one copy, so the screen never sees new groups with an old
     * selection.
     */
    override fun reduce(state: Any?) =
        (state as ChannelListUiState).copy(groups = groups, selectedChannelId = selectedId, channels = result.channels)
}

/** Shows channels loaded with a filter (kind 1). */
class FilterResultLambda(private val filter: ChannelFilter, private val result: ChannelListResult, kind: Int) : StateReducer {
    /**
     * The selection and scroll index are kept; only the filter and the channels change.
     */
    override fun reduce(state: Any?) = (state as ChannelListUiState).copy(filter = filter, channels = result.channels)
}

/**
 * Merged one-argument lambdas: kind 6 takes a cancelled bring-into-view request out of its queue,
 * kind 12 hands a drag's delta to the drag scope, kind 19 shows new groups and rows.
 */
class SelectorLambda(private val kind: Int, private val first: Any, private val second: Any) : (Any?) -> Unit, StateReducer {
    /**
     * Kind 6 removes second from the request queue; every other kind reads first as a DragScope
     * and arg as a Float delta, so kind 19 is only ever used through reduce.
     */
    override fun invoke(arg: Any?) = when (kind) {
        6 -> (first as RequestQueue).requests.remove(second)
        else -> (first as DragScope).dragBy(arg as Float)
    }

    /**
     * reduce ignores kind and always reads first as the groups and second as the rows.
     */
    override fun reduce(state: Any?) =
        (state as ChannelGridUiState).copy(groups = first as ChannelGroups, rows = second as ChannelRows)
}

/**
 * Merged lambdas: collectors of a screen's events (kind 1) or side effects (5, 6), the filter of a
 * store's later states (4: until the store is final), and io blocks that group channels (7) or run
 * a list's pending items (9, 11).
 */
@Suppress("UNCHECKED_CAST")
class CollectLambda(private val first: Any?, private val second: Any?, private val kind: Int) :
    FlowCollector<Any?>, (Any?, Any?) -> Any? {
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, kind)

    override suspend fun emit(value: Any?) {
        // Kind 1 sends the value to the fragment's screen-event handler; every other kind sends it
        // to the MviFragment's side-effect handler.
        if (kind == 1) (second as Fragment).handleScreenEvent(value) else (second as MviFragment<*, Any?, *, *, *>).handleSideEffect(value)
    }

    /**
     * True for every state until a FinalState arrives.
     */
    fun accepts(value: Any?): Boolean = value !is FinalState

    /** Whether the state is data no newer than the first one (kind 4's first value). */
    fun isSeen(value: Any?): Boolean = value is DataState && value.version <= (first as DataState).version

    override fun invoke(receiver: Any?, continuation: Any?): Any? = when (kind) {
        // Kind 7 groups the loaded channels by categoryId, and within each group the channels keep
        // their load order.
        7 -> callSuspend(continuation as Continuation<*>) {
            ChannelGroups((second as ChannelListBuilder).load(first as List<*>).groupBy { it.categoryId })
        }
        else -> {
            // Any other kind drains the queue: poll gives null once it is empty, which breaks the
            // loop, so runnables added while it drains run too.
            val pending = first as java.util.Queue<Runnable>
            while (true) (pending.poll() ?: break).run()
            Unit
        }
    }
}
