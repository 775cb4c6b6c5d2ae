/*
 * Supplies the small targets that DispatchRunnable's cases call: functional interfaces, holders,
 * and static forwarders to media3 listeners, the platform playback session and a consumer. Each
 * forwarder is a one-line call on the object passed in, so that object must be fully built first.
 * The network type reaches NetworkTypeObserver from two sources: TaggedReceiver, which runs
 * DispatchRunnable case 12 on each broadcast, and TelephonyCallbackHelper. Both write its volatile
 * field, which any thread may read without locking.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackSession
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import android.view.Surface
import androidx.core.util.Consumer
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/* The targets of DispatchRunnable's small cases. */

fun interface PairReceiver {
    fun receive(first: Any?, second: Any?)
}

fun interface ListConsumer {
    fun onList(key: String, list: List<*>)
}

/** A consumer with the key it is to be handed a list under. */
class KeyedCallback(@JvmField val target: Any, @JvmField val key: Any)

/** A player's link to the video surface view: it hears of the players that draw into the view's texture. */
class PlayerListenerWrapper(@JvmField val player: PlayerImpl)

/** The texture and surface a video view gives its players. */
class VideoSurfaceHolder {
    /**
     * Null until set; a player reading the texture or surface has to handle their absence.
     */
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    /**
     * Copy-on-write, so iterating the listeners while one is added or removed sees a stable
     * snapshot and never throws ConcurrentModificationException.
     */
    @JvmField val listeners = CopyOnWriteArrayList<PlayerListenerWrapper>()
}

/** Sends the player's cues to its listeners. */
object ListenerUtils {
    /**
     * Every listener in the set gets onCues with the same CueGroup under the EVENT_CUES flag.
     */
    @JvmStatic
    fun dispatch(listeners: ListenerSet<Player.Listener>, cues: CueGroup) =
        listeners.sendEvent(Player.EVENT_CUES) { it.onCues(cues) }
}

/**
 * Carries one VideoSize, so the same event object can be sent to every listener's
 * onVideoSizeChanged.
 */
class VideoDimensionsEvent(private val size: VideoSize) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) = listener.onVideoSizeChanged(size)
}

/** Items a pool hands out; a returned item is reset first. */
fun interface PooledItem {
    fun reset()
}

class ObjectPool {
    /**
     * A ConcurrentLinkedDeque, so threads can take and return items without a lock.
     */
    @JvmField val availableItems = ConcurrentLinkedDeque<PooledItem>()
}

/** Keeps the state built from the callbacks and the playback info. */
class PlayerStateUpdater(@JvmField val playbackInfo: Any?) {
    /**
     * Starts null; AtomicReference lets one thread swap in a new state while other threads read
     * it.
     */
    @JvmField val stateReference = AtomicReference<Any?>()

    /**
     * Builds a fresh TaggedResult from the flags, hub and info on each call, with false as its
     * fourth argument; nothing is stored.
     */
    fun buildState(hub: CallbackHub, info: Any?, flags: Int): Any = TaggedResult(flags, hub, info, false)
}

/** Moves a player to one of its items. */
class QueueManager(@JvmField val player: Player) {
    /** Seeks to the item's start, or keeps the current position when [keepPosition]. */
    fun seekToItem(item: androidx.media3.common.MediaItem, keepPosition: Boolean) {
        // Searches the playlist by equals, and the first match wins: with items A, B, A, seeking
        // to A goes to index 0. When nothing matches, the method returns without seeking.
        val index = (0 until player.mediaItemCount).firstOrNull { player.getMediaItemAt(it) == item } ?: return
        // C.TIME_UNSET makes media3 start at the item's default position; keepPosition instead
        // carries the current position into the new item.
        player.seekTo(index, if (keepPosition) player.currentPosition else C.TIME_UNSET)
    }
}

/** Reports a player's media metrics to the platform's playback session. */
class AttachedDeviceInfoProvider(@JvmField val session: PlaybackSession) {
    /**
     * Each forwarder hands its event unchanged to the matching PlaybackSession report method;
     * android.media.metrics exists from API 31.
     */
    companion object {
        @JvmStatic fun reportTrackChange(p: AttachedDeviceInfoProvider, e: TrackChangeEvent) = p.session.reportTrackChangeEvent(e)
        @JvmStatic fun reportPlaybackError(p: AttachedDeviceInfoProvider, e: PlaybackErrorEvent) = p.session.reportPlaybackErrorEvent(e)
        @JvmStatic fun reportPlaybackMetrics(p: AttachedDeviceInfoProvider, e: PlaybackMetrics) = p.session.reportPlaybackMetrics(e)
        @JvmStatic fun reportNetworkEvent(p: AttachedDeviceInfoProvider, e: NetworkEvent) = p.session.reportNetworkEvent(e)
        @JvmStatic fun reportPlaybackState(p: AttachedDeviceInfoProvider, e: PlaybackStateEvent) = p.session.reportPlaybackStateEvent(e)
    }
}

/** Hands download failures and progress on to its listener. */
class DownloadUtils(private val listener: Consumer<Any>) {
    /**
     * Both kinds of event reach the same listener, so it tells failure from progress by the
     * event's class.
     */
    companion object {
        @JvmStatic fun onDownloadFailure(utils: DownloadUtils, event: FailureNotifier.Event) = utils.listener.accept(event)
        @JvmStatic fun onDownloadProgress(utils: DownloadUtils, event: ProgressNotifier.Event) = utils.listener.accept(event)
    }
}

class FailureNotifier {
    class Event
}

class ProgressNotifier {
    class Event
}

/** The device's network type (media3's C.NETWORK_TYPE_* codes), kept up to date by its receiver. */
class NetworkTypeObserver {
    /**
     * Volatile, so a value written from the broadcast or telephony callback is visible to any
     * reading thread; it stays 0 until the first update.
     */
    @Volatile
    @JvmField
    var networkType = 0

    fun updateNetworkType(type: Int) {
        networkType = type
    }
}

/** A broadcast receiver (kind 4: connectivity changes for a NetworkTypeObserver, read by DispatchRunnable case 12). */
class TaggedReceiver(private val kind: Int, @JvmField val target: Any) : BroadcastReceiver() {
    /**
     * Each broadcast builds a new DispatchRunnable for case 12 and runs it at once on the thread
     * that delivers the broadcast.
     */
    override fun onReceive(context: Context, intent: Intent?) = DispatchRunnable(12, this, context).run()
}

/** On API 31+, tells 4G (5) from 5G NSA (10) by the display info, once. */
object TelephonyCallbackHelper {
    @JvmStatic
    fun register(context: Context, observer: NetworkTypeObserver) {
        val manager = context.getSystemService(TelephonyManager::class.java)
        val callback = object : TelephonyCallback(), TelephonyCallback.DisplayInfoListener {
            override fun onDisplayInfoChanged(info: TelephonyDisplayInfo) {
                // NR NSA and NR advanced both count as 10; any other override, including none,
                // reports 5.
                val nsa = info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA ||
                    info.overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED
                observer.updateNetworkType(if (nsa) 10 else 5)
                // Unregisters inside the first callback, so only the first display info ever
                // updates the observer.
                manager.unregisterTelephonyCallback(this)
            }
        }
        try {
            // Callbacks run on the context's main executor, so the observer is updated on the main
            // thread.
            manager.registerTelephonyCallback(context.mainExecutor, callback)
        } catch (e: RuntimeException) {
            // Any RuntimeException from registration sets 5 at once, with no callback to wait for.
            observer.updateNetworkType(5)
        }
    }
}
