/*
 * Declares the small value classes and interfaces that the media-player code passes between its
 * parts: byte ranges and timeline entries for segment indexes, metadata entries, key sessions with
 * their attached listeners, and the request and renderer callbacks that dispatch tasks call. Most
 * types carry a single field or method. The marker interfaces carry none and serve only as types
 * to pass around.
 */
package unnamed

import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import java.util.UUID

// Small types of the media-player files (media3 and media-session internals), with only
// the members those files use.

// TemplateSegmentIndex

/** A byte range of a resource: length -1 runs to its end. */
class UriRange(@JvmField val start: Long, @JvmField val length: Long, @JvmField val url: String)

/** One representation of a stream, in the format it is encoded in. */
class TrackInfo(@JvmField val format: Format)

/** One entry of a segment timeline, starting at startTime in timescale units. */
class TimelineSegment(@JvmField val startTime: Long)

// MotionPhotoMetadata

/** A metadata entry that can add itself to media metadata and may wrap another format's data. */
interface MetadataEntry {
    fun populateMediaMetadata(builder: MediaMetadata.Builder)
    fun getFormat(): Format?
    fun getWrappedMetadataBytes(): ByteArray?
}

/**
 * hashLong folds a long into an int the way Long.hashCode does, XORing the high 32 bits into the
 * low 32. For example, 1L shl 32 hashes to 1, 5 hashes to 5 and -1 hashes to 0.
 */
object Hash {
    @JvmStatic
    fun hashLong(value: Long): Int = value.hashCode()
}

// NoOpSession

/** A content-key session as a player holds it: its state (type), scheme and attached users. */
interface KeySession {
    fun getOwner(): SessionOwner?
    fun getParent(): SessionParent?
    fun getType(): Int
    fun getUuid(): UUID
    fun isSecure(): Boolean
    fun isSupported(command: String): Boolean
    /**
     * Attach and detach both take a nullable listener, so a session has to tolerate null in either
     * call.
     */
    fun onAttach(listener: SessionListener?)
    fun onDetach(listener: SessionListener?)
}

interface SessionOwner

interface SessionParent

interface SessionListener

// PlaybackBackend

interface MediaSession

interface PlayerListener

interface MediaMetadataItem

// VersionedWrapper

/** Anything that tells its type by a fixed number. */
interface Identified {
    fun typeId(): Int
}

interface SourceData

// DispatchTask

/** Forwards a media source's events to its host's renderer (DispatchTask kind 1). */
class PlaybackController(@JvmField val host: Host) {
    class Host(@JvmField val renderer: TrackRenderer)
}

interface TrackRenderer {
    fun dispatch(windowIndex: Int, track: TrackDescriptor, format: MediaFormatDescriptor, state: SessionState, index: Int)
}

interface TrackDescriptor

interface MediaFormatDescriptor

interface SessionState

/** A request keyed by key whose response goes to listener (DispatchTask kind 0). */
class RequestHolder(@JvmField val listener: ResponseDelivery, @JvmField val key: String)

interface ResponseDelivery {
    /**
     * Only key and status are always present; error, body and headers may each be null.
     */
    fun deliver(key: String, status: Int, error: Exception?, body: ByteArray?, headers: Map<*, *>?)
}

// BaseAudioProcessor

interface FlushInfo
