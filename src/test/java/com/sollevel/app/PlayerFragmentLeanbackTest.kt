/*
 * Opens the TV player over the leanback launcher with channel data served by a stub server. It
 * then checks what the web view loads as channels and streams change. A lazily created server sets
 * the data URL property as it starts, and the after-hook closes it. Channel up and down step
 * through the enabled channels of one category and wrap around. Next stream skips streams that
 * resolve to nothing, and the page's playback state drives the play/pause button.
 */
package com.sollevel.app

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback
import com.sollevel.mexicotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.DataServer
import unnamed.ChannelCategory
import unnamed.ChannelIndexClicked
import unnamed.ViewState
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class PlayerFragmentLeanbackTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The system property is set as the server is created, so each test reads server.baseUrl()
     * before open() builds the activity.
     */
    private val server by lazy { DataServer(folder.root).also { System.setProperty("data.server.url", it.baseUrl()) } }

    @After
    fun stopContainer() {
        // Closing the server touches the lazy property, so it also starts a server for a test that
        // never used one.
        server.close()
        stopKoin()
    }

    /** The TV app on the data server's channels, with the player opened as home opens it. */
    private fun open(channels: String, channelId: Int, category: ChannelCategory): PlayerFragmentLeanback {
        // A required update keeps the launcher where it is (it opens the store), under the player.
        File(folder.root, "config.json").writeText("""{"data":{"u":{"mrv":2}}}""")
        // Channels are served wrapped in the same data envelope that the config uses.
        File(folder.root, "channels.json").writeText("""{"data":$channels}""")
        val activity = Robolectric.buildActivity(LeanbackActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The channel and category arrive as navigation arguments, as they do when home opens the
        // player.
        host.navController.navigate(R.id.playerFragmentLeanback, bundleOf("channelId" to channelId, "navCategoryId" to category.id))
        // Navigation is not immediate, so this waits until the primary fragment of the nav host is
        // the player.
        return awaitOnMain { host.childFragmentManager.primaryNavigationFragment as? PlayerFragmentLeanback }
    }

    /**
     * Robolectric's shadow of the WebView records the last URL passed to it, which stands in for
     * what is playing.
     */
    private fun PlayerFragmentLeanback.loadedUrl(): String? = shadowOf(webPlayer.binding.webView).lastLoadedUrl

    /** Waits for the WebView player to load url. */
    private fun PlayerFragmentLeanback.awaitUrl(url: String) = awaitOnMain { loadedUrl()?.takeIf { it == url } }

    @Test
    fun aChannelPlaysInTheWebViewAndChannelUpAndDownStepThroughItsCategory() {
        val base = server.baseUrl()
        // Category 1 holds Ten, Twenty, Forty and Fifty; Thirty is in category 2, and Fifty is
        // disabled.
        val player = open(
            """[
            {"i": 10, "c": 1, "n": "Ten", "s": ["$base/ten.m3u8"], "p": 3, "e": true},
            {"i": 20, "c": 1, "n": "Twenty", "s": ["$base/twenty.m3u8"], "p": 2, "e": true},
            {"i": 30, "c": 2, "n": "Thirty", "s": ["$base/thirty.m3u8"], "p": 9, "e": true},
            {"i": 40, "c": 1, "n": "Forty", "s": ["$base/forty.m3u8"], "p": 1, "e": true},
            {"i": 50, "c": 1, "n": "Fifty", "s": ["$base/fifty.m3u8"], "p": 5, "e": false}
            ]""",
            20, ChannelCategory.NATIONAL,
        )
        val views = player.webPlayer.binding
        // Playback starts at the channel given as channelId, here Twenty.
        player.awaitUrl("$base/twenty.m3u8")
        assertEquals("Twenty", views.titleView.text.toString())
        assertEquals(View.VISIBLE, views.controlsLayout.visibility)

        // The category's enabled channels by priority: Ten, Twenty, Forty; up and down wrap around.
        views.nextChannelButton.performClick()
        // From Twenty at index 1 of Ten, Twenty, Forty, next goes to index 2, Forty; the next step
        // wraps to index 0, Ten.
        player.awaitUrl("$base/forty.m3u8")
        views.nextChannelButton.performClick()
        player.awaitUrl("$base/ten.m3u8")
        // Previous from index 0 wraps back to the last entry, Forty.
        views.previousChannelButton.performClick()
        player.awaitUrl("$base/forty.m3u8")
        assertEquals("Forty", views.titleView.text.toString())
        // The overlay's channel list plays the one picked.
        player.viewModel.handleEvent(ChannelIndexClicked(1))
        // Index 1 of the same ordered list is Twenty.
        player.awaitUrl("$base/twenty.m3u8")

        // The overlay hides once its time is up.
        assertEquals(View.VISIBLE, views.controlsLayout.visibility)
        // Advancing the main looper clock by six seconds lets the overlay's hide timer fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.GONE, views.controlsLayout.visibility)
        assertEquals(View.GONE, views.titleView.visibility)
    }

    @Test
    fun nextStreamTriesTheChannelsOtherStreamsPassingThoseThatResolveToNothing() {
        val base = server.baseUrl()
        // Stream descriptors with a path: prefix are fetched from the served folder, so the
        // directory must exist before files are written into it.
        File(folder.root, "streams").mkdirs()
        File(folder.root, "streams/third.json").writeText("""{"url": "$base/third.m3u8"}""")
        val player = open(
            """[{"i": 7, "c": 4, "n": "Seven", "s": ["$base/first.m3u8", "path:streams/none.json", "path:streams/third.json"], "e": true}]""",
            7, ChannelCategory.ALL_CHANNELS,
        )
        val views = player.webPlayer.binding
        player.awaitUrl("$base/first.m3u8")
        // The next-stream button is visible here because the channel has more than one stream.
        assertEquals(View.VISIBLE, views.nextStreamButton.visibility)
        // The second stream resolves to nothing on the stream service, so the third (resolved there)
        // plays; after the last, the first again.
        views.nextStreamButton.performClick()
        player.awaitUrl("$base/third.m3u8")
        views.nextStreamButton.performClick()
        player.awaitUrl("$base/first.m3u8")
        // Cycling streams never changes the channel; the only channel stays at index 0.
        assertEquals(0, (player.viewModel.uiState.flow.value as ViewState).channelIndex)
    }

    @Test
    fun thePagesPlaybackStateShowsOnThePlayPauseButton() {
        val base = server.baseUrl()
        val player = open("""[{"i": 3, "c": 4, "n": "Three", "s": ["$base/three.m3u8"], "e": true}]""", 3, ChannelCategory.ALL_CHANNELS)
        player.awaitUrl("$base/three.m3u8")
        val button = player.webPlayer.binding.playPauseButton
        // The page reports its state through the "Android" interface, off the main thread.
        player.webPlayer.onPlaybackState("buffering")
        // The state change is applied on the main thread, so the test polls instead of asserting
        // at once.
        awaitOnMain { button.takeIf { !it.isEnabled } }
        // While buffering, the button is disabled and dimmed to 0.38 alpha.
        assertEquals(0.38f, button.alpha)
        player.webPlayer.onPlaybackState("paused")
        awaitOnMain { button.takeIf { it.isEnabled } }
        assertEquals(1.0f, button.alpha)
        // Paused shows the play icon, checked through the resource id the drawable was created
        // from.
        assertEquals(R.drawable.ic_xplayer__play, shadowOf(button.drawable).createdFromResId)
    }
}
