package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.sollevel.mexicotv.R
import kotlinx.coroutines.launch

/*
 * The video player screen: one video (a media item's source URL and title) or a channel's streams,
 * played on the screen's own media3 player, with seeking, next, quality and close.
 */

/** What the video player's view model asks its screen to do. */
sealed interface VideoPlayerEvent {
    /** Show the quality dialog. */
    object SettingsClicked : VideoPlayerEvent

    /** Leave the screen. */
    object CloseClicked : VideoPlayerEvent
}

/** What the video player screen hands back (nothing yet). */
class VideoPlayerOutcome

/** The video player's state: the slot its view is held in, its player and what it plays. */
data class VideoPlayerModel(
    val key: PlayerViewSlot,
    val player: PlaybackPlayer,
    val title: String,
    val items: List<String>,
    val index: Int = -1,
    val quality: Any? = null,
)

/** The video player screen's views (layout fragment_video_player). */
class FragmentVideoPlayerBinding(@JvmField val root: View) {
    /**
     * Looked up once when the binding is built, so the inflated layout must contain player_layout.
     */
    @JvmField val playerLayout = PlayerLayoutBinding(root.findViewById(R.id.player_layout))
}

/**
 * inflate returns the binding as Any, and root casts it back, so root must receive an object that
 * inflate returned.
 */
object VideoPlayerScreen : Screen {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any =
        FragmentVideoPlayerBinding(inflater.inflate(R.layout.fragment_video_player, container, false))

    override fun root(binding: Any): View = (binding as FragmentVideoPlayerBinding).root
}

/** Logs the errors of the player it listens to. */
class EventListener : Player.Listener {
    /**
     * Only errors are handled; every other callback keeps Player.Listener's default.
     */
    override fun onPlayerError(error: PlaybackException) = logException(error)
}

/** The video screen's own player (released with the screen) and the slot its view is held in. */
class VideoSession(context: Context, listener: EventListener) {
    val key = PlayerViewSlot()
    /**
     * The listener is attached as the player is built, so errors from the first item are logged
     * too.
     */
    val player = PlaybackPlayer(ExoPlayer.Builder(context).build().apply { addListener(listener) })
}

/** Hands a video to a player: its URL and title, from the start. */
class MediaSourceController {
    /**
     * setMediaItem replaces whatever was queued, prepare must run before playback can begin, and
     * playWhenReady starts the item once it is ready.
     */
    fun play(player: Player, url: String, title: String) {
        val metadata = MediaMetadata.Builder().setTitle(title).build()
        player.setMediaItem(MediaItem.Builder().setUri(url).setMediaMetadata(metadata).build())
        player.prepare()
        player.playWhenReady = true
    }
}

/**
 * Plays the screen's items: the navigation's sourceUrl (with its title), or the streams of the
 * channel channelId. Each item is resolved as the channel player's streams are; next moves to the
 * following item, and the end of the last one closes the screen.
 */
class VideoPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    session: VideoSession,
    private val media: MediaSourceController,
    private val streams: StreamRepository,
) : BaseViewModel(
    VideoPlayerModel(session.key, session.player, savedStateHandle.get<String>("title").orEmpty(), listOfNotNull(savedStateHandle.get<String>("sourceUrl"))),
), EventCallback {
    /**
     * Read fresh from the flow on every access, so code after a copy into uiStateFlow sees the new
     * values.
     */
    val state: VideoPlayerModel get() = uiStateFlow.value as VideoPlayerModel

    /**
     * -1 stands for no channel; the loader below skips negative ids.
     */
    private val channelId = savedStateHandle.get<Int>("channelId") ?: -1

    init {
        state.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // When the current item ends, playback moves on while items remain; with 3 items
                // and index 2, 3 is not below 3, so the screen closes instead of wrapping.
                if (playbackState == Player.STATE_ENDED) {
                    if (state.index + 1 < state.items.size) playNext() else sendEvent(VideoPlayerEvent.CloseClicked)
                }
            }
        })
        viewModelScope.launch {
            // The channel is looked up only when navigation gave no sourceUrl; if no channel
            // matches, items stays empty and nothing plays.
            if (state.items.isEmpty() && channelId >= 0) {
                val channel = streams.getChannels(true).items.firstOrNull { it.id == channelId }
                if (channel != null) uiStateFlow.value = state.copy(title = channel.name, items = channel.streams)
            }
            // index starts at -1, so this first call plays item 0.
            if (state.items.isNotEmpty()) playNext()
        }
    }

    /** Plays the next item (the first after the last), resolving it first. */
    fun playNext() {
        if (state.items.isEmpty()) return
        // mod wraps around: with 3 items, index 2 becomes 0, and the initial -1 becomes 0.
        val index = (state.index + 1).mod(state.items.size)
        // The index is stored before resolving, so the end-of-item listener compares against the
        // item now being loaded.
        uiStateFlow.value = state.copy(index = index)
        viewModelScope.launch {
            val found = streams.resolve(state.items[index])
            // Any other resolve result starts nothing.
            if (found is FoundStream) {
                try {
                    // state.title is read at play time, so the channel name set during loading is
                    // the one used.
                    media.play(state.player, found.url, state.title)
                } catch (e: IllegalStateException) {
                    // A kind of stream the player has no source for (HLS is not in the build) fails as playback does.
                    logException(e)
                }
            }
        }
    }

    fun seekForward() = state.player.seekForward()

    fun seekBackward() = state.player.seekBack()

    /** Keeps the quality picked in the dialog (the dialog sets it on the player). */
    fun selectQuality(quality: Any?) {
        uiStateFlow.value = state.copy(quality = quality)
    }

    /** The controls' settings button asks for the quality dialog. */
    override fun invoke(event: PlayerUiEvent) {
        // Every other PlayerUiEvent is ignored.
        if (event == PlayerUiEvent.PLAYER_SETTINGS_CLICKED) sendEvent(VideoPlayerEvent.SettingsClicked)
    }
}
