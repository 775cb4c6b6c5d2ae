/*
 * Implements the client side of an RTSP session over one output stream. RtspRecord builds each
 * request with User-Agent, CSeq, Session and any Authorization header, records it in
 * RtspClient.pendingRequests under its CSeq and writes it through RtspMessageChannel. A parsed
 * SessionDescription handed to CallbackHub.onDescribeResponse queues every media control URI.
 * RtspClient.continueSetup then sends one SETUP per queued track and a PLAY once the queue is
 * empty. The Session, WWW-Authenticate, Range and RTP-Info parsers throw RtspParseException on
 * malformed text, and RtspAuthenticationInfo turns a parsed challenge into the header that
 * retryLastRequest resends with.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.SparseArray
import androidx.media3.common.C
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import java.io.IOException
import java.io.OutputStream
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.regex.Pattern

/*
 * The RTSP client (RFC 2326) whose server messages DispatchRunnable case 23 handles: requests go out
 * through the message channel, responses come back by CSeq. States: -1 uninitialized, 0 init,
 * 1 ready, 2 playing. Methods are numbered 1 ANNOUNCE .. 12 TEARDOWN (RtspMessageUtil.METHODS).
 */

/** Hears how the session set-up went. */
interface SessionInfoListener {
    fun onFailure(message: String?, cause: Throwable?)
}

/** Hears playback start and errors once the session is set up. */
interface PlaybackEventListener {
    fun onPlaybackStarted(startPositionUs: Long, trackTimings: List<*>)
    fun onPlaybackError(error: RtspException)
}

open class RtspException : IOException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}

class UnsupportedTransportException(message: String?) : RtspException(message)

/** A malformed RTSP message or header. */
class RtspParseException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?) = RtspParseException(message, cause)
    }
}

class RtspUserInfo(@JvmField val username: String, @JvmField val password: String)

/** A WWW-Authenticate challenge: scheme 1 Basic, 2 Digest. */
class RtspAuthenticationInfo(@JvmField val authScheme: Int, val realm: String, val nonce: String, val opaque: String) {
    /** The Authorization header value answering this challenge for a request. */
    fun header(user: RtspUserInfo, uri: Uri, method: Int): String {
        if (authScheme == 1) {
            // Basic credentials are "user:password" in Base64 with NO_WRAP, so the header stays on
            // one line.
            return "Basic " + Base64.encodeToString("${user.username}:${user.password}".toByteArray(), Base64.NO_WRAP)
        }
        // The Digest response is MD5 of "user:realm:password", MD5 of "METHOD:uri", then MD5 of
        // "ha1:nonce:ha2", each as lowercase hex. The opaque value is echoed only when the
        // challenge carried one.
        val ha1 = md5("${user.username}:$realm:${user.password}")
        val ha2 = md5("${RtspMessageUtil.toMethodString(method)}:$uri")
        val opaquePart = if (opaque.isEmpty()) "" else ", opaque=\"$opaque\""
        return "Digest username=\"${user.username}\", realm=\"$realm\", nonce=\"$nonce\", uri=\"$uri\", " +
            "response=\"${md5("$ha1:$nonce:$ha2")}\"$opaquePart"
    }

    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

class SessionHeader(@JvmField val sessionId: String, @JvmField val timeoutMs: Long)

object RtspMessageUtil {
    @JvmField
    val STATUS_LINE_PATTERN: Pattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)")

    @JvmField
    val REQUEST_LINE_PATTERN: Pattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0")

    const val CRLF = "\r\n"

    private val METHODS = listOf(
        "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
        "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN",
    )
    /**
     * A session id of word characters and $-_.+, optionally followed by ";timeout=" and a number
     * of seconds.
     */
    private val SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?")
    private val AUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"")

    /**
     * Method numbers are 1-based indexes into METHODS, so 1 is ANNOUNCE and 12 is TEARDOWN; 0 or
     * 13 throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun toMethodString(method: Int): String = METHODS[method - 1]

    @JvmStatic
    fun parseMethodString(method: String): Int {
        // The lookup is exact and case-sensitive; a name not in METHODS fails the require with
        // IllegalArgumentException.
        val index = METHODS.indexOf(method)
        require(index >= 0) { "Unknown RTSP method $method" }
        return index + 1
    }

    /** The credentials in a URI's user info ("user:password"), or null. */
    @JvmStatic
    fun parseUserInfo(uri: Uri): RtspUserInfo? {
        val info = uri.userInfo ?: return null
        val colon = info.indexOf(':')
        // Only the first colon splits, so a password may itself contain colons. User info without
        // any colon yields no credentials.
        return if (colon < 0) null else RtspUserInfo(info.substring(0, colon), info.substring(colon + 1))
    }

    /**
     * "OPTIONS, DESCRIBE" gives [4, 2]; a null header gives an empty list, and any unknown method
     * name throws.
     */
    @JvmStatic
    fun parsePublicHeader(header: String?): List<Int> =
        header?.split(Regex(",\\s?"))?.map { parseMethodString(it) } ?: emptyList()

    @JvmStatic
    @Throws(RtspParseException::class)
    fun parseSessionHeader(header: String): SessionHeader {
        val matcher = SESSION.matcher(header)
        if (!matcher.matches()) throw RtspParseException.create("Invalid Session header $header", null)
        // The timeout is read in seconds and stored in milliseconds: "abc;timeout=30" gives 30000,
        // and with no timeout the default 60 gives 60000.
        return SessionHeader(matcher.group(1)!!, (matcher.group(2)?.toLong() ?: 60L) * 1000L)
    }

    @JvmStatic
    @Throws(RtspParseException::class)
    fun parseWwwAuthenticateHeader(header: String): RtspAuthenticationInfo {
        val scheme = when (header.substringBefore(' ')) {
            "Basic" -> 1
            "Digest" -> 2
            else -> throw RtspParseException.create("Invalid WWW-Authenticate header $header", null)
        }
        val params = HashMap<String, String>()
        val matcher = AUTH_PARAM.matcher(header)
        // Every key="value" pair anywhere in the header is collected; a repeated key keeps its
        // last value.
        while (matcher.find()) params[matcher.group(1)!!] = matcher.group(2)!!
        val realm = params["realm"]
        val nonce = params["nonce"]
        // && binds tighter than ||, so realm is always required and nonce only for Digest; a
        // missing opaque becomes empty.
        if (realm == null || scheme == 2 && nonce == null) {
            throw RtspParseException.create("Invalid WWW-Authenticate header $header", null)
        }
        return RtspAuthenticationInfo(scheme, realm, nonce.orEmpty(), params["opaque"].orEmpty())
    }
}

/** RTSP headers by their canonical names; a name may repeat. */
class RtspHeaders(builder: HeadersBuilder) {
    /**
     * Built once from the builder. A name may hold several values in insertion order, and get
     * returns the last one.
     */
    @JvmField
    val values: ImmutableListMultimap<String, String> = builder.values.build()

    /** The last value of a header, or null. */
    fun get(name: String): String? = values.get(normalizeName(name)).lastOrNull()

    companion object {
        private val NAMES = listOf(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
        )

        // Case-insensitive match to the listed spelling, e.g. "cseq" becomes "CSeq". Names not in
        // the list are kept as given, so they match only in their exact case.
        @JvmStatic
        fun normalizeName(name: String): String = NAMES.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
    }
}

/** Collects header lines; the int-only form is a merged class's tag and starts empty. */
class HeadersBuilder(kind: Int) {
    val values: ImmutableListMultimap.Builder<String, String> = ImmutableListMultimap.builder()

    /** The headers every request and response of a client carries. */
    constructor(userAgent: String, cseq: Int, sessionId: String?) : this(0) {
        add("User-Agent", userAgent)
        add("CSeq", cseq.toString())
        if (sessionId != null) add("Session", sessionId)
    }

    /**
     * Trims name and value and stores the name canonically, so " cseq " and "CSeq" land under the
     * same key.
     */
    fun add(name: String, value: String) = apply { values.put(RtspHeaders.normalizeName(name.trim()), value.trim()) }

    /** Adds "Name: value" lines. */
    fun addLines(lines: List<*>) = apply {
        for (line in lines) {
            val text = line as String
            val colon = text.indexOf(':')
            // Splits at the first colon, so values such as "npt=0-" or URIs keep their own colons.
            // A line that starts with a colon or lacks one is rejected.
            require(colon > 0) { "Malformed header line: $text" }
            add(text.substring(0, colon), text.substring(colon + 1))
        }
    }
}

class RtspRequest(@JvmField val uri: Uri, @JvmField val method: Int, @JvmField val headers: RtspHeaders, @JvmField val body: String)

/** Writes message lines to the server. */
class RtspMessageChannel(private val output: OutputStream) {
    fun send(lines: List<*>) {
        // Each element becomes one CRLF-terminated line; the empty element that sendRequest adds
        // produces the blank line ending the headers.
        output.write((Joiner.on(RtspMessageUtil.CRLF).join(lines) + RtspMessageUtil.CRLF).toByteArray())
        output.flush()
    }
}

/**
 * A merged record: a response (number = status code, headers, extra = body) or the client's
 * request sender (number = next CSeq, extra = the client).
 */
class RtspRecord(@JvmField var number: Int, @JvmField val headers: Any?, @JvmField val extra: Any?, kind: Int) {
    private var lastRequest: RtspRequest? = null

    fun createRequest(method: Int, sessionId: String?, extraHeaders: Map<*, *>, uri: Uri): RtspRequest {
        val client = extra as RtspClient
        // number is post-incremented, so a client's first request carries CSeq 0, the next 1, and
        // so on.
        val builder = HeadersBuilder(client.userAgent, number++, sessionId)
        val auth = client.authenticationInfo
        val user = client.userInfo
        // An Authorization header is added only once a challenge has been stored and the URI held
        // credentials. Extra headers follow through add, so they are trimmed and normalized too.
        if (auth != null && user != null) builder.add("Authorization", auth.header(user, uri, method))
        extraHeaders.forEach { (name, value) -> builder.add(name as String, value as String) }
        return RtspRequest(uri, method, RtspHeaders(builder), "")
    }

    fun sendRequest(request: RtspRequest) {
        val client = extra as RtspClient
        // Records the request under its CSeq so a response can be matched back to it.
        // createRequest always sets CSeq, which the !! relies on.
        client.pendingRequests.put(request.headers.get("CSeq")!!.toInt(), request)
        lastRequest = request
        val lines = ArrayList<String>()
        // Writes the request line, then "Name: value" headers in insertion order, then an empty
        // line and the body.
        lines.add("${RtspMessageUtil.toMethodString(request.method)} ${request.uri} RTSP/1.0")
        request.headers.values.entries().forEach { lines.add("${it.key}: ${it.value}") }
        lines.add("")
        lines.add(request.body)
        client.messageChannel.send(lines)
    }

    /** Sends the last request again under a new CSeq (and with credentials, once challenged). */
    fun retryLastRequest() {
        val last = lastRequest ?: return
        val kept = HashMap<String, String>()
        for ((name, value) in last.headers.values.entries()) {
            // These four are dropped because createRequest adds them afresh: a new CSeq, the
            // current session and, once challenged, a new Authorization.
            if (name !in setOf("CSeq", "User-Agent", "Session", "Authorization")) kept[name] = value
        }
        // The client's sessionId is read now, so a session set after the first attempt is sent on
        // the retry.
        sendRequest(createRequest(last.method, (extra as RtspClient).sessionId, kept, last.uri))
    }
}

/** Pings the server (OPTIONS) every interval while the session plays. */
class KeepAliveMonitor(private val client: RtspClient, private val intervalMs: Long) : Runnable {
    @JvmField
    var started = false

    @JvmField
    val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

    override fun run() {
        // Method 4 is OPTIONS, sent to the session URI with the current session id.
        client.requestSender.sendRequest(client.requestSender.createRequest(4, client.sessionId, emptyMap<String, String>(), client.uri))
        // Reposts itself after every ping, so pings continue until the runnable is removed from
        // handler.
        handler.postDelayed(this, intervalMs)
    }
}

/** The play range (npt) of a PLAY response. */
class RangeHeader(@JvmField val startTimeMs: Long, @JvmField val stopTimeMs: Long) {
    companion object {
        /**
         * The start is seconds with decimals or "now", and the end is optional; both "npt:" and
         * "npt=" are accepted.
         */
        private val NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?")

        @JvmField
        val DEFAULT = RangeHeader(0L, C.TIME_UNSET)

        @JvmStatic
        @Throws(RtspParseException::class)
        fun parse(range: String): RangeHeader {
            val matcher = NPT.matcher(range)
            if (!matcher.matches()) throw RtspParseException.create("Invalid Range header $range", null)
            val start = matcher.group(1)!!
            // "npt=1.5-3" gives 1500 and 3000 ms; "now" counts as 0; with no end the stop time is
            // TIME_UNSET.
            val startMs = if (start == "now") 0L else (start.toFloat() * 1000).toLong()
            val stopMs = matcher.group(2)?.let { (it.toFloat() * 1000).toLong() } ?: C.TIME_UNSET
            return RangeHeader(startMs, stopMs)
        }
    }
}

class RtspTrackTiming(@JvmField val rtpTimestamp: Long, @JvmField val sequenceNumber: Int, @JvmField val uri: Uri)

object RtpInfoParser {
    /** Parses "url=..;seq=..;rtptime=.." entries; a relative url is resolved against the session's. */
    @JvmStatic
    @Throws(RtspParseException::class)
    fun parse(sessionUri: Uri, rtpInfo: String): ImmutableList<RtspTrackTiming> {
        val timings = ImmutableList.builder<RtspTrackTiming>()
        for (entry in rtpInfo.split(",")) {
            var url: Uri? = null
            var seq = C.INDEX_UNSET
            var rtpTime = C.TIME_UNSET
            for (part in entry.trim().split(";")) {
                // A part with no '=' gets an empty value, and its whole text becomes the key,
                // which then matches no case and throws.
                val value = part.substringAfter('=', "")
                try {
                    // An absolute url is used as is; anything else is appended to the session URI
                    // as a path segment. Number errors are reported with the offending part as
                    // message.
                    when (part.substringBefore('=').trim()) {
                        "url" -> url = Uri.parse(value).let { if (it.isAbsolute) it else Uri.withAppendedPath(sessionUri, value) }
                        "seq" -> seq = value.toInt()
                        "rtptime" -> rtpTime = value.toLong()
                        else -> throw RtspParseException.create("Invalid RTP-Info entry $entry", null)
                    }
                } catch (e: NumberFormatException) {
                    throw RtspParseException.create(part, e)
                }
            }
            // An entry needs a url and at least one of seq or rtptime; the missing one stays
            // unset.
            if (url == null || seq == C.INDEX_UNSET && rtpTime == C.TIME_UNSET) {
                throw RtspParseException.create("Invalid RTP-Info entry $entry", null)
            }
            timings.add(RtspTrackTiming(rtpTime, seq, url))
        }
        return timings.build()
    }
}

/** A session description (SDP): session attributes and each media section's attributes. */
class SessionDescription(@JvmField val attributes: Map<String, String>, @JvmField val media: List<Map<String, String>>)

object SessionDescriptionParser {
    private val LINE = Pattern.compile("([a-z])=\\s?(.*)")

    @JvmStatic
    @Throws(RtspParseException::class)
    fun parse(body: String): SessionDescription {
        val session = HashMap<String, String>()
        val media = ArrayList<HashMap<String, String>>()
        // Lines may end in LF or CRLF; empty lines are skipped.
        for (line in body.split(Regex("\r?\n")).filter { it.isNotEmpty() }) {
            val matcher = LINE.matcher(line)
            if (!matcher.matches()) throw RtspParseException.create("Malformed SDP line: $line", null)
            val value = matcher.group(2)!!
            // Only m= and a= lines are kept, and each m= line opens a new media section keyed "m".
            // Attributes before the first m= belong to the session, later ones to the latest
            // section. "a=control:trackID=1" stores control as "trackID=1", and an attribute with
            // no colon stores an empty value.
            when (matcher.group(1)) {
                "m" -> media.add(hashMapOf("m" to value))
                "a" -> (media.lastOrNull() ?: session)[value.substringBefore(':')] = value.substringAfter(':', "")
            }
        }
        return SessionDescription(session, media)
    }
}

/** A merged result record (kind is the merged class's tag). */
class TaggedResult(kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val flag: Boolean)

/** The client's callbacks for responses that need more than the message handler does. */
class CallbackHub(@JvmField val owner: Any) {
    /** Sets up each media track that the description names, one after another. */
    fun onDescribeResponse(result: TaggedResult) {
        val client = owner as RtspClient
        val tracks = (result.second as SessionDescription).media.mapNotNull { it["control"] }
        if (tracks.isEmpty()) {
            client.sessionInfoListener.onFailure("No playable track.", null)
            return
        }
        // Relative control values are appended to the client URI as a path segment; absolute ones
        // are kept.
        tracks.forEach { client.pendingSetups.add(if (Uri.parse(it).isAbsolute) Uri.parse(it) else Uri.withAppendedPath(client.uri, it)) }
        // Starts the SETUP chain; continueSetup takes the first queued track.
        client.continueSetup()
    }

    fun onPauseResponse() {
        val client = owner as RtspClient
        // PAUSE is accepted only while playing (2); the client then returns to ready (1).
        Checks.checkState(client.state == 2)
        client.state = 1
    }
}

class RtspClient(
    @JvmField val sessionInfoListener: SessionInfoListener,
    @JvmField val playbackEventListener: PlaybackEventListener,
    @JvmField val userAgent: String,
    @JvmField var uri: Uri,
    output: OutputStream,
) {
    /**
     * The request sender: CSeq counting starts at 0, and extra points back to this client.
     */
    @JvmField val requestSender = RtspRecord(0, null, this, 0)
    @JvmField val pendingRequests = SparseArray<RtspRequest>()
    @JvmField val messageChannel = RtspMessageChannel(output)
    @JvmField val pendingSetups = ArrayDeque<Uri>()
    @JvmField var state = -1
    @JvmField var userInfo: RtspUserInfo? = RtspMessageUtil.parseUserInfo(uri)
    @JvmField var sessionId: String? = null
    @JvmField var receivedAuthorizationRequest = false
    @JvmField var authenticationInfo: RtspAuthenticationInfo? = null
    @JvmField var keepAliveMonitor: KeepAliveMonitor? = null
    @JvmField var sessionTimeoutMs = 60_000L
    @JvmField var pendingSeekPositionUs = C.TIME_UNSET
    private var setupCount = 0

    /** Sends SETUP for the next pending track (interleaved over the connection), or PLAY when all are set up. */
    fun continueSetup() {
        // poll removes the head, so tracks are set up in the order the description listed them.
        val track = pendingSetups.poll()
        if (track == null) {
            // Method 6 is PLAY, requested from 0 with an open end once every track has been set
            // up.
            requestSender.sendRequest(requestSender.createRequest(6, sessionId, mapOf("Range" to "npt=0.000-"), uri))
            return
        }
        state = 0
        // Each track gets its own channel pair: the first 0-1, the second 2-3, following
        // setupCount. Method 10 below is SETUP, sent to the track's own URI.
        val transport = "RTP/AVP/TCP;unicast;interleaved=${2 * setupCount}-${2 * setupCount + 1}"
        setupCount++
        requestSender.sendRequest(requestSender.createRequest(10, sessionId, mapOf("Transport" to transport), track))
    }

    companion object {
        /** A failure while playing goes to the playback listener, before that to the session listener. */
        @JvmStatic
        fun dispatchError(client: RtspClient, error: RtspException) {
            if (client.state == 2) client.playbackEventListener.onPlaybackError(error)
            else client.sessionInfoListener.onFailure(error.message, error)
        }
    }
}
