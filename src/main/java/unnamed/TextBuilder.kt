/*
 * Copies text through a StringBuilder presized to capacity and returns an equal string.
 */
package unnamed

/** Builds a text in a builder sized for it up front. */
object TextBuilder {
    @JvmStatic
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()
}
