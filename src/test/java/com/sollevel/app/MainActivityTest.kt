/*
 * Starts the phone activity against a stub data server and follows the banner ad through the
 * visibility calls the activity receives. The banner is loaded once, with the configured unit, a
 * bottom collapsible extra and an adaptive size as wide as the screen in dp. Calls with false hide
 * and pause it, and later calls with true show it again. Once billing reports the user as ad-free,
 * a call with true keeps it hidden and paused, and it is never loaded a second time.
 */
package com.sollevel.app

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.sollevel.mexicotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.DataServer
import unnamed.AppRegistry
import unnamed.BannerAdView
import unnamed.BannerSettings
import unnamed.BannerSizeSetting
import unnamed.BillingManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun startShowsTheLauncherAndTheBannerFollowsPipAndPayment() {
        // A config that asks for an update keeps the launcher in front (the store is opened).
        File(folder.root, "config.json").writeText("""{"data":{"u":{"mrv":9}}}""")
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            // The config must be served before the activity is built, because the launcher reads
            // it during startup.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            assertEquals(R.id.appLauncherFragment, host.navController.currentDestination!!.id)

            // Banner settings are assigned directly, so the test does not depend on the ad
            // placements in the served config.
            activity.adConfig = BannerSettings("unit-1", true, BannerSizeSetting.ADAPTIVE)
            activity.updateAdVisibility(true)
            // A repeated true must not reload; the load count of 1 below shows the second call
            // only keeps the banner shown.
            activity.updateAdVisibility(true)
            val banner = activity.adViewModelLazy.value as BannerAdView
            assertEquals(1, banner.loadCount)
            assertEquals("unit-1", banner.adUnitId)
            assertEquals("bottom", banner.lastRequest.extras.getString("collapsible"))
            val metrics = activity.resources.displayMetrics
            // The adaptive width is the screen width in dp, truncated: 1080 px at density 2.625
            // gives 411 dp.
            val widthDp = (metrics.widthPixels / metrics.density).toInt()
            assertEquals(widthDp, banner.adSize.width)
            assertEquals(50, banner.adSize.height)
            assertTrue(banner.adSize.adaptive)
            assertEquals(View.VISIBLE, banner.visibility)

            activity.updateAdVisibility(false)
            assertEquals(View.GONE, banner.visibility)
            // Hiding the banner also pauses it, so it does no work while gone.
            assertTrue(banner.paused)
            activity.updateAdVisibility(true)
            assertEquals(View.VISIBLE, banner.visibility)
            ((activity.appStateLazy.value as AppRegistry).billing as BillingManager).setAdFreeForTest(true)
            activity.updateAdVisibility(true)
            assertEquals(View.GONE, banner.visibility)
            assertTrue(banner.paused)
            // Neither showing the banner again nor the ad-free change triggers a second load.
            assertEquals(1, banner.loadCount)
        }
    }
}
