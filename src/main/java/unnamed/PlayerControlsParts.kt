/*
 * Supplies PlayerControls with what it binds. This covers view bindings looked up by id in the
 * player layout, the Koin-resolved PiP controller and activity holder, and each screen's config.
 * It also holds small click, dialog and callback classes that switch on an integer kind or which
 * to pick a behaviour. PlayerControlsBase gives screens two bindPlayer forms, both built on
 * PlayerControls.bindView. Each form remembers the bound PlayerViewSlot, and releasePlayer undoes
 * what a bind stored. Helpers for image loading, track selection and receiver registration cover
 * the remaining calls the controls make.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TrackSelectionView
import com.sollevel.mexicotv.R
import org.koin.core.context.GlobalContext

/*
 * The parts PlayerControls is built from: the player layout's views, the screen's dependencies and
 * settings, the player it drives and the click listeners of its controls.
 */

/** The player layout (layout player_layout): the player view and its overlays. */
class PlayerLayoutBinding(@JvmField val root: View) {
    /**
     * The root must itself be a FrameLayout; otherwise the cast throws ClassCastException.
     */
    @JvmField val rootContainer: FrameLayout = root as FrameLayout
    /**
     * Each view is looked up once at construction, so a layout that lacks one of these ids fails
     * when the binding is made rather than on first use.
     */
    @JvmField val playerView: PlayerView = root.findViewById(R.id.player_view)
    @JvmField val aspectRatioLayout: AspectRatioFrameLayout = root.findViewById(R.id.aspect_ratio_layout)
    @JvmField val placeholderView: View = root.findViewById(R.id.placeholder_view)
    @JvmField val overlayContainer: FrameLayout = root.findViewById(R.id.overlay_container)
    /**
     * The bar's buttons are looked up inside the bottom_bar view only, not in the whole layout.
     */
    @JvmField val bottomBar = BottomBarBinding(root.findViewById(R.id.bottom_bar))

    companion object {
        /** The player layout inside parent. */
        @JvmStatic
        fun bind(parent: View) = PlayerLayoutBinding(parent.findViewById(R.id.player_layout))
    }
}

/** The cast session's bottom bar. */
class BottomBarBinding(@JvmField val root: View) {
    @JvmField val playButton: View = root.findViewById(R.id.bottom_play)
    @JvmField val skipBackButton: View = root.findViewById(R.id.bottom_skip_back)
    @JvmField val skipForwardButton: View = root.findViewById(R.id.bottom_skip_forward)
    @JvmField val stopButton: View = root.findViewById(R.id.bottom_stop)
    @JvmField val muteButton: View = root.findViewById(R.id.bottom_mute)
    @JvmField val closeButton: View = root.findViewById(R.id.bottom_close)
    @JvmField val fullscreenButton: View = root.findViewById(R.id.bottom_fullscreen)
}

/** What the controls reach outside the player: the PiP controller and the screen's activity. */
class PlayerDependencies(activity: Activity) {
    /**
     * Resolves the single PipController from Koin's global container, which must already be
     * started. The controller gets the activity when it is of the type the controller expects, and
     * null otherwise.
     */
    @JvmField val pipHelper: Any = GlobalContext.get().get<PipController>().also { it.activity = activity as? com.sollevel.app.MainActivity }
    @JvmField val activityHolder = ActivityHolder().also { it.activity = activity }
    /**
     * windowHolder is the same object as activityHolder, not a second holder.
     */
    @JvmField val windowHolder = activityHolder
}

/** Which controls a screen shows, and whether it handles play/pause itself. */
class PlayerConfig(
    @JvmField val showSkipButtons: Boolean,
    @JvmField val showFullscreenButton: Boolean,
    @JvmField val customPlayPause: Boolean,
)

/** Receives the controls' UI events. */
fun interface EventCallback {
    fun invoke(event: PlayerUiEvent)
}

/** Where the media plays: on this device or on a cast device. */
enum class PlaybackLocation { LOCAL, REMOTE }

/**
 * The media3 player the controls drive. setCustomView keeps the view the screen shows the player
 * in (its player layout, whose player view the controls bind the player to).
 */
class PlaybackPlayer(player: Player) : ForwardingPlayer(player) {
    /**
     * Stays null until setCustomView is called, and only that method can change it.
     */
    var customView: View? = null
        private set

    fun setCustomView(view: View) {
        customView = view
    }
}

/** The screen's actions for the rewind, play/pause, fullscreen (try next stream) and skip buttons. */
class PlayerListeners(
    @JvmField val onRewind: Action,
    @JvmField val onPlayPause: Action,
    @JvmField val onFullscreen: Action,
    @JvmField val onSkipBack: Action,
    @JvmField val onSkipForward: Action,
    mask: Int,
)

/** Calls one of the listeners: 0 rewind, 1 play/pause, 2 fullscreen, 3 skip back, 4 skip forward. */
class ListenerCall(private val listeners: PlayerListeners, private val which: Int) : Action {
    /**
     * The argument is ignored. Any which above 3, not only 4, runs onSkipForward.
     */
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> listeners.onRewind.invoke()
            1 -> listeners.onPlayPause.invoke()
            2 -> listeners.onFullscreen.invoke()
            3 -> listeners.onSkipBack.invoke()
            else -> listeners.onSkipForward.invoke()
        }
    }
}

/**
 * Finds a control in the player view (the controller layout player_controls), by number; 11 is
 * the play/pause toggle rather than a view.
 */
class ControlSupplier(private val controls: PlayerControls, private val which: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Case 11 toggles playback instead of finding a view, and returns Unit. It does nothing
        // when no player is bound.
        if (which == 11) {
            controls.player?.let { if (it.isPlaying) it.pause() else it.play() }
            return kotlin.Unit
        }
        // Numbers 0 to 19 map to controller view ids; any other number throws
        // IllegalArgumentException.
        val id = when (which) {
            0 -> R.id.control_auxiliary
            1 -> R.id.exo_progress
            2 -> R.id.control_volume
            3 -> R.id.control_quality
            4 -> R.id.control_pip
            5 -> R.id.control_play_pause
            6 -> R.id.control_cast
            7 -> R.id.control_rewind
            8 -> R.id.control_title
            9 -> R.id.control_info
            10 -> R.id.control_center
            12 -> R.id.control_skip_back
            13 -> R.id.control_skip_forward
            14 -> R.id.control_fullscreen
            15 -> R.id.control_captions
            16 -> return null // the layout has no subtitle chip
            17 -> R.id.control_overlay
            18 -> R.id.controls_group
            19 -> R.id.skip_buttons_group
            else -> throw IllegalArgumentException("No control $which")
        }
        // A control missing from the player view's hierarchy yields null rather than an exception.
        return controls.playerView.findViewById<View?>(id)
    }
}

/** Sets a view's click listener. */
object ClickBinder {
    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
}

/** A click that runs an action: kind 10 the action alone. */
class ActionClick(private val kind: Int, private val action: Action) : View.OnClickListener {
    /**
     * The click runs the action for every kind, and the clicked view is not passed on.
     */
    override fun onClick(v: View?) {
        action.invoke()
    }
}

/** A click on the chip (0) or on play/pause (1): runs the action and shows the controller again. */
class PlayerClick(private val kind: Int, private val action: () -> Any?, private val controls: PlayerControls) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
        // Only kind 1 shows the controller again after the action; kind 0 runs the action alone.
        if (kind == 1) controls.toggleController(true)
    }
}

/** A skip back (2) or forward (3) click: runs the screen's action and keeps the controller shown. */
class SkipClick(private val kind: Int, private val action: Action, private val controls: PlayerControls) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both kinds behave the same: the action runs first, then toggleController(true).
        action.invoke()
        controls.toggleController(true)
    }
}

/**
 * The controls' own buttons: 0..5 the cast bar's play, skip back, skip forward, stop, mute and
 * close; 6 captions, 7 quality, 8 volume, 9 picture-in-picture.
 */
class ControlClick(private val controls: PlayerControls, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val player = controls.player
        // Number 8 shares the mute behaviour of 4, and numbers outside 0 to 9 do nothing.
        when (which) {
            // The cast bar's play button chooses pause or play from the player's current
            // isPlaying. With no player, the click does nothing.
            0 -> player?.let { if (it.isPlaying) it.pause() else it.play() }
            1 -> player?.seekBack()
            2 -> player?.seekForward()
            3 -> player?.stop()
            4, 8 -> player?.let {
                // Volume flips between muted 0 and full 1. Any nonzero level, such as 0.4, mutes,
                // and only an exact 0 restores 1; the icon then follows the new level.
                it.volume = if (it.volume == 0f) 1f else 0f
                (controls.volumeButton.value as? ImageView)?.setImageResource(
                    if (it.volume == 0f) R.drawable.ic_xplayer__volume_off else R.drawable.ic_xplayer__volume_up
                )
                // The event is sent after the icon update, for both the bar's mute button (4) and
                // the control's volume button (8).
                controls.callback.invoke(PlayerUiEvent.VOLUME_TOGGLE_CLICKED)
            }
            // Close switches playback back to this device, keeping the current player.
            5 -> controls.setPlayerForLocation(PlaybackLocation.LOCAL, controls.player)
            6 -> controls.callback.invoke(PlayerUiEvent.PLAYER_SETTINGS_CLICKED)
            // Passes 2 and no action, so the quality dialog opens without a dismiss callback.
            7 -> PlayerControls.showQualityDialog(2, null, controls)
            // pipHelper holds the PipController from PlayerDependencies but is typed Any, so it is
            // cast back here.
            9 -> (controls.holder.pipHelper as PipController).enterPip(controls.playerView, true)
        }
    }
}

/** The PiP controller's outcomes, reported as the controls' UI events (kind 7). */
class ControlsCallback(private val kind: Int, private val controls: PlayerControls) : Callback {
    /**
     * Each PipResult maps one to one to the UI event of the same name. The when is exhaustive, so
     * a new PipResult entry does not compile until it is mapped here.
     */
    override fun invoke(result: PipResult) = controls.callback.invoke(
        when (result) {
            PipResult.PIP_ENTERED -> PlayerUiEvent.PIP_ENTERED
            PipResult.PIP_NOT_SUPPORTED -> PlayerUiEvent.PIP_NOT_SUPPORTED
            PipResult.PIP_NOT_ALLOWED -> PlayerUiEvent.PIP_NOT_ALLOWED
            PipResult.PIP_LOW_RAM -> PlayerUiEvent.PIP_LOW_RAM
        }
    )
}

/** Hands the dismissed dialog to the action (kind 1), when there is one. */
class DismissActionListener(private val kind: Int, private val action: Action?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // With no action, the dismiss does nothing; otherwise the dialog is passed on as received,
        // possibly null.
        action?.invoke(dialog)
    }
}

/** Shows the controller again some time after the player is bound (kind 0). */
class ControlsDelayedTask(private val kind: Int, private val controls: PlayerControls) : Runnable {
    /**
     * Every run shows the controller, whatever the kind.
     */
    override fun run() = controls.toggleController(true)
}

/** The quality dialog's content: the player's video tracks, one to pick. */
class TrackDialogBuilder(private val context: Context, private val title: String, private val player: Player) {
    /**
     * view must contain exo_track_selection_view, so the dialog's layout has to provide it.
     */
    fun bindDialogView(view: View): TrackSelectionClickListener {
        val selection = view.findViewById<TrackSelectionView>(R.id.exo_track_selection_view)
        // Only video track groups are offered, so audio and text tracks cannot be picked here.
        val groups = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
        val parameters = player.trackSelectionParameters
        // The view starts from the player's current state: disabled if the parameters disable
        // video, with the existing overrides preselected. The two nulls leave it with no track
        // ordering and no listener.
        selection.init(groups, parameters.disabledTrackTypes.contains(C.TRACK_TYPE_VIDEO), parameters.overrides, null, null)
        // The returned listener reads this same selection view when OK is pressed.
        return TrackSelectionClickListener(player, selection)
    }
}

/** OK in the quality dialog: the picked video track becomes the player's selection. */
class TrackSelectionClickListener(private val player: Player, private val selection: TrackSelectionView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Video overrides are cleared first, so the dialog's picks replace earlier video overrides
        // instead of adding to them. Other track types keep theirs.
        val builder = player.trackSelectionParameters.buildUpon()
            .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, selection.isDisabled)
        // An empty selection adds no override, which leaves video to the player's default
        // selection unless the type is disabled.
        selection.overrides.values.forEach { override: TrackSelectionOverride -> builder.addOverride(override) }
        // Assigning the built parameters is what applies the change; building them alone does not.
        player.trackSelectionParameters = builder.build()
    }
}

/** The app's dialog builder (AppCompat's). */
open class CompatDialogBuilder(context: Context, theme: Int) : androidx.appcompat.app.AlertDialog.Builder(context, theme)

/** A stack trace as text. */
object ErrorFormat {
    /**
     * Log.getStackTraceString formats the throwable's trace together with its causes.
     */
    @JvmStatic
    fun stackTrace(error: Throwable): String = Log.getStackTraceString(error)
}

/** Registers a receiver for the app's own broadcasts. */
object ReceiverCompat {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}

/**
 * isBlank is true for empty text and for text made only of whitespace.
 */
object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

/** The app's image loader, for views. */
object ImageLoading {
    @JvmStatic
    fun loaderFor(context: Context) = ImageRequestQueue(GlobalContext.get().get())
}

/** Loads requests' images into their views: the placeholder first, then the image or the error image. */
class ImageRequestQueue(private val loader: ImageLoader) {
    fun enqueue(request: ImageRequestBuilder) {
        // A request without a target is dropped before anything is drawn.
        val target = request.target ?: return
        // The placeholder is set before loading starts, so it stays visible until the image or the
        // error image replaces it.
        request.placeholder?.let { target.view.setImageResource(it) }
        val url = request.data as? String
        // Only String data is loaded. Any other data, including null, shows the error image at
        // once, without calling the loader.
        if (url == null) {
            request.errorImage?.let { target.view.setImageResource(it) }
            return
        }
        loader.enqueue(url, object : ResultSink {
            override fun onValue(value: Any?) {
                (value as? android.graphics.drawable.Drawable)?.let { target.view.setImageDrawable(it) }
            }

            override fun onError(error: Any?) {
                // With no error image, the placeholder stays.
                request.errorImage?.let { target.view.setImageResource(it) }
            }
        })
    }
}

/** An image request's target view. */
class ViewImageTarget(@JvmField val view: ImageView)

/** What the player did last, as the screens' view models see it. */
enum class PlaybackStatus {
    IDLE, BUFFERING, READY, ENDED, ERROR;

    companion object {
        /**
         * STATE_IDLE and any unknown state read as IDLE. ERROR never comes from this mapping, only
         * from onPlayerError.
         */
        fun of(state: Int) = when (state) {
            Player.STATE_BUFFERING -> BUFFERING
            Player.STATE_READY -> READY
            Player.STATE_ENDED -> ENDED
            else -> IDLE
        }
    }
}

/** Where a screen's player view is held while a player is bound to it; it makes the screen's controls. */
class PlayerViewSlot {
    @JvmField
    var view: PlayerView? = null

    /** The controls of the player layout in the activity's content. */
    fun playerControls(
        activity: Activity,
        permissionRequester: PermissionRequester,
        streamFunctions: StreamFunctions,
        analytics: EventCallback,
        controller: Any?,
    ) = PlayerControls(
        PlayerLayoutBinding.bind(activity.findViewById(android.R.id.content)),
        PlayerDependencies(activity),
        streamFunctions.controlsConfig(activity.isTelevision()),
        analytics,
        emptyList<Any>(),
    )
}

/**
 * The forms in which the screens call PlayerControls (its one implementation): binding a player
 * with the screen's callbacks, releasing it, the quality dialog and the lifecycle calls.
 */
abstract class PlayerControlsBase {
    /**
     * Only PlayerControls may extend this class; any other subclass gets a ClassCastException on
     * each use of controls.
     */
    private val controls get() = this as PlayerControls
    /**
     * These three fields hold what the last bind left behind: the slot, the player listener and
     * the release callback. releasePlayer(holder) clears all three.
     */
    private var boundSlot: PlayerViewSlot? = null
    private var listener: Player.Listener? = null
    private var onRelease: (() -> Unit)? = null

    /** The channel player screens' form: the player's changes go to the screen's callbacks. */
    fun bindPlayer(
        player: PlaybackPlayer,
        holder: PlayerViewSlot,
        isPlaying: (Boolean) -> Unit,
        isLoading: (Boolean) -> Unit,
        playbackStatus: (PlaybackStatus) -> Unit,
        showHideTracks: () -> Unit,
        showHideOverlay: (Boolean) -> Unit,
        onReady: () -> Unit,
        onRelease: () -> Unit,
    ) {
        // The nine arguments follow bindView's order. Here the first two lambdas hide and show the
        // overlay, the third shows or hides tracks, two are no-ops, and the last two seek the
        // player back and forward.
        controls.bindView(
            player, holder, { showHideOverlay(false) }, { showHideOverlay(true) }, { showHideTracks() }, {}, {},
            { player.seekBack() }, { player.seekForward() },
        )
        boundSlot = holder
        this.onRelease = onRelease
        // listen first removes the previous listener, so binding twice does not leave an old
        // listener reporting to earlier callbacks.
        listen(player, object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) = isPlaying(playing)
            override fun onIsLoadingChanged(loading: Boolean) = isLoading(loading)
            // Every state change is mapped through PlaybackStatus.of; for example, STATE_READY
            // becomes READY.
            override fun onPlaybackStateChanged(state: Int) = playbackStatus(PlaybackStatus.of(state))
            override fun onPlayerError(error: PlaybackException) = playbackStatus(PlaybackStatus.ERROR)
        })
        // The overlay follows the controller: VISIBLE gives showHideOverlay(true), and any other
        // visibility gives false.
        controls.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { showHideOverlay(it == View.VISIBLE) })
        // This form has no close button; the other form wires that button to onDismissRequest
        // instead.
        controls.playerView.findViewById<View>(R.id.control_close).visibility = View.GONE
        // onReady runs last, after the listener and the visibility hook are set.
        onReady()
    }

    /** The video player screen's form: its controls' clicks go to the screen's actions. */
    fun bindPlayer(
        key: PlayerViewSlot,
        player: PlaybackPlayer,
        onDismissRequest: () -> Unit,
        onDoubleTapForward: () -> Unit,
        onDoubleTapBackward: () -> Unit,
        onPreviousClicked: () -> Unit,
        onQualityClicked: () -> Unit,
        onNextClicked: () -> Unit,
        onContainerClicked: () -> Unit,
    ) {
        // In this form the lambdas in those positions send previous and next clicks and the
        // double-tap seeks to the screen, while the overlay lambdas and one other are no-ops.
        controls.bindView(
            player, key, {}, {}, { onPreviousClicked() }, {}, { onNextClicked() },
            { onDoubleTapBackward() }, { onDoubleTapForward() },
        )
        // This form sets no player listener or onRelease of its own, so releasing it unbinds the
        // view and clears whatever an earlier bind left.
        boundSlot = key
        controls.playerView.findViewById<View>(R.id.control_close).setOnClickListener { onDismissRequest() }
        // Taps on the player view itself go to onContainerClicked.
        controls.playerView.setOnClickListener { onContainerClicked() }
    }

    private fun listen(player: Player, newListener: Player.Listener) {
        // The old listener is removed from controls.player, which is the player currently known to
        // the controls and not necessarily the one passed in.
        listener?.let { controls.player?.removeListener(it) }
        listener = newListener
        player.addListener(newListener)
    }

    /** Unbinds the player from the view and the screen; the screen's release callback runs. */
    fun releasePlayer(holder: PlayerViewSlot) {
        // The listener is detached before the view is released. onRelease is cleared after its
        // call, so it runs at most once per bind.
        listener?.let { controls.player?.removeListener(it) }
        listener = null
        controls.releaseView(holder)
        boundSlot = null
        onRelease?.invoke()
        onRelease = null
    }

    /** Releases the player itself: its view first, then its resources. */
    fun releasePlayer(player: Player) {
        // Any bound slot is unbound first, so the screen's release callback runs before
        // player.release frees the player.
        boundSlot?.let { releasePlayer(it) }
        player.release()
    }

    /** Below API 24 the view is released with the screen's view (onStop does it from API 24). */
    fun releaseWhenOldSdk() {
        // Acts only on SDK 23 and below; on newer platforms the call does nothing.
        if (android.os.Build.VERSION.SDK_INT <= 23) boundSlot?.let { releasePlayer(it) }
    }

    fun pause() = PlayerControls.pause(controls)

    fun stop() = PlayerControls.stop(controls)

    /** The quality dialog; onSelected gets the dialog once it is closed. */
    fun showQualityDialog(onSelected: Action) = PlayerControls.showQualityDialog(1, onSelected, controls)

    fun seekToStart() {
        // Seeks to the default position of the current item, and does nothing when no player is
        // bound.
        controls.player?.seekToDefaultPosition()
    }
}
