/*
 * Drives a channel player screen, starting from an initial PlayerUiState built from configuration
 * and from the channel and category ids in the saved navigation arguments. Each user action passed
 * to handleAction becomes a state update, a one-off event, an analytics log or a task launched in
 * viewModelScope. Shared state lives in the base class's uiState flow; the current channel's
 * tracks and track index are read back from it as PlayerUiState. Switching channels launches two
 * PlayerTask coroutines, and stream fallback goes through selectNextChannel, which launches a
 * StreamSwitchTask. Loading starts in init, and only when a channel id was supplied.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlayerViewModel(
    savedStateHandle: SavedStateHandle,
    private val channelRepository: ChannelRepository,
    val favoriteRepository: FavoriteRepository,
    val streamRepository: StreamRepository,
    private val epgRepository: EpgRepository,
    private val scheduleRepository: ReminderRepository,
    private val castRepository: CastRepository,
    private val trackRepository: TrackRepository,
    private val settingsRepository: SettingsRepository,
    private val configProvider: ConfigProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val navigator: Navigator,
    private val pipController: PipController,
    private val castController: CastController,
    val playerController: PlayerSession,
    private val actionLogger: ViewActionLogger,
    private val channelSelector: ChannelSelector,
) : BaseViewModel(
    PlayerUiState(
        (configProvider as DefaultConfigProvider).config().playerSettings.compactMode,
        (configProvider as DefaultConfigProvider).config().ads.banner.let { ad ->
            if (!ad.enabled) return@let null

            /**
             * A banner with no size set falls back to SMALL, and each setting maps to the
             * BannerType of the same name. For example, an enabled banner with no size gives
             * BannerSpec(BannerType.SMALL), while a disabled banner gives null whatever its size.
             */
            val size = when (ad.size ?: BannerSizeSetting.SMALL) {
                BannerSizeSetting.SMALL -> BannerType.SMALL
                BannerSizeSetting.MEDIUM -> BannerType.MEDIUM
                BannerSizeSetting.LARGE -> BannerType.LARGE
                BannerSizeSetting.ADAPTIVE -> BannerType.ADAPTIVE
            }

            BannerSpec(size)
        },
        (configProvider as DefaultConfigProvider).config().ads.interstitial.unitId,
        (configProvider as DefaultConfigProvider).config().ads.banner.unitId,
        98303,
    ),
) {
    // Reading either job before it is assigned throws UninitializedPropertyAccessException.
    lateinit var primaryJob: Job
    lateinit var secondaryJob: Job

    // --- Navigation args ---
    val channelId: Int = savedStateHandle.get<Int>("channelId") ?: -1
    // A missing navCategoryId becomes -1, and any key without an entry in NavCategory.map falls
    // back to UNDEFINED.
    private val navCategory: NavCategory =
        NavCategory.map[savedStateHandle.get<Int>("navCategoryId") ?: -1] ?: NavCategory.UNDEFINED
    var isInitialLoad: Boolean = true
    private val contentType = playerController.playbackState
    // Gives the previous or next channel id relative to the current channel's id, for the previous
    // and next channel actions.
    var channelIndexer = ChannelIndexer()
    // Holds an AdConfig of empty strings, false flags, SMALL size and -1 numbers until a new value
    // is written; adConfig wraps this same flow.
    val adConfigFlow = MutableStateFlow(AdConfig("", false, BannerSizeSetting.SMALL, -1, -1, "", false))
    val adConfig = ReadOnlyState(adConfigFlow)
    // With UNLIMITED capacity a send never suspends, so effects queue until a collector takes
    // them.
    val sideEffect = Channel<PlayerEffect>(Channel.UNLIMITED)

    // The flag setters here write through FlagStateUpdate with fixed indices 0 to 4;
    // PipModeChanged and CloseRequested share index 4.
    fun onIsPlaying(playing: Boolean) = updateState(FlagStateUpdate(0, playing))

    fun onIsLoading(loading: Boolean) = updateState(FlagStateUpdate(1, loading))

    // A playback error moves on to the channel's next stream, stopping once all were tried.
    fun onPlaybackStateChanged(status: PlaybackStatus) {
        // The status is stored before the error check. Passing true means that wrapping back to
        // index 0 ends in StateUpdate(18) instead of replaying the first stream.
        playerController.playbackState.value = status
        if (status == PlaybackStatus.ERROR) selectNextChannel(true)
    }

    init {
        // A missing channelId argument defaults to -1, so MissingChannelEvent is sent and no load
        // task starts.
        if (channelId >= 0) {
            viewModelScope.launch(block = PlayerTask(this, null, 0))
        } else {
            sendEvent(MissingChannelEvent)
        }
    }

    // Branches that launch coroutines return at once, and their work finishes later in
    // viewModelScope.
    fun handleAction(action: PlayerAction) {
        when (action) {
            is LinkClicked ->
                sendEvent(OpenLinkEvent(action.link))
            is TextShared ->
                sendEvent(ShareTextEvent(action.text))
            is DialogRequested ->
                sendEvent(ShowDialogEvent(action.title, action.message))
            is ChannelClicked ->
                viewModelScope.launch(block = ViewModelTask(this, action.channel, null, 13))
            is ShowSelected -> {
                updateState(ShowStateUpdate(10, this, action.show))
                track(AppAction.TV_PLAYER_SELECT_TV_SHOW)
            }
            is OverlayDismissed -> {
                updateState(StateUpdate(16))
                sendEvent(HideControlsEvent)
            }
            is ChannelFocused -> {
                val target = action.channel
                // Only a channel whose id differs from the current channelTracks id triggers a
                // switch, so focusing the playing channel restarts nothing.
                if (target.id != (uiState.flow.value as PlayerUiState).channelTracks.id) {
                    val targetId = target.id
                    // The task with mode 7 receives the target id and the task with mode 5
                    // receives none. They are separate coroutines, so the second does not wait for
                    // the first to finish.
                    viewModelScope.launch(block = PlayerTask(this, targetId, null, 7))
                    viewModelScope.launch(block = PlayerTask(this, null, 5))
                }
            }
            is PreviousChannelRequested -> {
                // Unlike focus, there is no equality check here: both tasks launch even if the
                // indexer returns the current id.
                val targetId = channelIndexer.previousId((uiState.flow.value as PlayerUiState).channelTracks.id)
                viewModelScope.launch(block = PlayerTask(this, targetId, null, 7))
                viewModelScope.launch(block = PlayerTask(this, null, 5))
            }
            is NextChannelRequested -> {
                val targetId = channelIndexer.nextId((uiState.flow.value as PlayerUiState).channelTracks.id)
                viewModelScope.launch(block = PlayerTask(this, targetId, null, 7))
                viewModelScope.launch(block = PlayerTask(this, null, 5))
            }
            is NextStreamRequested ->
                selectNextChannel(false)
            is ControlsVisibilityChanged -> {
                // Hiding the controls also emits HideControlsEvent, while showing them only
                // updates the flag.
                updateState(FlagStateUpdate(2, action.visible))
                if (!action.visible) {
                    sendEvent(HideControlsEvent)
                }
            }
            is CloseRequested -> {
                // Closing clears the same flag that PiP mode sets, then sends the hide event
                // before the close event.
                updateState(FlagStateUpdate(4, false))
                sendEvent(HideControlsEvent)
                sendEvent(CloseEvent)
            }
            is FavoriteChanged ->
                viewModelScope.launch(block = FavoriteTask(0, this, null, action.enabled))
            is PipModeChanged -> {
                updateState(FlagStateUpdate(4, action.active))
                if (!action.active) {
                    sendEvent(HideControlsEvent)
                }
            }
            is ChannelNumberEntered ->
                viewModelScope.launch(block = PlayerTask(this, action.channelId, null, 6))
            is RetryRequested ->
                viewModelScope.launch(block = PlayerTask(this, null, 1))
            is FullscreenChanged ->
                updateState(FlagStateUpdate(3, action.fullscreen))
            is TrackSelected ->
                viewModelScope.launch(block = ViewModelTask(this, action.track, null, 11))
            is UiEventReported ->
                when (action.event) {
                    // Each UI event here maps to one AppAction and is only logged through track,
                    // with no state change.
                    PlayerUiEvent.PIP_ENTERED -> track(AppAction.PLAYER_ENTER_PIP)
                    PlayerUiEvent.PIP_NOT_SUPPORTED -> track(AppAction.PLAYER_PIP_NOT_SUPPORTED)
                    PlayerUiEvent.PIP_LOW_RAM -> track(AppAction.PLAYER_PIP_LOW_RAM)
                    PlayerUiEvent.PIP_NOT_ALLOWED -> track(AppAction.PLAYER_PIP_NOT_ALLOWED_BY_SYSTEM)
                    PlayerUiEvent.PIP_REQUEST_BEFORE_STREAM_START -> track(AppAction.PLAYER_PIP_STREAM_NOT_STARTED)
                    PlayerUiEvent.FULL_SCREEN_TOGGLED -> track(AppAction.PLAYER_FULLSCREEN_TOGGLE)
                    PlayerUiEvent.TRY_NEXT_STREAM_CLICKED -> track(AppAction.PLAYER_TRY_NEXT_STREAM)
                    PlayerUiEvent.STREAM_QUALITY_CLICKED -> track(AppAction.PLAYER_QUALITY)
                    PlayerUiEvent.PLAYER_SETTINGS_CLICKED -> track(AppAction.PLAYER_SETTINGS)
                    PlayerUiEvent.NO_TRACK_OPTIONS -> track(AppAction.PLAYER_NO_TRACK_OPTIONS)
                    PlayerUiEvent.ASPECT_RATIO_CLICKED -> track(AppAction.PLAYER_ASPECT_RATIO)
                    PlayerUiEvent.NEXT_CHANNEL_CLICKED -> track(AppAction.PLAYER_NEXT)
                    PlayerUiEvent.PREVIOUS_CHANNEL_CLICKED -> track(AppAction.PLAYER_PREVIOUS)
                    PlayerUiEvent.VOLUME_TOGGLE_CLICKED -> track(AppAction.PLAYER_VOLUME_TOGGLE)
                    PlayerUiEvent.CAST_INFO_CLICKED -> track(AppAction.PLAYER_CAST_INFO)
                    PlayerUiEvent.CAST_NEXT_CHANNEL_CLICKED -> track(AppAction.PLAYER_CAST_NEXT)
                    PlayerUiEvent.CAST_PREVIOUS_CHANNEL_CLICKED -> track(AppAction.PLAYER_CAST_PREVIOUS)
                    PlayerUiEvent.CAST_VOLUME_UP_CLICKED -> track(AppAction.PLAYER_CAST_VOLUME_UP)
                    PlayerUiEvent.CAST_VOLUME_DOWN_CLICKED -> track(AppAction.PLAYER_CAST_VOLUME_DOWN)
                    PlayerUiEvent.CAST_STOP_CLICKED -> track(AppAction.PLAYER_CAST_STOP)
                }
        }
    }

    private fun track(action: AppAction) {
        // Every action is logged under the event name "app_actions", with the parameter
        // "action_type" set to the action's name.
        actionLogger.log(AnalyticsEvent("app_actions", "action_type", action.actionName, null))
    }

    // --- Stream navigation ---
    // Advances to the next stream of the current channel, wrapping around;
    // with skipIfUnchanged set, stops instead of wrapping back to the first one.
    fun selectNextChannel(skipIfUnchanged: Boolean) {
        val channels = uiState
        // This counts the streams (tracks) of the current channel, not a number of channels.
        val channelCount = (channels.flow.value as PlayerUiState).channelTracks.tracks.size

        if (channelCount == 0) {
            // With no streams the method posts StateUpdate(17) and returns before the mod below,
            // which would throw ArithmeticException for a divisor of zero.
            updateState(StateUpdate(17))
            return
        }

        // mod keeps the result in 0 until count. With 3 tracks, trackIndex 2 gives (2+1).mod(3) =
        // 0 and trackIndex 0 gives 1.
        val nextIndex = ((channels.flow.value as PlayerUiState).trackIndex + 1).mod(channelCount)

        // A result of 0 means the list wrapped. With one track, (0+1).mod(1) = 0, so an error on a
        // single-stream channel posts StateUpdate(18) at once.
        if (nextIndex == 0 && skipIfUnchanged) {
            updateState(StateUpdate(18))
            return
        }

        val current = (channels.flow.value as PlayerUiState).channelTracks
        // The task receives the channel snapshot read here together with the chosen index.
        viewModelScope.launch(block = StreamSwitchTask(this, current, nextIndex, null))
    }

    companion object {
        // Returns cached channels, refreshing the repositories first when none are stored.
        @JvmStatic
        suspend fun loadChannelList(viewModel: PlayerViewModel): Collection<*> {
            val streamRepository = viewModel.streamRepository
            val fullList = streamRepository.getChannels(false).items

            // A non-empty list is returned at once, with no refresh.
            if (!fullList.isEmpty()) {
                return fullList
            }

            // Favorites are refreshed only when sync is enabled. The list is then read again from
            // the stream repository and returned even if it is still empty.
            viewModel.channelRepository.refresh()

            if ((viewModel.configProvider as DefaultConfigProvider).config().favorites.syncEnabled) {
                viewModel.favoriteRepository.refresh()
            }

            val refreshed = streamRepository.getChannels(false).items

            return refreshed
        }
    }
}
