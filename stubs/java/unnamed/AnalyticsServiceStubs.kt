package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

// Stand-in for the analytics SDK's service internals (not served) that BasePlayer.java, merged
// with one of its components, names: the service scope, the runtime and its worker scheduler.

/** What a service component reaches through its runtime. */
interface ServiceScope {
    fun getContext(): Context
    fun getTimeSource(): TimeSource
    fun getMonitor(): Monitor
    fun getPlaybackParameters(): WorkerScheduler
    fun getVideoSize(): VideoSize
}

interface Monitor

interface VideoSize

/** The runtime that holds the service's components. */
open class ServiceRuntime(@JvmField val scheduler: WorkerScheduler?) {
    companion object {
        /** Throws unless the component was created. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}

/** Runs the service's work on one worker thread of its own. */
class WorkerScheduler {
    @Volatile
    private var worker: Thread? = null
    private val executor = Executors.newSingleThreadExecutor { task -> Thread(task, "Measurement Worker").also { worker = it } }

    /** Throws unless called on the worker thread. */
    fun checkState() {
        check(isWorkerThread()) { "Call expected from the worker thread" }
    }

    fun isWorkerThread(): Boolean = Thread.currentThread() === worker

    /**
     * Runs the task on the worker and waits, at most timeoutMillis, for it to fill the reference
     * and notify it; the caller reads the reference afterwards (null if the task did not finish).
     */
    fun runAndWait(reference: AtomicReference<*>, timeoutMillis: Long, name: String, task: Runnable) {
        synchronized(reference) {
            executor.execute(task)
            try {
                (reference as Object).wait(timeoutMillis)
            } catch (e: InterruptedException) {
                Log.w("Measurement", "Interrupted waiting for $name")
            }
        }
    }
}
