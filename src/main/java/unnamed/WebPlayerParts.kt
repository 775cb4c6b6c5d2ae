/*
 * Connects the TV player's WebView playback to its controls. PlayerType.of decides how a URL is
 * played. The click and key listeners forward to the PlayerController's actions and restart its
 * job. StreamWebViewClient hooks into a player page's video once the page has loaded.
 * TvPlayerSuspendLambda collects the view model's state, renders new streams, and hides the
 * overlay after OVERLAY_TIMEOUT_MS. The listeners and blocks keep no state of their own: they read
 * and change the shared controller and its binding.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sollevel.app.ui.features.player.leanback.NavigationChannelsContent
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation

/*
 * The parts of the TV player's WebView player (PlayerController): what it plays, its buttons' and
 * keys' actions, its WebView clients and its overlay's timer.
 */

/** What the WebView player plays: the channel, the kind of player and the stream's URL. */
class StreamState(@JvmField val channelInfo: ChannelInfo, @JvmField val playerType: PlayerType, @JvmField val url: String)

/** The channel as the player's header shows it. */
class ChannelInfo(@JvmField val id: Int, @JvmField val name: String, @JvmField val logoUrl: String?, @JvmField val category: ChannelCategory? = null)

/**
 * NORMAL: the WebView plays the stream's media itself. VINDRAL: the stream is a player page, which
 * reports its playback state to the app (PlayerController.onPlaybackState, as "Android").
 */
enum class PlayerType {
    NORMAL,
    VINDRAL;

    companion object {
        /**
         * The match is anchored at the end, and only a query may follow the extension. For
         * example, "live.M3U8?t=1" is NORMAL because case is ignored, "play.html" is VINDRAL, and
         * "clip.mp4#t=5" is VINDRAL because a fragment after the extension breaks the match.
         */
        private val media = Regex("""\.(m3u8|mpd|mp4|m4v|webm|ts|mp3|aac)(\?.*)?$""", RegexOption.IGNORE_CASE)

        /** A media file's URL plays as it is; any other URL is a player page. */
        @JvmStatic
        fun of(url: String) = if (media.containsMatchIn(url)) NORMAL else VINDRAL
    }
}

/** How long the overlay stays up without a key or a click. */
const val OVERLAY_TIMEOUT_MS = 5000L

/**
 * A button of the player: 0 next channel, 1 previous channel, 3 next stream, 4 the overlay's
 * toggle, 5 close. The owner hands its actions in this order: close, next channel, previous
 * channel, next stream (the controller's onChannelUp, onChannelDown, onToggle, onVolume).
 */
class PlayerButtonAction(private val controller: PlayerController, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 runs onChannelDown, 1 runs onToggle, 3 runs onVolume and 5 runs onChannelUp. Kind
        // 4 flips the overlay based on the controls layout's current visibility. Any other kind,
        // such as 2, throws only when clicked, not when the listener is built.
        when (kind) {
            0 -> controller.onChannelDown.invoke()
            1 -> controller.onToggle.invoke()
            3 -> controller.onVolume.invoke()
            4 -> controller.setOverlayVisible(controller.binding.controlsLayout.visibility != View.VISIBLE)
            5 -> controller.onChannelUp.invoke()
            else -> throw IllegalArgumentException("No player button $kind")
        }
        // Kinds 0, 1 and 3 restart the controller's job after their action. The overlay toggle (4)
        // and kind 5 do not.
        if (kind != 4 && kind != 5) controller.restartJob()
    }
}

/** Keys on the player's buttons (0 close, 1 next, 2 previous, 3 play/pause, 4 next stream) keep the overlay up. */
class PlayerKeyHandler(private val controller: PlayerController, private val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN toggles, so a press with its matching up toggles the overlay once.
        // Returning false leaves the key unconsumed, so the view still handles it normally.
        if (event.action == KeyEvent.ACTION_DOWN) controller.toggleOverlay()
        return false
    }
}

/** The current show's chip: kind 0 runs the owner's action for it. */
class ShowChipAction(private val kind: Int, private val onClick: ActionCallbacks, private val controller: PlayerController) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The owner's action runs first and the job restarts after it, whatever the kind.
        onClick.invoke()
        controller.restartJob()
    }
}

/** A WebView client with no behaviour of its own (the WebView's defaults). */
class BlankWebViewClient : WebViewClient()

/**
 * The client of a player page (kind 0): once the page has loaded, its video reports playing,
 * buffering and pause to the app through the "Android" interface.
 */
class StreamWebViewClient(private val kind: Int, private val binding: PlayerWebViewBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The script finds the first video element and stops if there is none. It reports later
        // playing, waiting (sent as buffering) and pause events. It then reports the current state
        // once, so a video that started before the listeners were added is still reported. The
        // script's result is ignored because the callback is null.
        view.evaluateJavascript(
            "(function(){var v=document.querySelector('video');if(!v)return;" +
                "function s(x){Android.onPlaybackState(x)}" +
                "v.addEventListener('playing',function(){s('playing')});" +
                "v.addEventListener('waiting',function(){s('buffering')});" +
                "v.addEventListener('pause',function(){s('paused')});" +
                "s(v.paused?'paused':'playing')})()",
            null,
        )
    }
}

/** The play/pause button (kind 1): pauses the page's video while it plays, else plays it. */
class PlayPauseClickAction(private val kind: Int, private val state: PlaybackState, private val controller: PlayerController) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The state is captured when the listener is built, so a listener made while PLAYING
        // always sends pause, and one made in any other state always sends play.
        val call = if (state == PlaybackState.PLAYING) "pause" else "play"
        // $call writes the method name into the script, giving v.pause() or v.play(). Without a
        // video element the script does nothing.
        controller.binding.webView.evaluateJavascript("(function(){var v=document.querySelector('video');if(v)v.$call()})()", null)
        controller.restartJob()
    }
}

/** After the overlay shows or hides (kind 11), the D-pad's focus goes to the next-channel button or to the overlay's toggle. */
class BindingSuspendLambda(private val binding: PlayerWebViewBinding, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // yield lets other coroutines on the same dispatcher run before the visibility is read.
        yield()
        // lockTouchButton may be null, and then no view is asked to take focus.
        if (binding.controlsLayout.visibility == View.VISIBLE) binding.nextChannelButton.requestFocus()
        else binding.lockTouchButton?.requestFocus()
    }
}

/**
 * Suspending blocks of the TV player: kind 24 shows the view model's state in the screen's WebView
 * player (a new stream plays and brings the overlay up, the overlay lists the channels), kind 25
 * hides the WebView player's overlay after its timeout; kind 1 is a screen's collector that collects nothing.
 */
class TvPlayerSuspendLambda(private val capture: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            24 -> {
                val fragment = capture as PlayerFragmentLeanback
                // The channel list composable is set once, before collection starts, and only when
                // the view exists.
                fragment.webPlayer.binding.navigationChannelsView?.setContent { fragment.NavigationChannelsContent() }
                // shown holds the last stream seen, so a new state carrying the same stream
                // doesn't restart playback. The check is by reference, so an equal but new
                // StreamState renders again.
                var shown: StreamState? = null
                // Each emission is cast to ViewState, and any other value throws
                // ClassCastException, which ends the collection.
                fragment.viewModel.uiState.flow.collect { value ->
                    val state = value as ViewState
                    val player = fragment.webPlayer
                    // For states carrying s1, s1, null, s1: the first renders, the second is
                    // skipped, the null skips rendering and clears shown, and the last renders s1
                    // again.
                    if (state.stream != null && state.stream !== shown) player.render(state.stream)
                    shown = state.stream
                    val show = state.currentShow
                    // A new callback is made for each state and captures that state's show, so a
                    // click acts on the show displayed at that moment and does nothing when there
                    // was none.
                    player.showTitle(show?.title, object : ActionCallbacks {
                        override fun invoke(): Any? = show?.let { fragment.viewModel.handleEvent(TvShowClicked(it)) }
                    })
                    // The next-stream button shows for a channel with more than one stream.
                    player.setControlsVisible(state.channelItem.streams.size > 1)
                }
            }
            1 -> {}
            25 -> {
                // delay suspends without blocking. If this coroutine is cancelled during the wait,
                // the hide never runs.
                delay(OVERLAY_TIMEOUT_MS)
                (capture as PlayerController).setOverlayVisible(false)
            }
            else -> throw IllegalArgumentException("No block $kind")
        }
    }
}

/** Values made on first use; no kind is read yet. */
class IndexedProvider(private val kind: Int, private val capture: Any?) : () -> Any? {
    override fun invoke(): Any? = throw IllegalArgumentException("No provider $kind")
}
