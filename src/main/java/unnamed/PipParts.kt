/*
 * Supports the picture-in-picture window. Each PipAction entry carries the icon, label, code and
 * key of one window button, and PipActionFactory builds the RemoteAction for a button.
 * PipActionReceiver turns the broadcast a button sends back into a PipAction and hands it to the
 * controller's handlers. The indexed classes are small dispatchers that throw for any kind they do
 * not handle. For the source rect, IndexedSuspendBlock kind 9 runs inside CallbackFlow and emits
 * the view's visible bounds after each layout, and IndexedCollector kind 4 writes each bound into
 * the activity's picture-in-picture parameters.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import com.sollevel.mexicotv.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/* Picture-in-picture: its outcomes, its window actions and their broadcasts. */

/** What PipController reports about a request to enter picture-in-picture. */
enum class PipResult { PIP_ENTERED, PIP_NOT_SUPPORTED, PIP_NOT_ALLOWED, PIP_LOW_RAM }

/** Receives PipController's outcomes. */
fun interface Callback {
    fun invoke(result: PipResult)
}

/** A picture-in-picture controller. */
interface PipListener

/** The actions of the picture-in-picture window: channel back and forward. */
enum class PipAction(val icon: Int, val text: Int, val actionCode: Int, val key: String) {
    PREVIOUS_CHANNEL(R.drawable.ic_pip_previous, R.string.pip_previous_channel, 1, "previous_channel"),
    NEXT_CHANNEL(R.drawable.ic_pip_next, R.string.pip_next_channel, 2, "next_channel"),
}

/** Makes the window's remote actions (API 26 and later). */
object PipActionFactory {
    @JvmStatic
    fun checkAvailable() = check(Build.VERSION.SDK_INT >= 26) { "Remote actions need API 26" }

    @JvmStatic
    fun createRemoteAction(icon: Icon, title: CharSequence, description: CharSequence, intent: PendingIntent) =
        RemoteAction(icon, title, description, intent)
}

/**
 * Receives the window actions' broadcasts ("pip_action_type_navigation" with the action's key)
 * and hands the action to the screen's handlers in the controller's pipActions.
 */
class PipActionReceiver(private val controller: PipController) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or one without the extra, is ignored, and so is a key that matches no
        // PipAction. For example, the key next_channel selects NEXT_CHANNEL.
        val key = intent?.getStringExtra("pip_navigation_action") ?: return
        val action = PipAction.entries.firstOrNull { it.key == key } ?: return
        @Suppress("UNCHECKED_CAST")
        controller.pipActions.forEach { (it as (PipAction) -> Unit)(action) }
    }
}

/** PipController's lazily made parts: 11 its broadcast receiver. */
class IndexedLambda(private val kind: Int, private val controller: PipController) : () -> Any {
    /**
     * Every call of kind 11 makes a new receiver for the same controller.
     */
    override fun invoke(): Any = when (kind) {
        11 -> PipActionReceiver(controller)
        else -> throw IllegalArgumentException("IndexedLambda $kind")
    }
}

/** A flow made from a producer block (kotlinx's callbackFlow) with the given buffer. */
class CallbackFlow<T>(block: IndexedSuspendBlock, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    private val flow = callbackFlow<T> { block.produce(this as ProducerScope<Any?>) }.buffer(capacity, onBufferOverflow).flowOn(context)

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}

/** Producer blocks: 9 sends the view's visible bounds each time it is laid out. */
class IndexedSuspendBlock(private val view: View, completion: Continuation<*>?, private val kind: Int) {
    suspend fun produce(scope: ProducerScope<Any?>) {
        check(kind == 9) { "IndexedSuspendBlock $kind" }
        val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            scope.trySend(Rect().also { v.getGlobalVisibleRect(it) })
        }
        view.addOnLayoutChangeListener(listener)
        // awaitClose keeps the producer suspended until collection ends. It then removes the
        // listener, so the view no longer calls into a finished flow.
        scope.awaitClose { view.removeOnLayoutChangeListener(listener) }
    }
}

/** Collectors: 4 makes each bounds the activity's picture-in-picture source rect. */
class IndexedCollector(private val kind: Int, private val activity: Activity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        check(kind == 4) { "IndexedCollector $kind" }
        // Below API 26 each value is accepted and discarded, because PictureInPictureParams needs
        // API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.setPictureInPictureParams(PictureInPictureParams.Builder().setSourceRectHint(value as Rect).build())
        }
    }
}
