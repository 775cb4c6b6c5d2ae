/*
 * Opens the phone video player over the launcher, either on a direct URL with a title or on a
 * served channel's streams. The player takes the media item even though the clip cannot be
 * decoded. Skip forward moves the position, and close returns to the launcher and releases the
 * player. For a channel whose first stream is not served, playback must fail without any uncaught
 * exception and move on to the second stream.
 */
package com.sollevel.app.ui.features.videoplayer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.common.ForwardingPlayer
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.app.MainActivity
import com.sollevel.app.awaitOnMain
import com.sollevel.mexicotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.DataServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Creating the server also points the app at it, so each test uses server before open() builds
     * the activity.
     */
    private val server by lazy { DataServer(folder.root).also { System.setProperty("data.server.url", it.baseUrl()) } }

    @After
    fun stopContainer() {
        server.close()
        stopKoin()
    }

    /** The phone app with the video player opened on [arguments], and its navigation host. */
    private fun open(arguments: Bundle): Pair<VideoPlayerFragment, NavHostFragment> {
        // An update-required config keeps the launcher in front; the video is opened from there.
        File(folder.root, "config.json").writeText("""{"data":{"u":{"mrv":9}}}""")
        // The content is not media; the tests check only the item handed to the player and its
        // position, never decoded output.
        File(folder.root, "clip.mp4").writeText("no decoder here")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.videoPlayerFragment, arguments)
        // Returns the host as well, so the tests can follow navigation after the player is closed.
        return awaitOnMain { host.childFragmentManager.fragments.firstOrNull() as? VideoPlayerFragment } to host
    }

    @Test
    fun playsTheVideoSeeksForwardAndClosesReleasingThePlayer() {
        val url = server.baseUrl() + "/clip.mp4"
        val (fragment, host) = open(bundleOf("sourceUrl" to url, "title" to "Clip"))
        // The player is taken from the view model's state, the same object that the player view is
        // expected to show.
        val player = fragment.viewModel.state.player

        val item = awaitOnMain { player.currentMediaItem }
        assertEquals(url, item.localConfiguration!!.uri.toString())
        assertEquals("Clip", item.mediaMetadata.title)
        val playerView = fragment.binding.playerLayout.playerView
        assertEquals(player, playerView.player)

        val before = player.currentPosition
        playerView.findViewById<View>(R.id.control_skip_forward).performClick()
        // A skip forward must raise the position even though the clip cannot be decoded.
        assertTrue(player.currentPosition > before)

        playerView.findViewById<View>(R.id.control_close).performClick()
        awaitOnMain { host.navController.currentDestination?.takeIf { it.id == R.id.appLauncherFragment } }
        // media3 1.4 tells a released player by its private flag only.
        val exoPlayer = (player as ForwardingPlayer).wrappedPlayer
        val released = exoPlayer.javaClass.getDeclaredField("playerReleased").apply { isAccessible = true }
        // Polls until the wrapped ExoPlayer's private released flag turns true, since releasing
        // may finish after navigation.
        awaitOnMain { true.takeIf { released.getBoolean(exoPlayer) } }
        // A released player must also be detached from its view.
        assertNull(playerView.player)
    }

    @Test
    fun aStreamWithNoSourceFailsWithoutThrowingAndNextPlaysTheFollowingOne() {
        val live = server.baseUrl() + "/live.m3u8"
        val clip = server.baseUrl() + "/clip.mp4"
        // live.m3u8 is never written, so the first stream has no source on the server.
        File(folder.root, "channels.json").writeText("""{"data":[{"i":7,"n":"Seven","s":["$live","$clip"],"e":true}]}""")
        val thrown = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions that escape any thread, so the test can assert that none did; the
        // finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val (fragment, _) = open(bundleOf("channelId" to 7))
            // Waits until the first stream, index 0, is the current one.
            awaitOnMain { fragment.viewModel.state.index.takeIf { it == 0 } }
            assertEquals(listOf(live, clip), fragment.viewModel.state.items)

            fragment.binding.playerLayout.playerView.findViewById<View>(R.id.control_fullscreen).performClick()
            val item = awaitOnMain { fragment.viewModel.state.player.currentMediaItem }
            // After the click on the control_fullscreen view, the player holds the second stream,
            // the clip.
            assertEquals(clip, item.localConfiguration!!.uri.toString())
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
