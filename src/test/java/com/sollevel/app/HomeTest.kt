/*
 * Robolectric tests of the phone and TV home screens against a local data server. Each test writes
 * the config, channel and live-event files, shows the fragment in a bare activity with a
 * navigation controller whose navigator only records, waits until the Compose tree shows a
 * channel, and clicks through to the player. It then checks the player destination and its
 * arguments. The phone test also checks the share intent, and checks that a favourite set in the
 * repository appears after the screen resumes.
 */
package com.sollevel.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.sollevel.app.ui.features.home.HomeFragment
import com.sollevel.app.ui.features.home.leanback.HomeFragmentLeanback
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
import org.robolectric.Shadows.shadowOf
import stubs.DataServer
import unnamed.FavoriteRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stopContainer() = stopKoin()

    /** Destinations that are only recorded: the screens they name may not be built. */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        // Registered under the name "fragment", this navigator takes the place of the real one, so
        // navigating records destinations on the back stack but never creates the player fragment.
        override fun createDestination() = NavDestination(this)
    }

    private fun writeData() {
        File(folder.root, "config.json").writeText("""{"data":{"i":{"e":false},"le":{"e":true,"e_l":true},"ia":{"gcbc":true}}}""")
        // Channels 1 and 2 share category 1 with priorities 1 and 2, and channel 5 is disabled and
        // must never show.
        File(folder.root, "channels.json").writeText(
            """{"data":[
              {"i":1,"c":1,"n":"News One","p":1,"f":true,"e":true},
              {"i":2,"c":1,"n":"World News","p":2,"e":true},
              {"i":3,"c":2,"n":"Sports Live","p":1,"e":true},
              {"i":5,"c":3,"n":"Hidden","e":false}]}""",
        )
        // One enabled live event whose action points at channel 3.
        File(folder.root, "live-events.json").writeText(
            """{"data":[{"i":"final","e":true,"ui":{"tt":"Cup Final"},"a":{"ci":[3]}}]}""",
        )
    }

    /** Shows the fragment in an activity, with a navigation controller standing at [at] of [graph]. */
    private fun <F : Fragment> show(fragment: F, graph: Int, at: Int): Pair<F, NavHostController> {
        // setup drives the activity to resumed, so the fragment added by commitNow has its view
        // right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // navigate(at) puts the controller on the fragment's own destination, so actions defined
        // there resolve from it.
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            setGraph(graph)
            navigate(at)
        }
        // With the controller attached to the fragment's view, lookups from that view find it
        // without a NavHostFragment.
        Navigation.setViewNavController(fragment.requireView(), navController)
        return fragment to navController
    }

    /** The screen's clickable nodes and texts, once [text] shows. */
    private fun nodes(view: View, text: String): List<SemanticsNode> = awaitOnMain {
        // root searches the views depth first for the Compose host, and all lists the semantics
        // tree in pre-order. The list comes back only when some node's text equals text, and the
        // lookup gives null until then.
        fun root(v: View): ViewRootForTest? =
            v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        all(root(view)!!.semanticsOwner.rootSemanticsNode).takeIf { nodes -> nodes.any { it.text() == text } }
    }

    /**
     * Joins a node's text parts with spaces, and gives null for nodes without text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

    private fun List<SemanticsNode>.click(text: String) =
        first { it.text() == text && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun phoneHomeListsChannelsByCategoryOpensThePlayerAndSharesTheStoreLink() {
        writeData()
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            val (fragment, navController) = show(HomeFragment(), R.xml.nav_graph, R.id.homeFragment)
            // The view model must finish loading before the tabs are read.
            val state = awaitOnMain { fragment.viewModel.state.value.takeIf { !it.loading } }
            // National lists World News (priority 2) before News One, and Hidden is absent.
            // Favorites starts empty even though channel 1's file entry carries f: true.
            assertEquals(
                listOf("Favorites" to emptyList(), "National" to listOf("World News", "News One"), "Sports" to listOf("Sports Live")),
                state.tabs.map { tab -> fragment.getString(tab.category.textRes) to tab.items.map { it.name } },
            )
            val shown = nodes(fragment.requireView(), "World News")

            // World News is channel 2 in category 1, and those are the arguments the player
            // destination must get.
            shown.click("World News")
            awaitOnMain { navController.currentDestination?.takeIf { it.id == R.id.playerFragment } }
            val arguments = navController.currentBackStackEntry!!.arguments!!
            assertEquals(2, arguments.getInt("channelId"))
            assertEquals(1, arguments.getInt("navCategoryId"))

            // The share click starts a chooser, and its wrapped intent carries the store link for
            // this app's package.
            shown.click("Share")
            val chooser = awaitOnMain { shadowOf(fragment.requireActivity()).nextStartedActivity }
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("http://play.google.com/store/apps/details?id=com.sollevel.mexicotv", share.getStringExtra(Intent.EXTRA_TEXT))

            // A channel marked favourite (as the player does) is in the Favorites tab when home shows again.
            GlobalContext.get().get<FavoriteRepository>().setFavorite(1, true)
            // Lowering the maximum state to STARTED and raising it back to RESUMED makes the
            // fragment pass through resume again.
            for (step in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED)) {
                fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, step).commitNow()
            }
            // Channel 1 alone in the first tab shows the favourite was picked up after the resume.
            awaitOnMain { fragment.viewModel.state.value.tabs.first().items.map { it.name }.takeIf { it == listOf("News One") } }
        }
    }

    @Test
    fun tvHomeListsChannelsByCategoryAndOpensTheTvPlayer() {
        writeData()
        DataServer(folder.root).use { server ->
            System.setProperty("data.server.url", server.baseUrl())
            val (fragment, navController) = show(HomeFragmentLeanback(), R.xml.nav_graph_leanback, R.id.homeFragmentLeanback)
            val shown = nodes(fragment.requireView(), "World News")
            // On TV the Sports tab has to be clicked before Sports Live shows.
            shown.click("Sports")
            nodes(fragment.requireView(), "Sports Live").click("Sports Live")
            awaitOnMain { navController.currentDestination?.takeIf { it.id == R.id.playerFragmentLeanback } }
            val arguments = navController.currentBackStackEntry!!.arguments!!
            // Sports Live is channel 3 in category 2, and the player arguments carry both.
            assertEquals(3, arguments.getInt("channelId"))
            assertEquals(2, arguments.getInt("navCategoryId"))
        }
    }
}
