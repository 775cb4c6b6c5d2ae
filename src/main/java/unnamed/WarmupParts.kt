/*
 * Wraps a warm-up request's fetch as suspend blocks that compiled callers can run. Each task class
 * holds a FetchData: FetchTask calls fetch in the caller's coroutine, ScopeFetchTask launches it
 * as a child of the scope it is given, and CompositeTask fetches whatever its supplier returns.
 * ScopeRunner and ContextRunner take one of these blocks with the caller's continuation and run it
 * inside coroutineScope or withContext. RequestSupplier and WrappedSupplier supply the request
 * that CompositeTask fetches.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What WarmupCoroutine's three bodies run. The first commit shows no more of these pieces than their
 * call shapes, so each is the plainest class its call needs: the request's work is its fetch, and
 * each body runs that fetch.
 */

/** A warm-up's request: fetch runs its work. */
fun interface FetchData {
    suspend fun fetch()
}

/** Kotlin's coroutineScope under a compiled caller's continuation: its result, or COROUTINE_SUSPENDED. */
object ScopeRunner {
    @JvmStatic
    fun runScoped(block: suspend CoroutineScope.() -> Unit, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { coroutineScope(block) }
}

/** Kotlin's withContext under a compiled caller's continuation: its result, or COROUTINE_SUSPENDED. */
object ContextRunner {
    /**
     * withContext runs the block with the given context added to the caller's and returns once the
     * block and its children are done.
     */
    @JvmStatic
    fun runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { withContext(context, block) }
}

/** Fetches the request in [context], as a child of the scope it runs in (kind 4). */
class ScopeFetchTask(private val context: CoroutineContext, private val request: FetchData, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launch returns at once and the fetch runs as a child job, so the surrounding
        // coroutineScope waits for it, and a failure in fetch cancels that scope.
        scope.launch(context) { request.fetch() }
    }
}

/** Fetches the request (kind 1). */
class FetchTask(private val request: FetchData, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * The fetch runs in the caller's own coroutine, so invoke returns only after fetch completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = request.fetch()
}

/** Supplies the request (kind 0). */
class RequestSupplier(private val request: FetchData, private val kind: Int) : () -> FetchData {
    override fun invoke(): FetchData = request
}

/** Supplies what its inner supplier supplies (kind 5). */
class WrappedSupplier(private val kind: Int, private val inner: () -> Any?) : () -> Any? {
    /**
     * The inner supplier is called again on every invoke, and nothing is cached.
     */
    override fun invoke(): Any? = inner()
}

/** A callback on the request (kind 0, 1); the composite task is built with it. */
class RequestCallback(request: FetchData, kind: Int)

/** A callback wrapping another (kind 13); the composite task is built with it. */
class WrappedCallback(kind: Int, inner: RequestCallback)

/** The base size: an image's original size. */
object SizeDefaults {
    @JvmField val base = TargetSize.ORIGINAL
}

/** Fetches the request its supplier supplies; the other pieces it is built with are not used. */
class CompositeTask(
    factory: IndexedFactory,
    private val supplier: () -> Any?,
    action: ArgumentCallback,
    callback: RequestCallback,
    wrappedCallback: WrappedCallback,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The supplier's value is cast to FetchData, so a supplier of any other type makes invoke
     * throw ClassCastException before anything is fetched.
     */
    override suspend fun invoke(scope: CoroutineScope) = (supplier() as FetchData).fetch()
}
