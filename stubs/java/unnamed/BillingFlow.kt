package unnamed

import android.app.Activity
import android.util.Log
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/*
 * Stand-in for the store billing client's purchase flow (billing is not served here): the
 * parameters a purchase is launched with and the client that launches it. The store never
 * answers: every launch ends with BILLING_UNAVAILABLE, so nothing is bought (unpaid).
 */

/** The products to buy (their ids). */
class ProductParams(@JvmField val productIds: List<String>)

/** Builds ProductParams; the kind names the builder of the merged original. */
class ParamsBuilder(@JvmField val activity: Activity, @JvmField val kind: Int) {
    @JvmField val items: ArrayList<String> = ArrayList()

    fun build() = ProductParams(ArrayList(items))
}

class ParamsWrapper(@JvmField val kind: Int, @JvmField val offerPersonalized: Boolean) {
    @JvmField var params: ProductParams? = null
}

/** What a purchase flow is launched with. */
class LaunchParams(@JvmField val wrapper: ParamsWrapper)

/** The client's launch times. */
class LaunchMetrics {
    @JvmField val timestamps = AtomicReference<Queue<Long>>(LinkedList())
}

/** The client's worker thread. */
class TaskRunner {
    @JvmField val executor: Any = Executors.newSingleThreadExecutor()
}

/** The billing client: one purchase flow at a time, launched on its worker. */
class StoreClient {
    @JvmField val lock = Any()
    @JvmField var flowStarted = false
    @JvmField var pendingParams: LaunchParams? = null
    @JvmField val metrics = LaunchMetrics()
    @JvmField val worker = TaskRunner()
}

/** The purchase result handed to the flow's listener (kind 5) and then to the callback. */
class ResultListener(private val kind: Int, private val activity: Activity, private val callback: (Any?) -> Unit) {
    fun onResult(responseCode: Int) = activity.runOnUiThread { callback(responseCode) }
}

/** A launch error (kind 4): logged, then handed to the callback. */
class ErrorListener(private val kind: Int, private val callback: (Any?) -> Unit) {
    fun onError(responseCode: Int) {
        Log.w("StoreClient", "purchase flow failed: $responseCode")
        callback(responseCode)
    }
}

/** Launches a purchase flow (kind 9); the store is not there, so it fails with BILLING_UNAVAILABLE. */
class LaunchTask(
    private val runner: TaskRunner,
    private val activity: Activity,
    private val params: LaunchParams,
    private val listener: ResultListener,
    private val errors: ErrorListener,
    private val kind: Int,
    private val retry: Boolean,
) : Runnable {
    /**
     * Runner, params, listener, kind and retry go unused, so no purchase screen opens and this
     * task never calls the result listener, unlike Play Billing's launchBillingFlow.
     */
    override fun run() {
        activity.runOnUiThread { errors.onError(BILLING_UNAVAILABLE) }
    }

    companion object {
        const val BILLING_UNAVAILABLE = 3
    }
}
