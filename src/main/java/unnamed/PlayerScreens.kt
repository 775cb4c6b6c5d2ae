/*
 * Defines the player screens' action, event and effect types, along with the fragment-side helpers
 * they use. The helpers cover network checks, logging of control events, the Compose bottom bar,
 * the clipboard, sharing, dialogs, insets and the phone screen's view binding. Actions go from the
 * views to the view model, and events and effects come back to be handled on the screen.
 * PlayerScreenSpec inflates fragment_player into a PlayerBinding, which the screen later gets back
 * by a cast.
 */
@file:JvmName("PlayerScreens")

package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.sollevel.mexicotv.R
import org.koin.core.context.GlobalContext

/*
 * What the player screens (phone and TV) share on the fragment side: the actions they send their
 * view model, the events and effects it sends back, the screen's binding and small helpers.
 */

/** An action of a player screen for its view model. */
interface PlayerAction {
    /** A quality picked in the quality dialog. */
    data class QualityBtn(val second: Any?) : PlayerAction {
        /**
         * Another name for second; both return the same object.
         */
        val track: Any? get() = second
    }

    data class ToggleStreamOptions(val open: Boolean) : PlayerAction

    /** The tracks button of the player's controls. */
    object TracksBtn : PlayerAction

    /** The player's controller was shown or hidden. */
    data class Overlay(val visible: Boolean) : PlayerAction
}

/** What a player view model asks its screen to do. */
interface PlayerEvent {
    object Back : PlayerEvent
    object PermissionRequest : PlayerEvent
    object QualityClick : PlayerEvent
    object PlayClick : PlayerEvent
    object ShareClick : PlayerEvent
    data class OpenLink(val link: String) : PlayerEvent
    data class CopyText(val text: String) : PlayerEvent
    data class ShowToast(val text: String) : PlayerEvent
    data class ReportStream(val channel: String, val streamId: Int) : PlayerEvent
}

/** A one-off effect on the player screen's views. */
interface PlayerEffect

class SaveRestore {
    /** Seek the player back to the start of the stream. */
    object SeekUiEffect : PlayerEffect
}

/** The network's state as the player sees it. */
enum class StreamStatus { OK, OFFLINE }

/** Whether the device has a connected network now. */
class NetworkMonitor(private val context: Context) {
    /**
     * Recomputed on every read, so it reflects the network at that moment; a missing service or no
     * active network gives OFFLINE.
     */
    val status: StreamStatus
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            @Suppress("DEPRECATION")
            return if (manager?.activeNetworkInfo?.isConnected == true) StreamStatus.OK else StreamStatus.OFFLINE
        }
}

/** Compares two values of one comparable type. */
class VersionComparator : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = (a as Comparable<Any?>).compareTo(b)

    companion object {
        @JvmField
        val instance = VersionComparator()
    }
}

/** The controls a screen's streams get: live streams have no skip buttons. */
class StreamFunctions {
    /**
     * Only the second value differs: true on phones, false on TV.
     */
    fun controlsConfig(television: Boolean) = PlayerConfig(false, !television, false)
}

/** Reports the player controls' UI events as app actions. */
class AppController(private val fragment: Fragment? = null) : EventCallback {
    override fun invoke(event: PlayerUiEvent) {
        // The logged value is the event's name in lower case, so PIP_ENTERED is logged as
        // pip_entered; the logger comes from Koin's global context.
        GlobalContext.get().get<ViewActionLogger>().log(AnalyticsEvent("app_actions", "action_type", event.name.lowercase(), null))
        // A screen whose view model takes the controls' events gets them too.
        ((fragment as? BaseFragment<*, *, *, *, *>)?.viewModel as? EventCallback)?.invoke(event)
    }
}

/** The player screen's bottom bar (a Compose view), in an activity or a fragment's view. */
class ComposableController(private val owner: Any) {
    @JvmField
    val bottomBar = LazyValue<View?> {
        // An owner that is neither a Fragment nor an Activity throws ClassCastException here; a
        // fragment without a view yields null.
        when (owner) {
            is Fragment -> owner.view?.findViewById(R.id.player_bottom_bar)
            else -> (owner as Activity).findViewById(R.id.player_bottom_bar)
        }
    }

    fun release() {
        (bottomBar.value as? ComposeView)?.disposeComposition()
    }

    /** Whether the stream's details are shown beside the bar. */
    @JvmField
    var detailsVisible = false

    /** The bar's buttons and details, where its view holds them. */
    @JvmField
    val binding = PlayerControllerBinding(
        ((owner as? Fragment)?.view ?: (owner as? Activity)?.window?.decorView)?.findViewById(R.id.controls_container),
    )

    /** Shows the bar for a stream being played. */
    fun render(state: StreamState) = setControlsVisible(true)

    /** Describes the bar by the title; a click runs [onClick]. */
    fun showTitle(title: String?, onClick: Action) {
        bottomBar.value?.contentDescription = title
        bottomBar.value?.setOnClickListener { onClick.invoke() }
    }

    fun setControlsVisible(visible: Boolean) {
        // Uses GONE, so a hidden bar takes no space; with no bar nothing happens.
        bottomBar.value?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** The controls bar's details view and previous/next buttons (none in a Compose bar). */
class PlayerControllerBinding(root: View?) {
    /**
     * A null root leaves all three views null.
     */
    @JvmField val detailsView: View? = root?.findViewById(R.id.control_info)
    @JvmField val previousButton: View? = root?.findViewById(R.id.control_skip_back)
    @JvmField val nextButton: View? = root?.findViewById(R.id.control_skip_forward)
}

object CompositionStrategies {
    @JvmField
    val Default: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/** Reports an error the program goes on from. */
object CrashReporter {
    @JvmStatic
    fun report(error: Throwable) = logException(error)
}

/** Reports an error the program goes on from. */
fun exception(error: Throwable) = logException(error)

/** Asks for the permission the TV player needs to show over other apps' notifications. */
class PermissionRequester {
    // Uses request code 1; the answer comes back through the fragment's permission result
    // callback.
    fun request(fragment: Fragment) = fragment.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 1)
}

/** Pads a view by the system bars. */
class InsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The padding is set outright, replacing whatever padding the view had.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}

/** A listener on the playback that the screen detaches when it goes. */
interface PlaybackListener {
    fun detach(activity: Activity)
}

fun copyToClipboard(context: Context?, text: String) {
    // A null context or a missing service returns without copying anything.
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager? ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Copies the text and says so. */
fun copyText(context: Context, text: String) {
    copyToClipboard(context, text)
    context.showToast(context.getString(R.string.text_copied))
}

/** Shares the app's store page. */
fun Context.shareApp() {
    val text = getString(R.string.share_app_message, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=$packageName")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
    // activity.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

/** Asks before going on: onConfirm runs on OK. */
fun showDialog(activity: Activity?, onConfirm: () -> Unit) {
    // A null activity shows nothing, and onConfirm never runs.
    activity ?: return
    AlertDialog.Builder(activity)
        .setMessage(R.string.stream_options_prompt)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** The phone player screen's views (layout fragment_player). */
class PlayerBinding(@JvmField val root: View) {
    @JvmField val composeView: ComposeView = root.findViewById(R.id.player_compose)
    @JvmField val playerContainer = PlayerLayoutBinding(root.findViewById(R.id.player_layout))
    @JvmField val controlsContainer = ViewContainer(root.findViewById(R.id.controls_container))
}

/** A view group of a binding. */
class ViewContainer(@JvmField val root: View)

object PlayerScreenSpec : Screen {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any =
        PlayerBinding(inflater.inflate(R.layout.fragment_player, container, false))

    /**
     * Throws ClassCastException for a binding that inflate did not make.
     */
    override fun root(binding: Any): View = (binding as PlayerBinding).root
}
