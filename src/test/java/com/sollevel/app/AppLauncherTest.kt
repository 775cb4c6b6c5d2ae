/*
 * Checks where the launcher's view model sends the app, for configs served by a local data server.
 * Each launch writes config.json into the folder the server serves, gets the view model from the
 * container, collects its side effects, sends BrandLoaded, and returns the first effect. The
 * server and the container are shut down after each test.
 */
package com.sollevel.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import stubs.DataServer
import unnamed.AppLauncherEvent
import unnamed.AppLauncherSideEffect
import unnamed.AppLauncherViewModel
import unnamed.ConfigSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppLauncherTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The server is lazy, so it starts on first use, after the folder rule has created its root,
     * and it sets data.server.url to its address when built.
     */
    private val server by lazy { DataServer(folder.root).also { System.setProperty("data.server.url", it.baseUrl()) } }

    @After
    fun stopContainer() {
        server.close()
        // Stopping the container after each test lets the next test start with a fresh one.
        stopKoin()
    }

    /** The launcher's view model from the container, on a config of the data server; its first side effect. */
    private fun launch(config: String?): AppLauncherSideEffect {
        // A null config writes no file, so there is nothing to serve. Any other config is wrapped
        // in a top-level data object.
        config?.let { File(folder.root, "config.json").writeText("""{"data":$it}""") }
        // Reading baseUrl forces the lazy server to start and set the URL property before the view
        // model is fetched.
        server.baseUrl()
        val viewModel = GlobalContext.get().get<AppLauncherViewModel>()
        val effects = ArrayList<AppLauncherSideEffect>()
        // Main.immediate begins collecting before onEvent is called, so the first effect is not
        // missed.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.sideEffectFlow.collect { effects += it } }
        viewModel.onEvent(AppLauncherEvent.BrandLoaded)
        return awaitOnMain { effects.firstOrNull() }
    }

    @Test
    fun configAndFlagsChooseWhereTheLauncherGoes() {
        val packageName = GlobalContext.get().get<android.content.Context>().packageName
        // The same config first gives GoToIntro and then GoToHome once the local source is muted,
        // so the muted flag is read again on every launch.
        assertEquals(AppLauncherSideEffect.GoToIntro, launch("""{"i":{"e":true}}"""))
        runBlocking { GlobalContext.get().get<ConfigSource>(named("localConfigSource")).setMuted(true) }
        assertEquals(AppLauncherSideEffect.GoToHome, launch("""{"i":{"e":true}}"""))
        // This config leads to installing the app's own package, while the next one names another
        // package through its market link.
        assertEquals(AppLauncherSideEffect.GoToInstallApp(packageName), launch("""{"u":{"mrv":2}}"""))
        assertEquals(
            AppLauncherSideEffect.GoToInstallApp("com.example.other"),
            launch("""{"ala":{"m":"New app","a":{"t":"Get it","u":"market://details?id=com.example.other"}}}"""),
        )
    }

    @Test
    fun noConfigFromTheServerNorAKeptCopyFinishesTheApp() {
        assertEquals(AppLauncherSideEffect.FinishApp, launch(null))
    }
}
