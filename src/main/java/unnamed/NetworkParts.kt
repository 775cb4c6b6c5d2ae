/*
 * Describes the parts a service method is built from, and turns a callback-style ServiceCall into
 * a suspending call. A ServiceMethod carries its request template, response type and converter.
 * Its adapt method, like CallFactory.newCall, turns a RawCall into the value the service method
 * returns. CallAwait.awaitNullable enqueues the call once and resumes the suspended coroutine from
 * onResponse or onFailure. await adds a non-null check on top of that. suspendAndThrow delivers an
 * error through a dispatcher instead of throwing it on the caller's stack.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/* The parts of a web-service client that its suspending service methods use. */

/** Builds the request of a service method from its arguments. */
interface RequestTemplate

/** Makes the raw call that sends a request. */
interface ResponseType

/** Turns a response body into the method's result. */
interface ResponseConverter

/** A call of a service method before the call adapter has wrapped it. */
interface RawCall

/** Wraps a raw call in the type the service method returns. */
interface CallFactory {
    fun newCall(call: RawCall): Any?
}

/** A call that sends its request once and answers [callback] with the response body or a failure. */
interface ServiceCall : RawCall {
    fun enqueue(callback: ServiceCallback)

    fun cancel()
}

interface ServiceCallback {
    fun onResponse(body: Any?)

    fun onFailure(error: Throwable)
}

/** A method of a service interface, called with the proxy's arguments. */
abstract class ServiceMethod(
    @JvmField val requestTemplate: RequestTemplate,
    @JvmField val responseType: ResponseType,
    @JvmField val responseConverter: ResponseConverter,
) {
    abstract fun adapt(rawCall: RawCall, args: Array<Any?>): Any?
}

/** Suspends the calling coroutine until a call answers; cancelling the coroutine cancels the call. */
object CallAwait {
    @JvmStatic
    suspend fun await(call: ServiceCall): Any =
        awaitNullable(call) ?: throw KotlinNullPointerException("Response body was null but the method's return type is not nullable")

    @JvmStatic
    suspend fun awaitNullable(call: ServiceCall): Any? = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : ServiceCallback {
            override fun onResponse(body: Any?) = continuation.resume(body)

            override fun onFailure(error: Throwable) = continuation.resumeWithException(error)
        })
    }

    /** Throws [error] after a real suspension, so that a proxy never throws it synchronously. */
    @JvmStatic
    suspend fun suspendAndThrow(error: Throwable): Nothing {
        // Returning COROUTINE_SUSPENDED tells the caller that the coroutine really suspended. The
        // error then arrives from a task on the Default dispatcher, through the intercepted
        // continuation, so the coroutine resumes on its own dispatcher.
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            Dispatchers.Default.dispatch(continuation.context) { continuation.intercepted().resumeWithException(error) }
            COROUTINE_SUSPENDED
        }
    }
}
