/*
 * Wraps navigation for fragments and opens outside links. The fragment helpers find the fragment's
 * NavController and forward each call to it. The Context helpers start ACTION_VIEW intents and
 * catch ActivityNotFoundException rather than letting it escape.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.sollevel.mexicotv.R

/** An action with no arguments. */
fun NavigationAction(id: Int): NavigationAction = object : NavigationAction {
    override val actionId: Int = id

    // Each call returns a new, empty Bundle.
    override fun toBundle(): Bundle = Bundle()
}

object Navigation {
    @JvmStatic
    fun navigate(fragment: Fragment, action: NavDirections) = fragment.navigate(action)

    /**
     * Returns false when the controller has no destination to go up to.
     */
    @JvmStatic
    fun navigateUp(fragment: Fragment): Boolean = fragment.findNavController().navigateUp()
}

fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

fun Fragment.popBackStack(): Boolean = findNavController().popBackStack()

/** Opens the store page of a package; false when neither the store app nor a browser can. */
fun Context.openAppOnPlayStore(packageName: String): Boolean {
    // The store's own scheme is tried first and its web page second. The first activity that
    // starts ends the loop with true.
    for (uri in listOf("market://details?id=$packageName", "https://play.google.com/store/apps/details?id=$packageName")) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Context that is not
            // an Activity.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        } catch (e: ActivityNotFoundException) {
            // try the next way
        }
    }
    return false
}

fun Context.cannotInstallApp() {
    Toast.makeText(this, R.string.generic_error, Toast.LENGTH_LONG).show()
}

/** Opens a link outside the app; nothing happens without a context, a link or an app for it. */
fun Context?.open(url: String?) {
    // A blank link such as "  " counts as no link.
    if (this == null || url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        cannotInstallApp()
    }
}

fun openExternal(context: Context?, url: String?) = context.open(url)
