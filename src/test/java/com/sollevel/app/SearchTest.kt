/*
 * Hosts the search screen under the navigation graph at home and then the search action, with
 * channels served by a stub data server. It types a query that matches nothing, then one that
 * matches two enabled channels in different letter cases. Picking a result must open the video
 * player with that channel's id, and Cancel must return home.
 */
package com.sollevel.app

import com.sollevel.app.ui.features.search.SearchFragment
import com.sollevel.mexicotv.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.DataServer

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stopContainer() = stopKoin()

    @Test
    fun aQueryKeepsTheMatchingChannelsAPickOpensThePlayerAndCloseGoesBack() {
        File(folder.root, "channels.json").writeText(
            """{"data":[{"i":1,"n":"News One","e":true},{"i":2,"n":"World NEWS","e":true},""" +
                """{"i":3,"n":"Sports","e":true},{"i":4,"n":"Hidden News","e":false}]}""",
        )
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            val fragment = SearchFragment()
            val nav = host(fragment, R.xml.nav_graph, R.id.homeFragment, R.id.action_home_to_search)
            val view = fragment.requireView()
            awaitOnMain { view.nodes("Search channels").firstOrNull() }
            // A query with no matches shows the empty-state text.
            view.textField()!!.type("nothing")
            awaitOnMain { view.nodes("No channels found").firstOrNull() }
            view.textField()!!.type("news")
            // The app matches "news" regardless of case, so World NEWS is listed; nodes() itself
            // matches case-sensitively.
            val world = awaitOnMain { view.nodes("World NEWS").firstOrNull() }
            assertEquals(1, view.nodes("News One").size)
            assertTrue(view.nodes("Sports").isEmpty() && view.nodes("Hidden").isEmpty())

            world.click()
            val player = awaitOnMain { nav.currentBackStackEntry?.takeIf { it.destination.id == R.id.videoPlayerFragment } }
            assertEquals(2, player.arguments!!.getInt("channelId"))
            // A pick from search passes -1 as the streamable type, alongside the channel id of 2.
            assertEquals(-1, player.arguments!!.getInt("streamableTypeId"))

            // The player destination is popped from the recorded back stack first, so that Cancel
            // acts from search.
            nav.popBackStack()
            view.nodes("Cancel").first().click()
            awaitOnMain { nav.currentDestination?.takeIf { it.id == R.id.homeFragment } }
        }
    }
}
