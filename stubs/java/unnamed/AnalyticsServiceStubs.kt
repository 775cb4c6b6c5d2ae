package unnamed

import android.content.Context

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

/** Runs the service's work on one worker thread. */
class WorkerScheduler(@JvmField val worker: Thread) {
    /** Throws unless called on the worker thread. */
    fun checkState() {
        check(Thread.currentThread() === worker) { "Call expected from the worker thread" }
    }
}
