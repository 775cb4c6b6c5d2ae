/*
 * Success and Failure are open holders of a value or an error, both marked by Outcome. ResultSink
 * takes either side, and Exhaustive.fail returns Nothing, so it can end a when expression.
 */
package unnamed

// The outcome of a piece of work and what receives it.

/** Hands on what it holds, once. */
interface Dispatchable {
    fun dispatch()
}

/** Receives an outcome: the value of a success or the error of a failure. */
interface ResultSink {
    fun onValue(value: Any?)
    fun onError(error: Any?)
}

/** The outcome of a piece of work: a Success or a Failure. */
interface Outcome

open class Success(@JvmField val value: Any?) : Outcome

open class Failure(@JvmField val error: Any?) : Outcome

/** Reached when a closed set of cases has none that matches. */
object Exhaustive {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
