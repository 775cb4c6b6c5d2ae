/*
 * Opens the phone player for one channel whose three streams all fail in different ways, and
 * follows what the shared player is handed. A listener attached before navigation collects the URI
 * of each media item transition. The test waits until the view model reports that every stream was
 * tried. Only resolved URLs reach the player: the missing service path is skipped before playback,
 * while each playback error moves on to the next stream.
 */
package com.sollevel.app.ui.features.player

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.app.MainActivity
import com.sollevel.app.awaitOnMain
import com.sollevel.mexicotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.DataServer
import unnamed.PlayerHolder
import unnamed.PlayerUiState
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stopContainer() = stopKoin()

    /**
     * Creates any parent directories first, so nested paths such as streams/news.json can be
     * served.
     */
    private fun serve(path: String, text: String) = File(folder.root, path).apply { parentFile.mkdirs() }.writeText(text)

    @Test
    fun channelPlaysItsFirstResolvedStreamAndEachPlaybackErrorMovesToTheNext() {
        // An update-required config keeps the launcher in front; the player is opened from there.
        serve("config.json", """{"data":{"u":{"mrv":9}}}""")
        DataServer(folder.root).use { server ->
            val base = server.baseUrl()
            // The first stream's service path is missing, the second resolves to a file that is not
            // media, the third is a plain URL that is not there.
            serve("channels.json", """{"data":[{"i":7,"n":"News","e":true,"s":["path:streams/gone.json","path:streams/news.json","$base/backup.mp4"]}]}""")
            serve("streams/news.json", """{"url":"$base/news.mp4"}""")
            // The file exists but is not media, so the player fails on it with a playback error,
            // not a missing file.
            serve("news.mp4", "not a video")
            // The property is set only after every file is in place and before the activity that
            // reads it is built.
            System.setProperty("data.server.url", base)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            // Listening from before the player screen opens: its first stream may be handed at once.
            val handed = mutableListOf<String>()
            // The same Koin PlayerHolder that the fragment uses, so the listener sees every item
            // it hands over.
            GlobalContext.get().get<PlayerHolder>().player.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    mediaItem?.localConfiguration?.let { handed += it.uri.toString() }
                }
            })
            host.navController.navigate(R.id.playerFragment, bundleOf("channelId" to 7))
            val fragment = awaitOnMain { host.childFragmentManager.fragments.firstOrNull() as? PlayerFragment }
            // Reads the current state each time it is called, so later checks see updates rather
            // than a snapshot.
            val state = { fragment.viewModel.uiStateFlow.value as PlayerUiState }

            awaitOnMain { state().takeIf { it.allStreamsTried } }
            // gone.json never resolves, so it is never handed; news.mp4 and backup.mp4 each fail
            // in turn.
            assertEquals(listOf("$base/news.mp4", "$base/backup.mp4"), handed)
            assertEquals("News", state().channelTracks.name)
            // Index 2 is the last of the three streams, where trying stops.
            assertEquals(2, state().trackIndex)
        }
    }
}
