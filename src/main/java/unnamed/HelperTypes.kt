/*
 * Most of these types declare nothing, so their values are only passed along. ResultProvider and
 * FailureHandler each add the single method their users call, and CleanupQueue is a ReferenceQueue
 * fixed to Any.
 */
package unnamed

import java.lang.ref.ReferenceQueue

// Small types that the helper files name and use only as types.

/** The queue that weak references are put on once their referents are collected. */
class CleanupQueue : ReferenceQueue<Any>()

/** A registered callback, as a callback registrar hands it back. */
interface RegistrationHandle

/** Handles the messages of a configuration. */
interface MessageHandler

/** A marker type: no state or methods. */
interface Marker

/** The input that a result provider answers. */
interface ProviderInput

/** Gives a result for an input. */
abstract class ResultProvider {
    /**
     * The input may be null, and so may the result.
     */
    abstract fun provide(input: ProviderInput?): Any?
}

/** The owner of a task. */
interface TaskOwner

/** The state of a task. */
interface TaskState

/** The parent node of a view holder. */
interface ParentNode

/** Listens to changes of a view holder's state. */
interface StateListener

/** Token constants. */
enum class ConstantToken { PRIMARY, SECONDARY }

/** Handles a failure. */
interface FailureHandler {
    /**
     * Takes only Exception, so an Error never reaches it through this method.
     */
    fun onError(exc: Exception)
}

/** A set of int values. */
class IntValueSet
