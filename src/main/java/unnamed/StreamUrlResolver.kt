package unnamed

import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

class StreamUrlResolver(
    val api: ServiceBundle,
    val codec: TextHelper,
    val config: ConfigRepository,
) {

    /**
     * Scrapes a page at [url] against the regex in [pattern] and returns its first capture group,
     * or [NoStream] on any failure; a cancelled lookup stays cancelled.
     */
    suspend fun fetchFirstMatch(url: String, pattern: String): Any = try {
        // Any failure here, including an invalid pattern, is caught below and gives NoStream.
        val body = api.pages.fetchText(url)
        // A page with no match, or with a match whose group 1 is null, gives NoStream.
        val match = Regex(pattern).find(body)?.groups?.get(1)?.value
        if (match != null) FoundStream(match, DirectSource) else NoStream
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        NoStream
    }

    /**
     * Resolves a Twitter/X broadcast id to its playback URL, or [NoStream].
     */
    suspend fun resolveTwitterStream(id: String): Any {
        // Look up the broadcast to obtain its media key
        val broadcasts = try {
            api.streamApi.getBroadcasts("https://api.x.com/1.1/broadcasts/show.json?ids=$id")
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logException(ex)
            null
        } ?: return NoStream

        // The broadcasts map is keyed by the same id that was requested.
        val broadcast = broadcasts.broadcasts?.get(id) ?: return NoStream
        val mediaKey = broadcast.mediaId ?: return NoStream

        // Exchange the media key for a live video stream descriptor
        val stream = try {
            api.streamApi.getLiveVideoStream("https://api.x.com/1.1/live_video_stream/status/$mediaKey.json")
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logException(ex)
            null
        } ?: return NoStream

        val source = stream.source ?: return NoStream
        val url = source.noRedirectPlaybackUrl ?: return NoStream
        return FoundStream(url, DirectSource)
    }

    suspend fun resolveChannelLive(channelRef: String): Any {
        val base = codec.decode("aHR0cHM6Ly93d3cueW91dHViZS5jb20=")
        // Refs containing "@" go directly after the base. Shorter refs use the live path and
        // longer ones the channel path, so "abc" becomes "$base/live/abc/live".
        val target = if (channelRef.contains("@")) {
            "$base/$channelRef/live"
        } else {
            if (channelRef.length < 15) "$base/live/$channelRef/live" else "$base/channel/$channelRef/live"
        }

        val html = try {
            api.pages.fetchText(target)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logException(ex)
            return NoStream
        }

        // An empty page, or one without a manifest, yields no result
        val url = try {
            if (html.isNotEmpty()) extractManifestUrl(html) else null
        } catch (ex: Exception) {
            logException(ex)
            null
        }
        return if (url == null) NoStream else FoundStream(url, DirectSource)
    }

    /**
     * Pulls the .m3u8 manifest link out of a page.
     */
    fun extractManifestUrl(html: String): String? {
        return try {
            val marker = codec.decode("aGxzTWFuaWZlc3RVcmw=")
            // The lookbehind starts the match right after the marker and its quote-colon-quote.
            // The greedy part runs to the last ".m3u8" on that line, since "." does not cross
            // newlines.
            val matcher = Pattern.compile("(?<=$marker\":\").*\\.m3u8").matcher(html)
            if (matcher.find()) matcher.group() else null
        } catch (ex: Exception) {
            logException(ex)
            null
        }
    }

    /**
     * Resolve a stream from a service-supplied path.
     */
    suspend fun resolveStreamByPath(endpoint: StreamEndpoint, headerName: String): Any {
        val dto = try {
            // A failure ends in NoStream; a cancelled lookup stays cancelled.
            api.streamApi.resolveStream(endpoint.path, headerName)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logException(ex)
            null
        } ?: return NoStream
        val url = try {
            // A missing sourceUrl ends in NoStream.
            dto.sourceUrl?.let { codec.decodeUrl(it) }
        } catch (ex: Throwable) {
            null
        }
        return if (url == null) NoStream else FoundStream(url, DirectSource)
    }
}
