/*
 * Fetches pages and stream API answers over HTTP. Every request goes through
 * PageFetcher.fetchText, which first passes the URL through HostMap.rewrite, then reads it on the
 * IO dispatcher and decodes the bytes as UTF-8. StreamApi builds on that fetcher and parses each
 * body with DataJson into the broadcast, live-video or resolved-stream type. The remaining types
 * are small values the resolver hands back: a found URL with its source, or no stream.
 */
package unnamed

import com.sollevel.data.model.dto.streams.ResolvedStreamDto
import com.sollevel.data.model.dto.streams.twitter.TwitterBroadcastsResponse
import com.sollevel.data.model.dto.streams.twitter.TwitterLiveVideoStreamResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* What StreamUrlResolver resolves streams with, and what it answers. */

/** The services the resolver reads: web pages and the stream APIs. */
class ServiceBundle(@JvmField val pages: PageFetcher, @JvmField val streamApi: StreamApi)

/** Web pages as text; the hosts the setting stream.hosts names are fetched where it points them. */
class PageFetcher {
    /**
     * A blank userAgent sends no headers at all. Because the rewrite happens here, every caller,
     * StreamApi included, is redirected the same way.
     */
    suspend fun fetchText(url: String, userAgent: String = ""): String = withContext(Dispatchers.IO) {
        Http.get(HostMap.rewrite(url), if (userAgent.isBlank()) emptyMap() else mapOf("User-Agent" to userAgent)).decodeToString()
    }
}

/**
 * The setting stream.hosts (a system property: "host=http://127.0.0.1:port,...") points the fixed
 * hosts the program reads (the X API, scraped pages) at another address, such as this machine's
 * stand-in server. A URL whose host it does not name is left as it is.
 */
object HostMap {
    const val PROPERTY = "stream.hosts"

    fun rewrite(url: String): String {
        // A URL that cannot be parsed is fetched unchanged.
        val uri = try { java.net.URI(url) } catch (e: java.net.URISyntaxException) { return url }
        // The property is read on every call, so a change takes effect at once. Whole entries are
        // trimmed, but the text around '=' is not. The host must match exactly, and the first
        // matching entry wins. limit 2 lets the target itself contain '='. An unset property gives
        // one empty entry with no '=', so the URL comes back as it is.
        val target = System.getProperty(PROPERTY).orEmpty().split(',')
            .map { it.trim().split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == uri.host }?.get(1) ?: return url
        // The original scheme, host, port and fragment are dropped: with target "T/", path "/a"
        // and query "x=1", the result is "T/a?x=1".
        return target.trimEnd('/') + uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}

/** The stream APIs' JSON answers; serviceUrl is the stream service's (the data server's) base URL. */
class StreamApi(private val pages: PageFetcher, private val serviceUrl: String) {
    /**
     * Both JSON reads fetch without a user agent, so no header is sent.
     */
    suspend fun getBroadcasts(url: String): TwitterBroadcastsResponse =
        DataJson.read(pages.fetchText(url), TwitterBroadcastsResponse::class.java)

    internal suspend fun getLiveVideoStream(url: String): TwitterLiveVideoStreamResponse =
        DataJson.read(pages.fetchText(url), TwitterLiveVideoStreamResponse::class.java)

    /** The stream service's answer for a path, asked with headerName as the user agent. */
    suspend fun resolveStream(path: String, headerName: String): ResolvedStreamDto =
        DataJson.read(pages.fetchText("$serviceUrl/${path.trimStart('/')}", headerName), ResolvedStreamDto::class.java)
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
