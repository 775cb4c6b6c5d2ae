/*
 * Holds the state for the channel playback screen. It reads the channel and category ids from
 * saved state, then turns each PlayerAction from the screen into state actions, one-shot effects,
 * analytics logs or coroutine tasks launched in viewModelScope. State changes go through
 * sendAction and effects through sendEffect, both inherited from BaseViewModel, and the current
 * ViewState is read back from uiState.flow to pick a neighbouring channel or stream index. The
 * player's playback state flow is shared: the screen writes it through onPlaybackStateChanged, and
 * a collector started in the constructor hands each value to ChannelViewModelRetry.
 * navigateChannel steps through the current channel's streams and either switches stream or
 * reports a playback error once the list wraps.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import com.sollevel.mexicotv.R;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;

public final class ChannelPlayerViewModel extends BaseViewModel {

    public final ChannelRepository repository;
    public final ChannelUseCase channelUseCase;
    public final StreamUseCase streamUseCase;
    public final SettingsStore settingsStore;
    public final TrackingStore trackingStore;
    public final CastController castController;
    public final CoroutineDispatchers dispatcher;
    public final PlayerSession playerController;
    public final ViewActionLogger analytics;
    /**
     * Resolved once in the constructor from navCategoryId, and UNDEFINED when the id is absent or
     * not in ChannelCategory.map, so it is never null.
     */
    public final ChannelCategory navCategory;
    public Job retryJob;
    public Job pendingJob;
    /**
     * Maps a channel id to its next or previous id for NextClicked and PreviousClicked; each view
     * model builds its own instance in the constructor.
     */
    public TrackSelection trackSelection;
    /** The effects as the screen reads them. */
    @SuppressWarnings("unchecked")
    public final Channel<PlayerEffect> sideEffect = (Channel) effects;

    public ChannelPlayerViewModel(SavedStateHandle savedState, ChannelRepository channelRepository
            , ChannelUseCase channelUseCase, StreamUseCase streamUseCase, SettingsStore settingsPrefsStore
            , TrackingStore trackingStore, CastController castController, CoroutineDispatchers dispatcher
            , PlayerSession player, ViewActionLogger analytics) {
        super(new ViewState(false, null, null, null, 1048575));
        repository = channelRepository;
        this.channelUseCase = channelUseCase;
        this.streamUseCase = streamUseCase;
        settingsStore = settingsPrefsStore;
        this.trackingStore = trackingStore;
        this.castController = castController;
        this.dispatcher = dispatcher;
        playerController = player;
        this.analytics = analytics;

        // Missing navigation arguments fall back to -1. A missing channelId later takes the
        // MissingChannelEffect path, and a missing category resolves to UNDEFINED.
        Integer channelIdParam = (Integer) savedState.get("channelId");
        int channelId = channelIdParam != null ? channelIdParam : -1;
        Integer navCategoryParam = (Integer) savedState.get("navCategoryId");
        int navCategoryId = navCategoryParam != null ? navCategoryParam : -1;

        ChannelCategory category = (ChannelCategory) ChannelCategory.map.get(navCategoryId);
        this.navCategory = category == null ? ChannelCategory.UNDEFINED : category;
        trackSelection = new TrackSelection();

        // Only a non-negative id loads anything. For example, channelId -1 sends
        // MissingChannelEffect and launches neither the playback-state collector nor the initial
        // load.
        if (channelId >= 0) {
            // Collects the player's playback state for as long as viewModelScope lives and passes
            // each value to ChannelViewModelRetry; this collector is launched before the initial
            // load.
            FlowKt.launchIn(new CollectingFlow(8, player.getPlaybackState(), new ChannelViewModelRetry(this, null, 1), false), ViewModelScopes.viewModelScope(this));
            InitialChannelLoad initialLoad = new InitialChannelLoad(this, channelId, null, 3);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, initialLoad, 3);
        } else sendEffect(MissingChannelEffect.INSTANCE);
    }

    /**
     * Dispatches on the concrete PlayerAction type, and each branch ends in return. A type not
     * listed here, and not among the four ignored ones, reaches CompletionLogger.fail() at the
     * end.
     */
    public final void handleEvent(PlayerAction event) {
        
        if (event instanceof ChannelClicked) {
            final ChannelItem channel = ((ChannelClicked) event).channel;
            // The selection runs as a coroutine in viewModelScope, so handleEvent returns before
            // it finishes and the task is cancelled with the view model.
            ChannelSelectTask selectTask = new ChannelSelectTask(this, channel, null, 14);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, selectTask, 3);
            return;
            
        } else if (event instanceof TvShowClicked) {
            final TvShow show = ((TvShowClicked) event).tvShow;
            // The state action is sent first and the TV_PLAYER_SELECT_TV_SHOW analytics event is
            // logged after it.
            this.sendAction(new ActionWrapper(11, this, show));
            final AppAction playerSelectTvShow = AppAction.TV_PLAYER_SELECT_TV_SHOW;
            analytics.log(new AnalyticsEvent("app_actions", "action_type", playerSelectTvShow.getActionName(), null));
            return;
            
        } else if (event instanceof BackClicked) {
            // Records the back action in state first, then emits ExitEffect to the screen.
            this.sendAction(new SimpleAction(20));
            final ExitEffect effect = ExitEffect.INSTANCE;
            this.sendEffect(effect);
            return;
            
        } else if (event instanceof RetryClicked) {
            Stream stream = ((RetryClicked) event).stream;
            // Retries with exactly the stream carried by the click, not the one in the current
            // state.
            RetryStreamTask retryTask = new RetryStreamTask(stream, this, null, 23);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, retryTask, 3);
            return;
            
        } else if (event instanceof NextClicked) {
            // Reads the current channel id from the latest ViewState, so channelItem must already
            // be set by a load. trackSelection then picks the neighbour, and ChannelLoad loads it
            // asynchronously.
            int currentId = ((ViewState) this.uiState.flow.getValue()).channelItem.getId();
            final int nextId = trackSelection.next(currentId);
            ChannelLoad load = new ChannelLoad(this, nextId, null, 3);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, load, 3);
            return;
            
        } else if (event instanceof PreviousClicked) {
            // Mirror of NextClicked, using trackSelection.previous for the neighbour.
            int currentId = ((ViewState) this.uiState.flow.getValue()).channelItem.getId();
            final int previousId = trackSelection.previous(currentId);
            ChannelLoad load = new ChannelLoad(this, previousId, null, 3);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, load, 3);
            return;
            
        } else if (event instanceof ToggleClicked) {
            // Passes false, so wrapping from the last stream back to index 0 switches streams
            // instead of showing the playback error.
            this.navigateChannel(false);
            return;
            
        } else if (event instanceof PipToggled) {
            boolean enabled = ((PipToggled) event).enabled;
            // The toggle is recorded in state either way; only turning it off also emits
            // ExitEffect.
            this.sendAction(new ToggleAction(6, enabled));
            if (!enabled) {
                final ExitEffect effect = ExitEffect.INSTANCE;
                this.sendEffect(effect);
            }
            return;
            
        } else if (event instanceof CastClicked) {
            // Unlike CastToggled, the toggle is always recorded as off, and two effects are sent
            // in order: ExitEffect, then CastEffect.
            this.sendAction(new ToggleAction(7, false));
            this.sendEffect(ExitEffect.INSTANCE);
            this.sendEffect(CastEffect.INSTANCE);
            return;
            
        } else if (event instanceof CastToggled) {
            boolean enabled = ((CastToggled) event).enabled;
            // Same pattern as PipToggled, but with action code 7, the same code that CastClicked
            // uses.
            this.sendAction(new ToggleAction(7, enabled));
            if (!enabled) {
                final ExitEffect effect = ExitEffect.INSTANCE;
                this.sendEffect(effect);
            }
            return;
        } else if (event instanceof ChannelIndexClicked) {
            int index = ((ChannelIndexClicked) event).index;
            // Loads by the clicked index rather than by a channel id, and passes 2 as the last
            // argument where Next and Previous pass 3.
            ChannelLoad indexLoad = new ChannelLoad(this, index, null, 2);
            QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, indexLoad, 3);
            return;
        } else if (event instanceof PlayerActionClicked) {
            PlayerUiEvent action = ((PlayerActionClicked) event).action;
            // This branch only logs analytics. Each PlayerUiEvent maps to one AppAction, logged
            // under app_actions with its action name as action_type, and a constant without a case
            // reaches CompletionLogger.fail().
            switch (action) {
                case NO_TRACK_OPTIONS:
                    AppAction noTrackOptionsEvent = AppAction.PLAYER_NO_TRACK_OPTIONS;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", noTrackOptionsEvent.getActionName(), null));
                    return;
                case STREAM_QUALITY_CLICKED:
                    AppAction qualityEvent = AppAction.PLAYER_QUALITY;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", qualityEvent.getActionName(), null));
                    return;
                case PLAYER_SETTINGS_CLICKED:
                    AppAction settingsEvent = AppAction.PLAYER_SETTINGS;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", settingsEvent.getActionName(), null));
                    return;
                case PREVIOUS_CHANNEL_CLICKED:
                    AppAction previousEvent = AppAction.PLAYER_PREVIOUS;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", previousEvent.getActionName(), null));
                    return;
                case NEXT_CHANNEL_CLICKED:
                    AppAction nextEvent = AppAction.PLAYER_NEXT;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", nextEvent.getActionName(), null));
                    return;
                case CAST_STOP_CLICKED:
                    AppAction castStopEvent = AppAction.PLAYER_CAST_STOP;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castStopEvent.getActionName(), null));
                    return;
                case CAST_VOLUME_DOWN_CLICKED:
                    AppAction castVolumeDownEvent = AppAction.PLAYER_CAST_VOLUME_DOWN;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castVolumeDownEvent.getActionName(), null));
                    return;
                case CAST_VOLUME_UP_CLICKED:
                    AppAction castVolumeUpEvent = AppAction.PLAYER_CAST_VOLUME_UP;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castVolumeUpEvent.getActionName(), null));
                    return;
                case CAST_PREVIOUS_CHANNEL_CLICKED:
                    AppAction castPreviousEvent = AppAction.PLAYER_CAST_PREVIOUS;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castPreviousEvent.getActionName(), null));
                    return;
                case CAST_NEXT_CHANNEL_CLICKED:
                    AppAction castNextEvent = AppAction.PLAYER_CAST_NEXT;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castNextEvent.getActionName(), null));
                    return;
                case CAST_INFO_CLICKED:
                    AppAction castInfoEvent = AppAction.PLAYER_CAST_INFO;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", castInfoEvent.getActionName(), null));
                    return;
                case VOLUME_TOGGLE_CLICKED:
                    AppAction volumeToggleEvent = AppAction.PLAYER_VOLUME_TOGGLE;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", volumeToggleEvent.getActionName(), null));
                    return;
                case ASPECT_RATIO_CLICKED:
                    AppAction aspectRatioEvent = AppAction.PLAYER_ASPECT_RATIO;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", aspectRatioEvent.getActionName(), null));
                    return;
                case TRY_NEXT_STREAM_CLICKED:
                    AppAction tryNextStreamEvent = AppAction.PLAYER_TRY_NEXT_STREAM;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", tryNextStreamEvent.getActionName(), null));
                    return;
                case FULL_SCREEN_TOGGLED:
                    AppAction fullscreenEvent = AppAction.PLAYER_FULLSCREEN_TOGGLE;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", fullscreenEvent.getActionName(), null));
                    return;
                case PIP_REQUEST_BEFORE_STREAM_START:
                    AppAction pipNotStartedEvent = AppAction.PLAYER_PIP_STREAM_NOT_STARTED;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", pipNotStartedEvent.getActionName(), null));
                    return;
                case PIP_NOT_ALLOWED:
                    AppAction pipNotAllowedEvent = AppAction.PLAYER_PIP_NOT_ALLOWED_BY_SYSTEM;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", pipNotAllowedEvent.getActionName(), null));
                    return;
                case PIP_LOW_RAM:
                    AppAction pipLowRamEvent = AppAction.PLAYER_PIP_LOW_RAM;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", pipLowRamEvent.getActionName(), null));
                    return;
                case PIP_ENTERED:
                    AppAction pipEnteredEvent = AppAction.PLAYER_ENTER_PIP;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", pipEnteredEvent.getActionName(), null));
                    return;
                case PIP_NOT_SUPPORTED:
                    AppAction pipNotSupportedEvent = AppAction.PLAYER_PIP_NOT_SUPPORTED;
                    analytics.log(new AnalyticsEvent("app_actions", "action_type", pipNotSupportedEvent.getActionName(), null));
                    return;
                default:
                    CompletionLogger.fail();
                    return;
            }
        } else if (event instanceof PlayerAction.QualityBtn || event instanceof PlayerAction.ToggleStreamOptions
                || event instanceof PlayerAction.TracksBtn || event instanceof PlayerAction.Overlay) {
            // Handled elsewhere; nothing to do here.
            return;
        } else CompletionLogger.fail();
    }

    /** The player's loading flag, as the screen's player reports it. */
    public final void onIsLoading(boolean loading) {
        // Forwards the flag through sendAction as ToggleAction code 1, alongside the PiP and cast
        // toggles that use codes 6 and 7.
        sendAction(new ToggleAction(1, loading));
    }

    /** The screen's player's state, for the retry on a playback error. */
    public final void onPlaybackStateChanged(PlaybackStatus status) {
        // Writing the shared flow feeds the collector started in the constructor. That collector
        // exists only when channelId was non-negative.
        playerController.getPlaybackState().setValue(status);
    }

    /**
     * Moves to the next channel of the current list, wrapping around at the end.
     * When the list wraps around and isInterval is set, a playback error is shown instead.
     */
    public final void navigateChannel(boolean isInterval) {
        // Counts the streams of the current channel item. An empty list returns without any
        // action, which also keeps the modulo below from dividing by zero.
        final int size = ((ViewState) this.uiState.flow.getValue()).channelItem.getStreams().size();
        if (size != 0) {
            final int currentIndex = ((ViewState) this.uiState.flow.getValue()).channelIndex;
            // Steps forward and wraps past the end. For example, size 3 with currentIndex 2 gives
            // index 0.
            final int index = (currentIndex + 1) % size;
            // Floor-mod correction: the shifted term is -1 only when index is negative, which adds
            // size once. For example, currentIndex -2 with size 3 gives index -1 and nextIndex 2,
            // while any index from 0 up is kept as it is.
            final int nextIndex = index + (size & ((index ^ size) & (-index | index)) >> 31);
            // Index 0 after the step means the list wrapped, which is always true for a single
            // stream. With isInterval set, this reports a playback error instead of restarting
            // from the first stream.
            if (nextIndex == 0 && isInterval) {
                this.sendAction(new SimpleAction(21));
                final ErrorEffect error = new ErrorEffect(new ErrorState(new StringResource(new Object[0], R.string.playback_error), null, 2 + 8 + 4));
                this.sendEffect(error);
            } else {
                // Stops the current playback before the ChannelSwitch coroutine starts the same
                // channel item at the new index.
                this.playerController.stopPlayback();
                final ChannelItem channelItem = ((ViewState) this.uiState.flow.getValue()).channelItem;
                final ChannelSwitch channelSwitch = new ChannelSwitch(this, channelItem, nextIndex, null);
                QueueNodeBase.launch(ViewModelScopes.viewModelScope(this), null, null, channelSwitch, 3);
            }
        }
    }
}
