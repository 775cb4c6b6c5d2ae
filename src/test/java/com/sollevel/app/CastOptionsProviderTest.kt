/*
 * Checks the options the Cast context gets from the app's provider: receiver id, launch options,
 * the expanded controller's activity, and the notification's actions and target.
 */
package com.sollevel.app

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CastContext

/**
 * Running on the plain Application keeps the app's own onCreate, which starts the container, out
 * of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastOptionsProviderTest {
    @Test
    fun castHostGetsTheOptionsTheProviderBuilds() {
        val options = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).castOptions
        assertEquals("CAST_RECEIVER_APP_ID", options.receiverApplicationId)
        assertTrue(options.launchOptions.enabled)
        val media = options.castMediaOptions
        assertEquals(MainActivity::class.java.name, media.expandedControllerActivityClassName)
        val notification = media.notificationOptions
        assertEquals(
            listOf(
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING",
            ),
            notification.actions,
        )
        // Indices 0 and 1 choose both actions above, in their listed order, for the compact
        // notification.
        assertArrayEquals(intArrayOf(0, 1), notification.compatActionIndices)
        assertEquals(MainActivity::class.java.name, notification.targetActivityClassName)
    }
}
