/*
 * Starts the TV activity in Robolectric with the television resource qualifier and checks two
 * things. It opens on the leanback launcher, and stopping the activity stops the shared player. A
 * second case swaps in a player whose stop throws, through a Koin module loaded before the
 * activity starts, and expects the failure to be recorded by crash reporting rather than thrown.
 */
package com.sollevel.app

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.mexicotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CrashReporting
import unnamed.PlayerHolder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class LeanbackActivityTest {
    @After
    fun stopContainer() = stopKoin()

    @Test
    fun startShowsTheLeanbackLauncherAndStopStopsThePlayer() {
        // setup() drives the activity through create, start and resume.
        val controller = Robolectric.buildActivity(LeanbackActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.appLauncherFragmentLeanback, host.navController.currentDestination!!.id)
        val player = (controller.get().playerLazy.value as PlayerHolder).player
        player.playWhenReady = true
        // Pausing and stopping the activity puts the held player back in the idle state, even
        // though it was set to play.
        controller.pause().stop()
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun aFailingStopIsRecordedNotThrown() {
        // Wraps a real ExoPlayer so that every call works except stop, which always throws.
        val failing = object : ForwardingPlayer(ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()) {
            override fun stop() = throw IllegalStateException("stop failed")
        }
        // Loaded before the activity is built, so the activity's lazy player holder resolves to
        // this failing player.
        loadKoinModules(module { single { PlayerHolder { failing } } })
        // Cleared first so that single() sees only the failure this test causes; single() throws
        // if there are none or several.
        CrashReporting.recorded.clear()
        Robolectric.buildActivity(LeanbackActivity::class.java).setup().pause().stop()
        assertTrue(CrashReporting.recorded.single().cause is IllegalStateException)
    }
}
