package unnamed

import com.sollevel.data.model.dto.streams.ResolvedStreamDto
import com.sollevel.data.model.dto.streams.twitter.TwitterBroadcastsResponse
import com.sollevel.data.model.dto.streams.twitter.TwitterLiveVideoStreamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* What StreamUrlResolver resolves streams with, and what it answers. */

/** The services the resolver reads: web pages and the stream APIs. */
class ServiceBundle(@JvmField val pages: PageFetcher, @JvmField val streamApi: StreamApi)

/** Web pages as text. */
class PageFetcher {
    suspend fun fetchText(url: String): String = withContext(Dispatchers.IO) { Http.get(url).decodeToString() }
}

/** The stream APIs' JSON answers. */
class StreamApi(private val pages: PageFetcher) {
    suspend fun getBroadcasts(url: String): TwitterBroadcastsResponse =
        DataJson.read(pages.fetchText(url), TwitterBroadcastsResponse::class.java)

    internal suspend fun getLiveVideoStream(url: String): TwitterLiveVideoStreamResponse =
        DataJson.read(pages.fetchText(url), TwitterLiveVideoStreamResponse::class.java)

    /** The stream of a service-supplied path: no such service is known here, so this fails (the resolver answers NoStream). */
    suspend fun resolveStream(path: String, headerName: String): ResolvedStreamDto =
        throw UnsupportedOperationException("No stream service for $path")
}

/** The resolved stream's URL. */
val ResolvedStreamDto.sourceUrl: String? get() = _sourceUrl

/**
 * The program's text helper. The strings the program hides stay as they are (no decoder is
 * written): decode hands its text back unchanged.
 */
class TextHelper {
    fun decode(text: String): String = text

    fun decodeUrl(text: String): String = text
}

/** A resolved stream: its URL and where it came from. */
class FoundStream(@JvmField val url: String, @JvmField val source: Any)

/** No stream could be resolved. */
object NoStream

/** A stream URL taken as it is. */
object DirectSource

/** A stream resolved through a service path. */
class StreamEndpoint(@JvmField val path: String)

/** Records an error the program goes on from. */
fun logException(error: Throwable) = CrashReporting.recordException(error)
