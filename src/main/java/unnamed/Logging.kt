/*
 * Keeps the log trees in a list plus a volatile array copy that the forest reads. AppLogTree
 * prints each message to the platform log.
 */
package unnamed

import android.util.Log

/** The planted log trees; forest fans each log call out to them. */
object LogTrees {
    @JvmField
    val forest = CompositeLogger()

    @JvmField
    val trees = ArrayList<BaseLogger>()

    /** A copy of trees, rebuilt on each plant, that the forest reads without a lock. */
    @Volatile
    @JvmField
    var treeArray: Array<BaseLogger> = emptyArray()
}

/** The application's log tree: writes to the platform log. */
class AppLogTree : BaseLogger() {
    override fun logAssertion(tag: String?, priority: Int, message: String) {
        // A null tag falls back to "App".
        Log.println(priority, tag ?: "App", message)
    }
}
