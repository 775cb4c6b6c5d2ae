/*
 * Holds helpers that let tests drive screens without Compose's test rule. The helpers host a
 * fragment under a navigation controller that records destinations without creating their
 * fragments. Others collect the Compose semantics nodes under a view, find nodes by text, and
 * click or type into them. host() must run before the semantics helpers, because they walk the
 * fragment's view.
 */
package com.sollevel.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import org.robolectric.Robolectric

/** Keeps the back stack of fragment destinations without showing them (as navigation-testing's TestNavigator). */
@Navigator.Name("fragment")
class RecordingNavigator : Navigator<NavDestination>() {
    /**
     * Destinations are plain NavDestination objects, so the graph's fragment destinations need no
     * class name and are never created.
     */
    override fun createDestination() = NavDestination(this)
}

/** Shows [fragment] in an activity, its navigation a controller of [graph] at the destinations [path] leads to. */
fun host(fragment: Fragment, graph: Int, vararg path: Int): NavHostController {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val nav = NavHostController(activity).apply {
        // Registering under the name "fragment" replaces the fragment navigator, so the graph's
        // fragment destinations go only onto the back stack.
        navigatorProvider.addNavigator(RecordingNavigator())
        setGraph(graph)
        // Each id may be a destination or an action; SearchTest passes home and then the action
        // from home to search.
        path.forEach { navigate(it) }
    }
    // commitNow makes the fragment's view exist on return, which the next line and the caller's
    // view lookups need.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    // Fragments find their controller through their view, so the fragment's navigation calls reach
    // this controller.
    Navigation.setViewNavController(fragment.requireView(), nav)
    return nav
}

/** The Compose semantics nodes (merged) under this view, laid out first. */
@OptIn(ExperimentalComposeUiApi::class)
fun View.semanticsNodes(): List<SemanticsNode> {
    val found = ArrayList<SemanticsNode>()
    fun visit(node: SemanticsNode) {
        found += node
        node.children.forEach(::visit)
    }
    // Only Compose roots carry a semantics owner; other views are just searched for children.
    if (this is ViewRootForTest) {
        measureAndLayoutForTest() // as Compose's test rule does (lazy lists compose their items then)
        visit(semanticsOwner.rootSemanticsNode)
    }
    // Descends into child views, so Compose roots nested anywhere in the hierarchy are found.
    if (this is ViewGroup) for (i in 0 until childCount) found += getChildAt(i).semanticsNodes()
    return found
}

/** The nodes whose text or description holds [label]. */
fun View.nodes(label: String): List<SemanticsNode> = semanticsNodes().filter { node ->
    (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { label in it }
}

fun View.textField(): SemanticsNode? = semanticsNodes().firstOrNull { SemanticsActions.SetText in it.config }

fun SemanticsNode.click() {
    // Calls the node's click action directly; the non-null assertion throws if the node has no
    // click action.
    config[SemanticsActions.OnClick].action!!.invoke()
}

fun SemanticsNode.type(text: String) {
    // Sets the whole text at once through the node's set-text action; it does not type characters
    // one by one.
    config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
