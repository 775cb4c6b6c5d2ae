/*
 * Maps the hosts api.x.com and pages.example to a local DataServer over a temporary folder, so
 * each test writes its answer files with serve and then calls one resolver path. A found stream
 * comes back as FoundStream with its url, and every failure as the NoStream object. A lookup in a
 * cancelled coroutine must end with the cancellation rather than a result.
 */
package unnamed

import com.sollevel.data.model.dto.config.ConfigDto
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import stubs.DataServer
import java.io.File

/** Each resolving path against the stand-in server: a good answer and a failing one. */
class StreamUrlResolverTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: DataServer
    private lateinit var resolver: StreamUrlResolver

    @Before
    fun start() {
        server = DataServer(folder.root)
        // This is a JVM-wide property, set before the resolver is built and cleared in stop so no
        // later test sees it.
        System.setProperty(HostMap.PROPERTY, "api.x.com=${server.baseUrl()},pages.example=${server.baseUrl()}")
        val pages = PageFetcher()
        val config = object : ConfigRepository {
            // There is no stored config, and loading yields a default ConfigDto.
            override val current: ConfigDto? = null
            override suspend fun loadConfig() = Result.success(ConfigDto())
        }
        // One PageFetcher serves both the bundle and StreamApi, whose base is the server.
        resolver = StreamUrlResolver(ServiceBundle(pages, StreamApi(pages, server.baseUrl())), TextHelper(), config)
    }

    @After
    fun stop() {
        System.clearProperty(HostMap.PROPERTY)
        server.close()
    }

    /**
     * Creates parent folders for nested paths and overwrites an existing file, which the broadcast
     * test uses to change its answer.
     */
    private fun serve(path: String, text: String) = File(folder.root, path).apply { parentFile.mkdirs() }.writeText(text)

    /**
     * Any other result fails here with ClassCastException.
     */
    private fun url(result: Any) = (result as FoundStream).url

    @Test
    fun pageScrapeTakesThePatternsFirstGroup() = runBlocking {
        serve("live/page.html", "<script>var src = \"http://cdn.test/one.m3u8\";</script>")
        // The URL is the pattern's first group, not the whole match.
        assertEquals("http://cdn.test/one.m3u8", url(resolver.fetchFirstMatch("https://pages.example/live/page.html", "src = \"([^\"]+)\"")))
        assertSame(NoStream, resolver.fetchFirstMatch("https://pages.example/live/page.html", "file=([^&]+)"))
        assertSame(NoStream, resolver.fetchFirstMatch("https://pages.example/live/missing.html", "src = \"([^\"]+)\""))
    }

    @Test
    fun xBroadcastGoesFromItsMediaKeyToThePlaybackUrl() = runBlocking {
        // The broadcast id picks the media_key, which names the status file whose
        // noRedirectPlaybackUrl is the result.
        serve("1.1/broadcasts/show.json", """{"broadcasts": {"77": {"media_key": "28_99"}}}""")
        serve("1.1/live_video_stream/status/28_99.json", """{"source": {"noRedirectPlaybackUrl": "http://cdn.test/x.m3u8"}}""")
        assertEquals("http://cdn.test/x.m3u8", url(resolver.resolveTwitterStream("77")))
        // A broadcast the answer does not hold, and one whose stream status is missing.
        assertSame(NoStream, resolver.resolveTwitterStream("78"))
        serve("1.1/broadcasts/show.json", """{"broadcasts": {"77": {"media_key": "28_100"}}}""")
        assertSame(NoStream, resolver.resolveTwitterStream("77"))
    }

    @Test
    fun pathIsAskedOfTheStreamService() = runBlocking {
        serve("streams/news.json", """{"url": "http://cdn.test/news.m3u8"}""")
        assertEquals("http://cdn.test/news.m3u8", url(resolver.resolveStreamByPath(StreamEndpoint("streams/news.json"), "agent")))
        assertSame(NoStream, resolver.resolveStreamByPath(StreamEndpoint("streams/gone.json"), "agent"))
        // An answer without a URL gives no stream.
        serve("streams/empty.json", "{}")
        assertSame(NoStream, resolver.resolveStreamByPath(StreamEndpoint("streams/empty.json"), "agent"))
    }

    @Test
    fun aCancelledLookupStaysCancelledRatherThanGivingNoStream() = runBlocking {
        serve("streams/news.json", """{"url": "http://cdn.test/news.m3u8"}""")
        val lookups = listOf<suspend () -> Any>(
            { resolver.fetchFirstMatch("https://pages.example/live/page.html", "(.+)") },
            { resolver.resolveTwitterStream("77") },
            { resolver.resolveChannelLive("@news") },
            { resolver.resolveStreamByPath(StreamEndpoint("streams/news.json"), "agent") },
        )
        for (lookup in lookups) {
            var wentOn = false
            // cancel() cancels this child job before the lookup, so its first suspension throws
            // CancellationException. wentOn stays false only when the lookup lets that through
            // instead of catching it and returning a result. A child that cancels itself does not
            // cancel runBlocking.
            launch {
                cancel()
                lookup()
                wentOn = true
            }.join()
            assertFalse(wentOn)
        }
    }

    @Test
    fun channelLivePageNeedsTheHiddenHostSoItGivesNoStream() = runBlocking {
        // The live page's host is a string the code hides; it stays undecoded, so no page is fetched.
        assertSame(NoStream, resolver.resolveChannelLive("@news"))
        // The manifest is read after the (equally hidden) marker, to the last ".m3u8" on its line.
        val page = "x\"aGxzTWFuaWZlc3RVcmw=\":\"https://cdn.test/a/index.m3u8\",\"other\":1\nnext line"
        assertEquals("https://cdn.test/a/index.m3u8", resolver.extractManifestUrl(page))
        // Without the marker there is no manifest.
        assertNull(resolver.extractManifestUrl("no manifest here"))
    }
}
