/*
 * Gives the TV player's view model its state, actions, effects and work. ViewState is a data class
 * that changes only by copy, in small reducers chosen by kind. ChannelUseCase picks the category's
 * enabled channels and the show now on air, and StreamUseCase resolves a channel's stream strings
 * into playable URLs. The private helpers play and playStream load a channel into the state, find
 * its current show and resolve its streams in order, calling navigateChannel(true) when one
 * resolves to nothing. The load, select, switch and retry tasks are suspend blocks that call those
 * helpers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * The TV player's view model (ChannelPlayerViewModel): its state, the actions its screen sends,
 * the effects it sends back, the channels and streams it plays and the work it launches.
 */

/** No channel yet: no streams. */
private val NO_CHANNEL = ChannelItem(-1, "", ChannelCategory.UNDEFINED.id, emptyList(), "", -1)

/** A show of the programme guide. */
class TvShow(@JvmField val title: String, @JvmField val description: String, @JvmField val start: Long, @JvmField val end: Long)

/** A stream of the playing channel: its place in the channel's list. */
class Stream(@JvmField val index: Int, @JvmField val url: String)

/**
 * The player's state: the channel, which of its streams plays (channelIndex) and what the WebView
 * player gets for it (stream, null while it resolves or when none resolves), the show on now, and
 * the channels it steps through.
 */
data class ViewState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val channelItem: ChannelItem = NO_CHANNEL,
    @JvmField val stream: StreamState? = null,
    @JvmField val currentShow: TvShow? = null,
    @JvmField val channelIndex: Int = 0,
    @JvmField val selectedShow: TvShow? = null,
    @JvmField val pipMode: Boolean = false,
    @JvmField val casting: Boolean = false,
    @JvmField val channels: List<ChannelItem> = emptyList(),
) {
    /** The first four values, each replaced by its default where its bit of defaults is set. */
    constructor(isLoading: Boolean, channelItem: ChannelItem?, stream: StreamState?, currentShow: TvShow?, defaults: Int) : this(
        isLoading = isLoading && defaults and 1 == 0,
        channelItem = channelItem?.takeIf { defaults and 2 == 0 } ?: NO_CHANNEL,
        stream = stream?.takeIf { defaults and 4 == 0 },
        currentShow = currentShow?.takeIf { defaults and 8 == 0 },
    )
}

// The actions the TV player's screen sends its view model.
class ChannelIndexClicked(@JvmField val index: Int) : PlayerAction
class TvShowClicked(@JvmField val tvShow: TvShow) : PlayerAction
/**
 * index is the stream's place in the channel's list, which RetryStreamTask plays again.
 */
class RetryClicked(@JvmField val stream: Stream) : PlayerAction
class PipToggled(@JvmField val enabled: Boolean) : PlayerAction
class CastToggled(@JvmField val enabled: Boolean) : PlayerAction
class PlayerActionClicked(@JvmField val action: PlayerUiEvent) : PlayerAction
object BackClicked : PlayerAction
object NextClicked : PlayerAction
object PreviousClicked : PlayerAction

/** The next stream of the channel. */
object ToggleClicked : PlayerAction
object CastClicked : PlayerAction

// What the view model sends its screen once.
object MissingChannelEffect : PlayerEffect
object ExitEffect : PlayerEffect
object CastEffect : PlayerEffect
class ErrorEffect(@JvmField val error: ErrorState) : PlayerEffect

/** An error to show: its message and, when it has one, the action that retries. */
class ErrorState(@JvmField val message: StringResource, @JvmField val action: ActionCallbacks?, defaults: Int)

/** A string resource with its format arguments. */
class StringResource(@JvmField val args: Array<Any?>, @JvmField val resId: Int)

/** Reached when an action of a closed set matches none of its cases. */
object CompletionLogger {
    /**
     * Because fail returns Nothing, a when over the actions can call this in its else branch and
     * still type-check.
     */
    @JvmStatic
    fun fail(): Nothing = Exhaustive.fail()
}

/** The view model's state changes: 20 leaves picture-in-picture (the screen closes), 21 ends loading. */
class SimpleAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        // Leaving picture-in-picture clears only pipMode; loading, the channel and the stream are
        // kept.
        20 -> (state as ViewState).copy(pipMode = false)
        21 -> (state as ViewState).copy(isLoading = false)
        else -> throw IllegalArgumentException("No state change $kind")
    }
}

/** State changes with a flag: 1 loading, 6 picture-in-picture, 7 casting. */
class ToggleAction(private val kind: Int, private val enabled: Boolean) : (Any?) -> Any? {
    /**
     * Each kind copies one flag from enabled; a kind with no case throws when the change is
     * applied, not when it is built.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        1 -> (state as ViewState).copy(isLoading = enabled)
        6 -> (state as ViewState).copy(pipMode = enabled)
        7 -> (state as ViewState).copy(casting = enabled)
        else -> throw IllegalArgumentException("No state change $kind")
    }
}

/** State changes with a value: 11 the show picked in the guide. */
class ActionWrapper(private val kind: Int, private val viewModel: ChannelPlayerViewModel, private val value: Any?) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        // value is cast to TvShow only when the change runs, so a value of another type fails
        // there.
        11 -> (state as ViewState).copy(selectedShow = value as TvShow)
        else -> throw IllegalArgumentException("No state change $kind")
    }
}

/** The ids of the channels the player steps through, in order; up and down wrap around. */
class TrackSelection {
    @JvmField
    var ids: List<Int> = emptyList()

    fun next(currentId: Int): Int = step(currentId, 1)

    fun previous(currentId: Int): Int = step(currentId, -1)

    /** An id not in the list steps from before the first channel: next gives the first. */
    private fun step(currentId: Int, by: Int): Int {
        // With no ids the current id comes back unchanged, so stepping stays on the same channel.
        if (ids.isEmpty()) return currentId
        val index = ids.indexOf(currentId)
        // mod keeps the index non-negative. With ids [4, 8, 9], next(9) gives index (2 + 1) mod 3
        // = 0, which is id 4, and previous(4) gives (0 - 1) mod 3 = 2, which is id 9. An unknown
        // id has index -1, so next gives 4 and previous, starting from 0, gives 9.
        val from = if (index < 0 && by < 0) 0 else index
        return ids[(from + by).mod(ids.size)]
    }
}

/** The channels and the programme guide, as the player reads them. */
class ChannelUseCase(private val channelRepository: ChannelRepository, private val epgRepository: EpgRepository) {
    /**
     * The enabled channels of a category, highest priority first (as home lists them); all enabled
     * channels for ALL_CHANNELS, UNDEFINED and a category with none of them (FAVORITES keeps none).
     */
    suspend fun channels(category: ChannelCategory): List<ChannelItem> {
        // A failed load gives no channels; only channels whose _enabled is exactly true pass, so
        // null counts as disabled, and a null _priority sorts as 0, with ties keeping repository
        // order because the sort is stable.
        val all = channelRepository.load().getOrElse { emptyList() }
            .filter { it._enabled == true }
            .sortedByDescending { it._priority ?: 0 }
            .map { ChannelItem.of(it) }
        // The fallback depends only on the filtered list being empty: any category id that no
        // enabled channel carries gives every enabled channel.
        return all.filter { it.categoryId == category.id }.ifEmpty { all }
    }

    /** The channel's show on at time now in the guide, or null. */
    suspend fun currentShow(channel: ChannelItem, now: Long): TvShow? =
        epgRepository.load().getOrNull()?.firstOrNull { it._id == channel.epgId }?._shows.orEmpty()
            .firstOrNull { (it._startTime ?: 0) <= now && now < (it._endTime ?: 0) }
            ?.let { TvShow(it._title.orEmpty(), it._description.orEmpty(), it._startTime ?: 0, it._endTime ?: 0) }
}

/** A channel's stream for the WebView player, resolved as the phone player resolves it (StreamRepository). */
class StreamUseCase(private val streamRepository: StreamRepository) {
    /** The channel's stream at index, resolved, or null when it has none there or it resolves to nothing. */
    suspend fun resolve(channel: ChannelItem, index: Int): StreamState? {
        // Two early exits give null: no stream string at index, or a resolve result that is not a
        // FoundStream.
        val found = streamRepository.resolve(channel.streams.getOrNull(index) ?: return null) as? FoundStream ?: return null
        // A blank image URL becomes null, and the player type comes from the resolved URL, not
        // from the original stream string.
        return StreamState(ChannelInfo(channel.id, channel.name, channel.imageUrl.ifBlank { null }), PlayerType.of(found.url), found.url)
    }

    /** The first of the channel's streams that resolves, or null (the third argument is not read: its caller passes null). */
    suspend fun resolve(channel: ChannelInfo, streams: List<String>, unused: Any?): StreamState? {
        // Streams are tried in order and the first FoundStream wins; the later ones are never
        // resolved, and an empty list gives null.
        for (stream in streams) {
            val found = streamRepository.resolve(stream) as? FoundStream ?: continue
            return StreamState(channel, PlayerType.of(found.url), found.url)
        }
        return null
    }
}

/** The channel's playback statistics kept on the device (nothing reads them yet). */
class TrackingStore

/**
 * Both functions return the view model's own viewModelScope, which is cancelled when the view
 * model is cleared.
 */
object ViewModelScopes {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** A flow that runs its action on each value before handing it on (kind 8). */
class CollectingFlow<T>(private val kind: Int, private val upstream: Flow<T>, private val action: suspend (T) -> Unit, flag: Boolean) : Flow<T> {
    /**
     * action finishes before each value reaches the downstream collector, so a slow action delays
     * every emission and an exception in it ends the collection.
     */
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect {
        action(it)
        collector.emit(it)
    }
}

/** Loads a channel into the state and resolves its first stream (shared by the loading tasks). */
private suspend fun ChannelPlayerViewModel.play(channel: ChannelItem?) {
    // A null channel, such as an id missing from the list, leaves the state untouched.
    channel ?: return
    // The state switches to the new channel before anything suspends, so a stream still resolving
    // for the old channel finds channelItem changed and drops its result.
    uiStateFlow.update { (it as ViewState).copy(isLoading = true, channelItem = channel, channelIndex = 0, stream = null, currentShow = null) }
    // The show is matched against the server clock's time, and the state is updated again once the
    // guide has been read.
    val show = channelUseCase.currentShow(channel, ServerClock.now())
    uiStateFlow.update { (it as ViewState).copy(currentShow = show) }
    // A newly loaded channel always starts from its first stream.
    playStream(channel, 0)
}

/** Resolves the channel's stream at index into the state. */
private suspend fun ChannelPlayerViewModel.playStream(channel: ChannelItem, index: Int) {
    // The stream is cleared while it resolves, which is the loading value the state describes.
    uiStateFlow.update { (it as ViewState).copy(isLoading = true, channelIndex = index, stream = null) }
    val stream = streamUseCase.resolve(channel, index)
    // The result is applied only while the same channel instance is still current (compared with
    // ===); if another channel was loaded during the resolve, its state is left alone.
    uiStateFlow.update { state ->
        (state as ViewState).takeIf { it.channelItem === channel }?.copy(isLoading = false, stream = stream) ?: state
    }
    // A stream that resolves to nothing moves on to the next, until all were tried.
    if (stream == null && (uiStateFlow.value as ViewState).channelItem === channel) navigateChannel(true)
}

/** On a playback error (kind 1) the channel's next stream is tried, until all were. */
class ChannelViewModelRetry(private val viewModel: ChannelPlayerViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (PlaybackStatus) -> Unit {
    override suspend fun invoke(status: PlaybackStatus) {
        // Other statuses are ignored; only ERROR moves on to another stream.
        if (status == PlaybackStatus.ERROR) viewModel.navigateChannel(true)
    }
}

/** The first load (kind 3): the category's channels for channel up and down, then the channel. */
class InitialChannelLoad(private val viewModel: ChannelPlayerViewModel, private val channelId: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Channels come from viewModel.navCategory, and their ids, in that order, become the up
        // and down sequence before anything plays.
        val channels = viewModel.channelUseCase.channels(viewModel.navCategory)
        viewModel.trackSelection.ids = channels.map { it.id }
        viewModel.uiStateFlow.update { (it as ViewState).copy(channels = channels) }
        // If channelId is not among them, play gets null and nothing plays.
        viewModel.play(channels.firstOrNull { it.id == channelId })
    }
}

/** Plays another channel of the category: kind 3 by its id, kind 2 by its place in the list. */
class ChannelLoad(private val viewModel: ChannelPlayerViewModel, private val target: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The category's channel list is loaded again on every switch instead of being read from
        // the state.
        val channels = viewModel.channelUseCase.channels(viewModel.navCategory)
        viewModel.play(
            when (kind) {
                3 -> channels.firstOrNull { it.id == target }
                // Kind 2 uses getOrNull, so an index past the end of the list plays nothing.
                2 -> channels.getOrNull(target)
                else -> throw IllegalArgumentException("No channel load $kind")
            },
        )
    }
}

/** Plays a channel picked from a list (kind 14). */
class ChannelSelectTask(private val viewModel: ChannelPlayerViewModel, private val channel: ChannelItem, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Plays the given channel object as it is, starting from its first stream.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.play(channel)
}

/** Plays the channel's stream at index. */
class ChannelSwitch(private val viewModel: ChannelPlayerViewModel, private val channel: ChannelItem, private val index: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Switches stream within the same channel without looking up its show again.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playStream(channel, index)
}

/** Tries a stream of the playing channel again (kind 23). */
class RetryStreamTask(private val stream: Stream, private val viewModel: ChannelPlayerViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The channel is read from the state when the task runs, so if another channel was loaded
     * since the retry was built, that channel's stream at the same index plays.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.playStream((viewModel.uiStateFlow.value as ViewState).channelItem, stream.index)
}
