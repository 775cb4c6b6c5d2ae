/*
 * Declares the single suspending callback that one step of a flow collection implements.
 */
package unnamed

/** One step of a flow's collection: takes each value the flow emits. */
interface SuspendStep {
    suspend fun process(o: Any?): Any?
}
