/*
 * Checks what the application's start sets up. The repositories load config and channels from the
 * server and afterwards from copies kept on the device. The image loader serves a repeat request
 * from memory. A second start is refused. Local app-state flags survive a stop and restart of the
 * container.
 */
package com.sollevel.app

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.DataServer
import unnamed.ActivityHolder
import unnamed.AppLogTree
import unnamed.ChannelRepository
import unnamed.ConfigRepository
import unnamed.ConfigSource
import unnamed.Failure
import unnamed.ImageDataSource
import unnamed.ImageLoader
import unnamed.ImageSuccessResult
import unnamed.LogTrees
import unnamed.PushService
import unnamed.SettingsStore
import java.io.File

/** Robolectric starts the application (onCreate) before each test; each test stops its container. */
@RunWith(RobolectricTestRunner::class)
class GreekTvLiteApplicationTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication() as GreekTvLiteApplication

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun startedContainerServesTheDataFromTheServerThenItsLocalCopy() = runBlocking {
        // Both files are written before the server starts, so it serves them from the temporary
        // folder.
        File(folder.root, "config.json").writeText("""{"data":{"utd":true,"le":{"e":true,"uis":60}}}""")
        File(folder.root, "channels.json").writeText("""{"data":[{"i":1,"n":"One","s":["http://a/1.m3u8"]},{"i":2,"n":"Two"}]}""")
        val koin = GlobalContext.get()
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            // The served config's interval of 60 comes back as the live events' update interval.
            assertEquals(60, koin.get<ConfigRepository>().loadConfig().getOrThrow()._liveEventsConfig!!._updateIntervalSeconds)
            // Channel Two has no streams in the file and still loads, in file order.
            assertEquals(listOf("One", "Two"), koin.get<ChannelRepository>().load().getOrThrow().map { it._name })
        }
        // The server is gone: the copies kept on the device answer.
        assertEquals(true, koin.get<ConfigRepository>().loadConfig().getOrThrow()._fromServer)
        assertEquals(listOf(1, 2), koin.get<ChannelRepository>().load().getOrThrow().map { it._id })

        // Resolving these shows the container can build them. Koin throws when a definition is
        // missing.
        koin.get<SettingsStore>()
        koin.get<ActivityHolder>()
        // The application's start has planted its own log tree.
        assertTrue(LogTrees.treeArray.any { it is AppLogTree })
        assertEquals(app, PushService.clientLazy.value.context)
    }

    @Test
    fun imageLoaderFetchesOnceThenServesFromMemory() = runBlocking {
        // Bytes copied from a drawable resource give the loader a real image to decode.
        File(folder.root, "logo.png").writeBytes(app.resources.openRawResource(com.sollevel.mexicotv.R.drawable.ic_refresh).readBytes())
        val loader = GlobalContext.get().get<ImageLoader>()
        DataServer(folder.root).use { server ->
            val url = server.baseUrl() + "/logo.png"
            // The first request goes to the server, and the second, for the same URL, is answered
            // from the memory cache.
            assertEquals(ImageDataSource.NETWORK, (loader.execute(url) as ImageSuccessResult).dataSource)
            assertEquals(ImageDataSource.MEMORY_CACHE, (loader.execute(url) as ImageSuccessResult).dataSource)
        }
        // An unreachable address yields a Failure result rather than a thrown exception.
        assertTrue(loader.execute("http://127.0.0.1:1/none.png") is Failure)
    }

    @Test
    fun secondStartIsRefused() {
        // The container from the start before this test is still running, so Koin refuses to start
        // it again.
        val error = assertThrows(KoinAppAlreadyStartedException::class.java) { app.onCreate() }
        assertEquals("A Koin Application has already been started", error.message)
    }

    @Test
    fun appStateFlagsAreKeptAcrossStarts() = runBlocking {
        val local = GlobalContext.get().get<ConfigSource>(named("localConfigSource"))
        // A fresh install reports false from refresh.
        assertEquals(false, local.refresh().getOrThrow())
        local.setMuted(true)
        local.setLocked(true)
        local.pause()

        // Stopping the container and calling onCreate again simulates a restart inside one
        // process, so the flags checked next must come from storage, not memory.
        stopKoin()
        app.onCreate()
        val restarted = GlobalContext.get().get<ConfigSource>(named("localConfigSource"))
        // After the restart, refresh, stop and isReviewRequested all report true, so the flags set
        // before it were kept.
        assertEquals(true, restarted.refresh().getOrThrow())
        assertEquals(true, restarted.stop().getOrThrow())
        assertEquals(true, restarted.isReviewRequested().getOrThrow())
    }
}
