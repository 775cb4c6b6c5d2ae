/*
 * Holds PlayerViewModel's state types, actions, events, state-update functions, coroutine tasks
 * and the collaborators they call. A channel start loads the channel list, rebuilds the up/down
 * channel order and resets the stream state. StreamSwitchTask then resolves one stream through
 * StreamRepository; if it resolves, the task stores the URL and plays it through PlayerSession,
 * and if not, it asks the view model to move on. State changes go through updateState with small
 * function objects picked by a kind number, each returning a copy of the state it is given.
 * Favourites live in shared preferences, and ad placements come from the loaded config.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.media3.common.MediaItem
import com.sollevel.data.model.dto.channels.TvChannelDto
import com.sollevel.data.model.dto.config.AdPlacementConfigDto
import com.sollevel.data.model.dto.config.ConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/*
 * PlayerViewModel's state, actions, events, tasks and collaborators: a channel's streams are
 * resolved one by one (StreamRepository over StreamUrlResolver) and the first that resolves is
 * handed to the app's media3 player (PlayerSession).
 */

/** The player's UI events, tracked as app actions. */
enum class PlayerUiEvent {
    /**
     * AppController logs these by name in lower case, so renaming a constant changes the logged
     * action.
     */
    PIP_ENTERED, PIP_NOT_SUPPORTED, PIP_LOW_RAM, PIP_NOT_ALLOWED, PIP_REQUEST_BEFORE_STREAM_START,
    FULL_SCREEN_TOGGLED, TRY_NEXT_STREAM_CLICKED, STREAM_QUALITY_CLICKED, PLAYER_SETTINGS_CLICKED,
    NO_TRACK_OPTIONS, ASPECT_RATIO_CLICKED, NEXT_CHANNEL_CLICKED, PREVIOUS_CHANNEL_CLICKED,
    VOLUME_TOGGLE_CLICKED, CAST_INFO_CLICKED, CAST_NEXT_CHANNEL_CLICKED, CAST_PREVIOUS_CHANNEL_CLICKED,
    CAST_VOLUME_UP_CLICKED, CAST_VOLUME_DOWN_CLICKED, CAST_STOP_CLICKED,
}

// --- Actions the player view model handles ---
class LinkClicked(val link: String) : PlayerAction
class TextShared(val text: String) : PlayerAction
class DialogRequested(val title: String, val message: String) : PlayerAction
class ChannelClicked(@JvmField val channel: ChannelItem) : PlayerAction
class ShowSelected(val show: Any) : PlayerAction
object OverlayDismissed : PlayerAction
class ChannelFocused(val channel: ChannelItem) : PlayerAction
object PreviousChannelRequested : PlayerAction
object NextChannelRequested : PlayerAction
object NextStreamRequested : PlayerAction
/**
 * An alias, so ControlsVisibilityChanged and PlayerAction.Overlay are one type.
 */
typealias ControlsVisibilityChanged = PlayerAction.Overlay
object CloseRequested : PlayerAction
class FavoriteChanged(val enabled: Boolean) : PlayerAction
class PipModeChanged(val active: Boolean) : PlayerAction
class ChannelNumberEntered(val channelId: Int) : PlayerAction
object RetryRequested : PlayerAction
class FullscreenChanged(val fullscreen: Boolean) : PlayerAction
typealias TrackSelected = PlayerAction.QualityBtn
class UiEventReported(val event: PlayerUiEvent) : PlayerAction

// --- Events it sends its screen ---
object MissingChannelEvent : PlayerEvent
object HideControlsEvent : PlayerEvent
typealias CloseEvent = PlayerEvent.Back
typealias OpenLinkEvent = PlayerEvent.OpenLink
typealias ShareTextEvent = PlayerEvent.CopyText
class ShowDialogEvent(val title: String, val message: String) : PlayerEvent

/** A channel as the player screens show it. */
data class ChannelItem(
    val id: Int,
    @JvmField val name: String,
    val categoryId: Int,
    val streams: List<String>,
    @JvmField val imageUrl: String,
    val epgId: Int,
    // As a card shows it: its guide's programme now and next, opened (expanded), with an action and a toggle.
    @JvmField val currentProgram: ProgramInfo? = null,
    @JvmField val nextProgram: ProgramInfo? = null,
    @JvmField val expanded: Boolean = false,
    @JvmField val actionable: Boolean = false,
    @JvmField val toggleState: Boolean = false,
) {
    /**
     * Worked out once, at construction; a categoryId that matches no ChannelCategory gives null.
     */
    @JvmField val category: ChannelCategory? = ChannelCategory.entries.find { it.id == categoryId }

    /** What its streams are listed under (StreamRepository.getStreams): its id. */
    val streamKey: Int get() = id

    /** Its logo and category, as the player's header (ChannelInfo) takes them. */
    val info: String? get() = imageUrl.ifBlank { null }
    val extra: ChannelCategory? get() = category

    /** The card's toggle: whether it is a favourite. */
    val isFavorite: Boolean get() = toggleState

    companion object {
        /**
         * Null DTO fields become 0 for numbers and empty for strings and lists; the card fields
         * keep their defaults.
         */
        fun of(dto: TvChannelDto) = ChannelItem(
            dto._id ?: 0, dto._name.orEmpty(), dto._categoryId ?: 0, dto._streamUrls.orEmpty(),
            dto._imageUrl.orEmpty(), dto._epgId ?: 0,
        )
    }
}

class ChannelList(val items: List<ChannelItem>)

/** The playing channel and its stream addresses. */
data class ChannelTracks(val id: Int = -1, val name: String = "", val tracks: List<String> = emptyList())

class BannerSpec(val size: BannerType)

data class AdConfig(
    val unitId: String,
    val enabled: Boolean,
    val size: BannerSizeSetting,
    val debounce: Int,
    val spacing: Int,
    val placementId: String,
    val collapsible: Boolean,
)

/**
 * The player screen's state. trackIndex is the stream of channelTracks being tried, streamUrl
 * what it resolved to (handed to the player).
 */
data class PlayerUiState(
    val compactMode: Boolean,
    val banner: BannerSpec?,
    val interstitialUnitId: String?,
    val bannerUnitId: String?,
    val channelTracks: ChannelTracks = ChannelTracks(),
    val trackIndex: Int = -1,
    val streamUrl: String? = null,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val controlsVisible: Boolean = true,
    val fullscreen: Boolean = false,
    val inPip: Boolean = false,
    val selectedShow: Any? = null,
    val selectedQuality: Any? = null,
    val isFavorite: Boolean = false,
    val noStreams: Boolean = false,
    val allStreamsTried: Boolean = false,
) {
    /** The default-argument form: mask names the fields left at their defaults. */
    constructor(compactMode: Boolean, banner: BannerSpec?, interstitialUnitId: String?, bannerUnitId: String?, mask: Int) :
        this(compactMode, banner, interstitialUnitId, bannerUnitId)
}

/** The category a player is opened from: home hands on the channel category's id. */
typealias NavCategory = ChannelCategory

/** The channels' order, for channel up and down (wrapping around). */
class ChannelIndexer(private val ids: List<Int> = emptyList()) {
    fun previousId(id: Int): Int = step(id, -1)

    fun nextId(id: Int): Int = step(id, 1)

    /**
     * ids is the channel order from the last channel list loaded by startChannel.
     */
    private fun step(id: Int, by: Int): Int {
        // With no order known, the same channel stays.
        if (ids.isEmpty()) return id
        val index = ids.indexOf(id)
        // mod keeps the index in range and wraps it. For ids [5, 8, 9], nextId(9) is (2+1) mod 3 =
        // 0, giving 5, and previousId(5) is (0-1) mod 3 = 2, giving 9. An id not in the list has
        // index -1, so nextId gives the first id.
        return ids[(index + by).mod(ids.size)]
    }
}

// --- State updates ---
fun BaseViewModel.updateState(update: (Any?) -> Any?) = uiStateFlow.update(update)

/**
 * Throws ClassCastException when the state is not a PlayerUiState.
 */
private fun Any?.player() = this as PlayerUiState

/**
 * 16 hides the controls, 17 marks a channel with no streams, 18 all its streams tried; settings: 21 closes the terms, 22 shows [value]'s;
 * the live events' guide: 4 drops the stream resolved for the selected channel (another is being selected).
 */
class StateUpdate @JvmOverloads constructor(private val kind: Int, private val value: Any? = null) : (Any?) -> Any? {
    /**
     * Each kind casts the state to the type it belongs to, so a kind applied to another screen's
     * state throws ClassCastException; an unknown kind throws IllegalArgumentException.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        4 -> (state as ChannelSelectionState).copy(stream = null)
        16 -> state.player().copy(controlsVisible = false)
        17 -> state.player().copy(noStreams = true)
        18 -> state.player().copy(allStreamsTried = true)
        21 -> (state as SettingsUiState).copy(termsDialog = null)
        // value must be a TermsDialogState here; the default null fails the cast.
        22 -> (state as SettingsUiState).copy(termsDialog = value as TermsDialogState)
        else -> throw IllegalArgumentException("StateUpdate $kind")
    }
}

/** 0 playing, 1 loading, 2 controls shown, 3 fullscreen, 4 in picture-in-picture. */
class FlagStateUpdate(private val kind: Int, private val value: Boolean) : (Any?) -> Any? {
    /**
     * value goes to the one flag that kind selects; for example, FlagStateUpdate(1, true) marks
     * the screen as loading.
     */
    override fun invoke(state: Any?): Any? = when (kind) {
        0 -> state.player().copy(isPlaying = value)
        1 -> state.player().copy(isLoading = value)
        2 -> state.player().copy(controlsVisible = value)
        3 -> state.player().copy(fullscreen = value)
        4 -> state.player().copy(inPip = value)
        else -> throw IllegalArgumentException("FlagStateUpdate $kind")
    }
}

/** 10 selects a programme of the guide. */
class ShowStateUpdate(private val kind: Int, private val viewModel: PlayerViewModel, private val show: Any) : (Any?) -> Any? {
    /**
     * Whatever kind is, this sets selectedShow to show.
     */
    override fun invoke(state: Any?): Any? = state.player().copy(selectedShow = show)
}

// --- Tasks ---

/** Loads the channel list, finds the channel and starts its first stream. */
internal suspend fun startChannel(viewModel: PlayerViewModel, id: Int) {
    @Suppress("UNCHECKED_CAST")
    val channels = PlayerViewModel.loadChannelList(viewModel) as Collection<ChannelItem>
    // Rebuilt on every start, even when the channel is then not found, so channel up and down
    // follow the latest list.
    viewModel.channelIndexer = ChannelIndexer(channels.map { it.id })
    val channel = channels.firstOrNull { it.id == id }
    // A missing id ends the start here: the screen gets MissingChannelEvent and the state is left
    // as it was.
    if (channel == null) {
        viewModel.sendEvent(MissingChannelEvent)
        return
    }
    viewModel.updateState {
        // trackIndex goes back to -1, its value before any stream, the URL is dropped, and both
        // failure flags are cleared so an earlier channel's failure does not carry over.
        it.player().copy(
            channelTracks = ChannelTracks(channel.id, channel.name, channel.streams), trackIndex = -1,
            streamUrl = null, noStreams = false, allStreamsTried = false,
            isFavorite = viewModel.favoriteRepository.isFavorite(channel.id),
        )
    }
    viewModel.selectNextChannel(false)
}

/**
 * The view model's channel tasks: 0 the opening channel, 1 the current channel again, 5 hides the
 * controls after a channel change, 6 and 7 the channel with targetId.
 */
class PlayerTask(
    private val viewModel: PlayerViewModel,
    private val targetId: Int?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, completion: Continuation<*>?, kind: Int) : this(viewModel, null, completion, kind)

    /**
     * Kind 1 restarts the channel held in the state; before any channel that id is -1, so the
     * start ends with MissingChannelEvent unless some channel has id -1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> startChannel(viewModel, viewModel.channelId)
            1 -> startChannel(viewModel, viewModel.uiStateFlow.value.player().channelTracks.id)
            5 -> viewModel.updateState(StateUpdate(16))
            // targetId!! throws for kinds 6 and 7 made with the constructor that takes no target.
            6, 7 -> startChannel(viewModel, targetId!!)
            else -> throw IllegalArgumentException("PlayerTask $kind")
        }
    }
}

/**
 * 13 plays a clicked channel, 11 keeps the quality picked in the dialog; on the channel home 22
 * unmarks a favourite, 23 opens an event.
 */
class ViewModelTask(
    private val viewModel: BaseViewModel,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * value's type depends on kind: a ChannelItem for 13, the picked quality for 11 and a
     * ChannelModel for 22; a wrong pairing throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> startChannel(viewModel as PlayerViewModel, (value as ChannelItem).id)
            11 -> viewModel.updateState { it.player().copy(selectedQuality = value) }
            22 -> (viewModel as ChannelViewModel).setFavorite(value as ChannelModel, false)
            23 -> (viewModel as ChannelViewModel).openEvent(value)
            else -> throw IllegalArgumentException("ViewModelTask $kind")
        }
    }
}

/** Marks the playing channel as a favorite or not (kind 0). */
class FavoriteTask(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
    completion: Continuation<*>?,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id is read when the task runs, so the favourite goes to the channel playing then;
        // with no channel it is -1.
        val id = viewModel.uiStateFlow.value.player().channelTracks.id
        // Stored before the state changes, so the screen shows a favourite only once the
        // preference is set.
        viewModel.favoriteRepository.setFavorite(id, enabled)
        viewModel.updateState { it.player().copy(isFavorite = enabled) }
    }
}

/**
 * Resolves the stream at index of the channel's streams and hands what it resolves to the player;
 * a stream that does not resolve moves on to the next one.
 */
class StreamSwitchTask(
    private val viewModel: PlayerViewModel,
    private val tracks: ChannelTracks,
    private val index: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing streamUrl first keeps the previous stream's URL from standing for this one
        // while it resolves; index must be inside tracks.tracks or the next line throws.
        viewModel.updateState { it.player().copy(trackIndex = index, streamUrl = null) }
        val found = viewModel.streamRepository.resolve(tracks.tracks[index])
        // Anything other than a FoundStream, such as NoStream, counts as not resolved.
        if (found is FoundStream) {
            viewModel.updateState { it.player().copy(streamUrl = found.url) }
            try {
                viewModel.playerController.play(found.url)
            } catch (e: IllegalStateException) {
                // A kind of stream the player has no source for (HLS is not in the build) fails as playback does.
                viewModel.onPlaybackStateChanged(PlaybackStatus.ERROR)
            }
        } else {
            // A stream that does not resolve moves on, passing true where a channel start passes
            // false.
            viewModel.selectNextChannel(true)
        }
    }
}

// --- Collaborators ---

/**
 * The player view model's player: the app's media3 player, the view slot it is shown in and what
 * it last reported.
 */
class PlayerSession(private val playerHolder: PlayerHolder) {
    val playbackState = MutableStateFlow(PlaybackStatus.IDLE)
    val holder = PlayerViewSlot()
    /**
     * Wrapped on first read, which also makes the holder create the app's player if it has not
     * yet.
     */
    val player: PlaybackPlayer by lazy { PlaybackPlayer(playerHolder.player) }

    /** Plays url from its start. */
    fun play(url: String) {
        // The item is set, then prepared, then allowed to play when ready, which is the usual
        // media3 order for starting an item.
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    /** Stops what plays (the TV player, before it switches streams). */
    fun stopPlayback() = player.stop()
}

/**
 * The channels the player offers and their streams. A stream is a URL played as it is, or one of
 * the resolver's forms: "x:BROADCAST_ID" (an X broadcast), "live:REF" (a channel's live page),
 * "scrape:PAGE_URL|PATTERN" (a page and the pattern whose first group is the stream) or
 * "path:PATH" (the stream service's answer for the path).
 */
class StreamRepository(
    private val channels: ChannelRepository,
    private val resolver: StreamUrlResolver,
    private val config: ConfigRepository,
) {
    /** The enabled channels last loaded; refresh loads them first. */
    suspend fun getChannels(refresh: Boolean): ChannelList {
        // With refresh the channels are loaded first; otherwise the list last loaded is filtered.
        // Only channels whose _enabled is true pass, so null counts as disabled.
        if (refresh) channels.refresh()
        return ChannelList(channels.channels.filter { it._enabled == true }.map(ChannelItem::of))
    }

    /** The streams of the channel with this id, among the channels last loaded. */
    suspend fun getStreams(channelId: Int): List<String> =
        getChannels(false).items.firstOrNull { it.id == channelId }?.streams.orEmpty()

    /** A FoundStream with the stream's URL, or NoStream. */
    suspend fun resolve(stream: String): Any {
        // The text before the first ':' picks the form; with no ':' both kind and rest are the
        // whole string. A plain URL's scheme, such as https, matches no form, so the URL is played
        // as it is.
        val kind = stream.substringBefore(':')
        val rest = stream.substringAfter(':')
        // For scrape the last '|' splits page from pattern, so "scrape:a|b|c" reads page "a|b" and
        // pattern "c". For path the user agent is the config's, or empty with no config. A blank
        // stream gives NoStream.
        return when (kind) {
            "x" -> resolver.resolveTwitterStream(rest)
            "live" -> resolver.resolveChannelLive(rest)
            "scrape" -> resolver.fetchFirstMatch(rest.substringBeforeLast('|'), rest.substringAfterLast('|'))
            "path" -> resolver.resolveStreamByPath(StreamEndpoint(rest), config.current?._streamsConfig?._userAgent.orEmpty())
            else -> if (stream.isBlank()) NoStream else FoundStream(stream, DirectSource)
        }
    }
}

/** The favorite channels, kept on the device. */
class FavoriteRepository(context: Context) {
    /**
     * Keys are channel ids as text in the private "favorites" preferences; a missing key counts as
     * not a favourite.
     */
    private val preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE)

    fun isFavorite(id: Int): Boolean = preferences.getBoolean(id.toString(), false)

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    fun setFavorite(id: Int, enabled: Boolean) = preferences.edit().putBoolean(id.toString(), enabled).apply()

    /** Makes the channel a favourite when [current] says it is not one, else not. */
    fun toggleFavorite(id: Int, current: Boolean) = setFavorite(id, !current)

    /** No favorites service is known: the device's copy is the list. */
    fun refresh() = Unit
}

interface ConfigProvider

class PlayerSettings(val compactMode: Boolean)

/** An ad placement; in a list, its first ad goes at [startIndex] and one more every [interval] rows. */
class AdPlacement(val enabled: Boolean, val size: BannerSizeSetting?, val unitId: String?, val startIndex: Int, val interval: Int) {
    companion object {
        /**
         * A null DTO gives a disabled placement with no size or unit and offsets of -1. _size is
         * an index into BannerSizeSetting, and an index out of range gives a null size.
         */
        fun of(dto: AdPlacementConfigDto?) = AdPlacement(
            dto?._enabled == true, BannerSizeSetting.entries.getOrNull(dto?._size ?: -1), dto?._adUnitId,
            dto?._firstOffset ?: -1, dto?._adSpacing ?: -1,
        )
    }
}

class AdsSettings(val banner: AdPlacement, val interstitial: AdPlacement, val nativeAds: AdPlacement)

class FilterSettings(val enabled: Boolean)

class FavoritesSettings(val syncEnabled: Boolean)

class PlayerConfigValues(
    val playerSettings: PlayerSettings,
    val ads: AdsSettings,
    val favorites: FavoritesSettings,
    val filters: FilterSettings = FilterSettings(true),
)

/**
 * The config as the player reads it: the ad placements "banner", "interstitial" and "native" (in
 * channel lists). The config has no compact mode or favorites sync, so both are off, and no switch
 * for the lists' category filters, so they are on.
 */
class DefaultConfigProvider(private val configRepository: ConfigRepository) : ConfigProvider {
    fun config(): PlayerConfigValues {
        // With no config loaded a default ConfigDto is read, and a null placements list counts as
        // empty.
        val placements = (configRepository.current ?: ConfigDto())._adPlacements.orEmpty()
        // The first placement with the id wins; an id that is absent gives a disabled placement.
        fun placement(id: String) = AdPlacement.of(placements.firstOrNull { it._id == id })
        return PlayerConfigValues(
            PlayerSettings(false),
            AdsSettings(placement("banner"), placement("interstitial"), placement("native")),
            FavoritesSettings(false),
        )
    }
}

/** An analytics event: its name and one parameter. */
class AnalyticsEvent(val name: String, val key: String, val value: String, val extra: Any?)

/** Tracks analytics events: they are logged as the screens' actions are. */
class AnalyticsTracker {
    /**
     * Hands the event to a new ViewActionLogger, so tracked events land in the same log as the
     * screens' actions.
     */
    fun track(event: AnalyticsEvent) = ViewActionLogger().log(event)
}

/** Logs the screens' actions. */
class ViewActionLogger {
    fun log(event: AnalyticsEvent) {
        // Logs the name and one key=value pair at info level; extra is left out.
        Log.i("ViewActionLogger", "${event.name} ${event.key}=${event.value}")
    }
}

// Collaborators the player view model is handed and calls nothing of.
class ReminderRepository
class CastRepository
class TrackRepository
/** The app's settings; its terms of use are none until some are set (the terms dialog then shows the bundled ones). */
class SettingsRepository {
    @Volatile var settings = AppSettings(DocumentTexts("", "", "", ""))

    fun current(): AppSettings = settings
}
class Navigator
class CastController
class ChannelSelector
