/*
 * Builds the TV player screen's views and gives the screen its controls, its picture-in-picture
 * entry and the window's buttons. LeanbackScreenSpec inflates the layout into a
 * ChannelPlayerBinding, whose player container wraps the player layout's PlayerView in
 * LeanbackControls. Each picture-in-picture button is a function of the clicked action that runs
 * its callback only for its own action.
 */
package unnamed

import android.app.PictureInPictureParams
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import com.sollevel.mexicotv.R

/*
 * The TV player screen's side (PlayerFragmentLeanback): its views, how it is made, its TV
 * controller and the picture-in-picture window's buttons.
 */

/**
 * The TV player screen's views (layout fragment_player_leanback): the app's player (the player
 * layout, as controlsView for its controls and playerContainer for the view it is shown in), the
 * WebView player over it (playerView), the controls' bar and the screen's Compose content.
 */
class ChannelPlayerBinding(@JvmField val root: View) {
    /**
     * Declared non-null, so a layout without this id throws as soon as the binding is made.
     */
    @JvmField val composeView: ComposeView = root.findViewById(R.id.player_compose)
    @JvmField val controlsView = PlayerLayoutBinding.bind(root)
    /**
     * Reads controlsView, so it must stay below that field: properties initialize in declaration
     * order.
     */
    @JvmField val playerContainer = LeanbackPlayerContainer(controlsView.root, LeanbackControls(controlsView.playerView))
    @JvmField val controlsContainer = ViewContainer(root.findViewById(R.id.controls_container))
    @JvmField val playerView: PlayerWebViewBinding = PlayerWebViewBinding.bind(root.findViewById(R.id.player_web_view))
}

/** The view the app's player is shown in, with its TV controls. */
class LeanbackPlayerContainer(@JvmField val root: View, @JvmField val leanbackControls: LeanbackControls)

/** The app's player's own controls on TV (the D-pad brings them up). */
class LeanbackControls(private val playerView: PlayerView) {
    /** Puts the controls back to their resting state: hidden until the next key. */
    fun refresh() = playerView.hideController()
}

object LeanbackScreenSpec : Screen {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): Any =
        ChannelPlayerBinding(inflater.inflate(R.layout.fragment_player_leanback, container, false))

    /**
     * Throws ClassCastException for a binding this spec did not make.
     */
    override fun root(binding: Any): View = (binding as ChannelPlayerBinding).root
}

/** The TV player's picture-in-picture: the screen's activity goes into the window. */
class LeanbackController {
    fun handle(fragment: Fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // params set no aspect ratio and no actions.
        fragment.requireActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }
}

/** A button of the picture-in-picture window, running its action when the window's action is its own. */
abstract class OverlayButton(private val action: PipAction, private val onClick: ActionCallbacks) : (PipAction) -> Unit {
    override fun invoke(clicked: PipAction) {
        // Any other action is ignored, so every button can be handed every click.
        if (clicked == action) onClick.invoke()
    }
}

/** The window's previous-channel button. */
class PrimaryButton(onClick: ActionCallbacks) : OverlayButton(PipAction.PREVIOUS_CHANNEL, onClick)

/** The window's next-channel button. */
class SecondaryButton(onClick: ActionCallbacks) : OverlayButton(PipAction.NEXT_CHANNEL, onClick)
