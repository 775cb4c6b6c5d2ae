/*
 * Holds the values the player screens' render code reads and the click actions for their source
 * chip and title. Each action picks its view-model call by kind: 0 is the chip, and any other kind
 * counts as the title.
 */
package unnamed

import android.view.View
import androidx.media3.common.Player
import com.sollevel.app.ui.features.player.PlayerFragment
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback

/*
 * What DispatchRunnable's render cases (15, 16: the player screens; 27: the video player) show on a
 * screen's controls: the overlay (a StreamState while a stream plays), the source, the info texts,
 * the player and whether there is a previous or next item.
 */

class SourceInfo(@JvmField val name: String?)

class OverlayInfo(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val controlsEnabled: Boolean,
    @JvmField val showDetails: Boolean,
)

class PlayerRenderState(
    @JvmField val overlayState: Any?,
    @JvmField val source: SourceInfo?,
    @JvmField val overlay: OverlayInfo,
    @JvmField val player: Player?,
    @JvmField val hasPrevious: Boolean,
    @JvmField val hasNext: Boolean,
    @JvmField val autoShowControls: Boolean,
)

class VideoPlayerState(@JvmField val overlayState: Any?, @JvmField val title: String?, @JvmField val player: Player?, @JvmField val autoShowControls: Boolean)

/** The phone player's source chip (kind 0: opens the stream options) and title (kind 1: next stream). */
class PlayerFragmentAction(private val state: PlayerRenderState, private val fragment: PlayerFragment, private val kind: Int) : Action {
    /**
     * Any kind other than 0, not only 1, sends NextStreamRequested; arg plays no part in the
     * choice.
     */
    override fun invoke(arg: Any?) = fragment.viewModel.handleAction(if (kind == 0) PlayerAction.ToggleStreamOptions(open = true) else NextStreamRequested)
}

/** The TV player's source chip (kind 0: toggles the overlay) and title (kind 1: next). */
class LeanbackFragmentAction(private val state: PlayerRenderState, private val fragment: PlayerFragmentLeanback, private val kind: Int) : Action {
    /**
     * As in PlayerFragmentAction, every kind but 0 sends NextClicked.
     */
    override fun invoke(arg: Any?) = fragment.viewModel.handleEvent(if (kind == 0) ToggleClicked else NextClicked)
}

object ViewUtils {
    /** Shows the view, or takes it out of the layout. */
    @JvmStatic
    fun setShown(view: View?, shown: Boolean) {
        // A null view is skipped; GONE, unlike INVISIBLE, gives the view's space back to the
        // layout.
        view?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
