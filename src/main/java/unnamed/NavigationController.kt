/*
 * Adapts a NavController for startup code: up navigation, deep links, destination listeners and
 * back-stack reads all go straight to the controller.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** The activity's navigation host controller, as the start code sees it. */
class NavigationController(@JvmField val navController: NavController) {
    /**
     * Each read builds a new NavigationState with its own listener list, so a listener has to be
     * removed through the same instance it was added through.
     */
    val state: NavigationState
        get() = NavigationState(navController)

    fun navigateUp(): Boolean = navController.navigateUp()

    fun handleDeepLink(intent: Intent?): Boolean = navController.handleDeepLink(intent)
}

class NavigationState(@JvmField val controller: NavController) {
    /** Adding a listener registers it with the controller, which reports later destination changes. */
    val destinationListeners: MutableList<DestinationListener> = object : AbstractMutableList<DestinationListener>() {
        private val added = ArrayList<DestinationListener>()
        override val size: Int get() = added.size
        override fun get(index: Int) = added[index]
        override fun set(index: Int, element: DestinationListener) = added.set(index, element)
        override fun add(index: Int, element: DestinationListener) {
            added.add(index, element)
            // Stores the listener before registering it, so the list and the controller agree on
            // what was added; add(element) also reaches here through AbstractMutableList.
            controller.addOnDestinationChangedListener(element)
        }
        override fun removeAt(index: Int): DestinationListener =
            added.removeAt(index).also { controller.removeOnDestinationChangedListener(it) }
    }

    /**
     * Reads the back stack's current value at call time and wraps each entry, so later changes
     * need a new read.
     */
    val backStack: List<BackStackEntry>
        get() = controller.currentBackStack.value.map { BackStackEntry(it) }
}

class BackStackEntry(@JvmField val entry: NavBackStackEntry) {
    val destination: NavDestination get() = entry.destination
    val argumentsHolder = ArgumentsHolder(entry)
}

class ArgumentsHolder(private val entry: NavBackStackEntry) {
    /**
     * Reads the entry's arguments on each call and gives null when the entry has none.
     */
    fun resolve(): Bundle? = entry.arguments
}
