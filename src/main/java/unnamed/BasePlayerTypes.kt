/*
 * Declares the small interfaces, holders and singletons that BasePlayer reads. They cover a
 * timeline of windows, an int-keyed cache with one shared instance, and a resolvable future handed
 * out as a ListenableFuture. They also cover listener registrations with their executors,
 * resettable slots with an identity default, and a mapping from a View's visibility to an enum.
 */
package unnamed

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import java.util.concurrent.Executor

// Small types of BasePlayer.java, a merge of a media3 player base with a keyed cache, a listener
// registry, annotation and type owners, a view visibility check and others, with only the
// members BasePlayer uses.

/** The items of a playlist as BasePlayer steps through them. */
interface MediaTimeline {
    fun isEmpty(): Boolean
    fun getNextIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
    fun getPreviousIndex(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
    fun getWindow(windowIndex: Int, window: TimelineWindow, defaultPositionProjectionUs: Long): TimelineWindow
}

/** One item of a timeline, filled in by MediaTimeline.getWindow. */
class TimelineWindow {
    @JvmField var mediaEntry: MediaItem? = null
    /**
     * C.TIME_UNSET marks a duration that is not known until getWindow fills it in.
     */
    @JvmField var durationUs: Long = C.TIME_UNSET
    @JvmField var isDynamic = false
    @JvmField var isLive = false
    var isSeekable = false
}

interface ItemSource {
    fun getItems(index: Int): List<*>
}

interface TimedItem {
    fun atTime(timeUs: Long): Any
}

/** Values kept by int key. */
class IntKeyedCache : SparseArrayCompat<Any>()

object CacheDefaults {
    /**
     * One cache for every caller that reads CacheDefaults.sharedCache, so an entry put by one
     * caller is seen by all of them.
     */
    @JvmField
    val sharedCache = IntKeyedCache()
}

/** A future that its owner completes (BasePlayer kind 10). */
class PendingFuture(@JvmField val kind: Int, @JvmField val owner: Any) : AbstractResolvableFuture<Any>()

object FutureConverter {
    /**
     * shared is the object itself, which lets Java code reach the singleton through a plain field.
     */
    @JvmField
    val shared: FutureConverter = this

    /**
     * Nothing is converted: AbstractResolvableFuture already implements ListenableFuture, so the
     * same future object comes back.
     */
    fun toListenableFuture(future: PendingFuture): com.google.common.util.concurrent.ListenableFuture<Any> = future
}

class EntryStore

interface EntryKey

/** Slots that can be read by index and reset to their default. */
interface SlotList {
    fun count(): Int
    fun valueAt(index: Int): Any?
    fun resetAt(index: Int)
}

object SlotValues {
    /**
     * A fresh Object compared by identity, so no real slot value can ever equal it.
     */
    @JvmField
    val DEFAULT = Any()
}

/** A listener with the executor its events run on. */
class ListenerRegistration(@JvmField val listener: Any, @JvmField val executor: Executor)

/** An event that a registered listener receives. */
fun interface ListenerEvent {
    fun dispatch(listener: Any)
}

interface AnnotationList

interface AnnotationOwner {
    fun getAnnotations(): AnnotationList
}

interface TypeOwner {
    fun getType(): TypeRef
}

/** A view's visibility as isViewVisible compares it. */
enum class VisibilityState {
    VISIBLE, INVISIBLE, GONE;

    companion object
}

object ViewStates {
    @JvmStatic
    fun fromView(view: View): VisibilityState = when (view.visibility) {
        View.VISIBLE -> VisibilityState.VISIBLE
        View.INVISIBLE -> VisibilityState.INVISIBLE
        else -> VisibilityState.GONE
    }
}

/** The visibility a target's view is expected to have. */
class ViewStateCondition(@JvmField val target: Target, @JvmField val expectedState: VisibilityState?) {
    class Target(@JvmField val view: View?)
}

interface TimeSource
