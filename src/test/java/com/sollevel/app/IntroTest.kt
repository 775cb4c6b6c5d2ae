/*
 * Checks the intro screen end to end against a stub data server that serves a config with intro
 * terms and a link. The test points the app at the server, hosts the intro fragment in the
 * navigation graph and waits for the terms to render. It then opens the link through the view
 * model and checks the started activity. It reads the stored flag before and after pressing OK,
 * and waits for navigation to reach home.
 */
package com.sollevel.app

import android.net.Uri
import com.sollevel.app.ui.features.intro.IntroFragment
import com.sollevel.mexicotv.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DataServer
import unnamed.ConfigSource
import unnamed.IntroEvent

@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun theConfigsTermsShowALinkOpensAndOkStoresTheFlagAndGoesHome() {
        val terms = "Read https://example.com/terms first."
        // The server serves files from this folder, so the config must be written before the
        // server is asked for it.
        File(folder.root, "config.json").writeText("""{"data":{"i":{"e":true,"ten":"$terms","tgr":"Greek"}}}""")
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            // Reads the config source registered under this qualifier, so the test checks the same
            // instance the screen updates.
            val appState = GlobalContext.get().get<ConfigSource>(named("localConfigSource"))
            val fragment = IntroFragment()
            val nav = host(fragment, R.xml.nav_graph, R.id.introFragment)
            // Waits until the terms text is composed, and only then looks up the first node
            // labelled OK; while either is missing the lambda gives null and polling goes on.
            val ok = awaitOnMain { fragment.requireView().takeIf { it.nodes(terms).isNotEmpty() }?.nodes("OK")?.firstOrNull() }

            fragment.viewModel.onEvent(IntroEvent.OpenLink("https://example.com/terms"))
            val opened = awaitOnMain { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            assertEquals(Uri.parse("https://example.com/terms"), opened.data)
            // Before OK is pressed, refresh reports the flag as not yet set.
            assertFalse(runBlocking { appState.refresh().getOrThrow() })

            ok.click()
            // Completes only once the recorded back stack reaches home; that navigation comes from
            // OK, and the stored flag is checked after it.
            awaitOnMain { nav.currentDestination?.takeIf { it.id == R.id.homeFragment } }
            assertTrue(runBlocking { appState.refresh().getOrThrow() })
        }
    }
}
