/*
 * A single callback class whose mode selects one of sixteen branches on a leanback player
 * fragment. Mode 0 builds a PlayerController over the web player binding, wiring callbacks for
 * modes 2 to 5. The default branch builds PlayerControls over the controls binding, with buttons
 * for modes 7 and 8. The remaining modes send a click event to the fragment's view model, navigate
 * up, or pass the fragment to its leanback controller.
 */
package unnamed;

import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class PlayerFragmentActions implements ActionCallbacks {

    public final int mode;
    public final PlayerFragmentLeanback fragment;


    public PlayerFragmentActions(PlayerFragmentLeanback leanback, int i) {
        this.mode = i;
        this.fragment = leanback;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        // The local names do not follow the event types: primaryEvent is the previous click,
        // secondaryEvent the next click and extraEvent the toggle. Check the type, not the name,
        // when changing a mode.
        ToggleClicked extraEvent = ToggleClicked.INSTANCE;
        NextClicked secondaryEvent = NextClicked.INSTANCE;
        PreviousClicked primaryEvent = PreviousClicked.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PlayerFragmentLeanback playerFragmentLeanback = fragment;
        switch (i) {
            case 0:
                {
                    // The binding is cast to ChannelPlayerBinding, so the fragment's binding must
                    // be of that type whenever mode 0 or the default branch runs.
                    PlayerWebViewBinding playerViewBinding = ((ChannelPlayerBinding) playerFragmentLeanback.getBinding()).playerView;
                    PlayerDependencies requester = new PlayerDependencies(playerFragmentLeanback.requireActivity());
                    // The callbacks go in this order: navigate up (2), next (3), previous (4) and
                    // toggle (5). PlayerController's parameter order decides which control fires
                    // which, and each call to mode 0 creates four new callback objects.
                    return new PlayerController(
                            playerViewBinding,
                            new PlayerFragmentActions(playerFragmentLeanback, 2),
                            new PlayerFragmentActions(playerFragmentLeanback, 3),
                            new PlayerFragmentActions(playerFragmentLeanback, 4),
                            new PlayerFragmentActions(playerFragmentLeanback, 5),
                            requester);
                }
            case 1:
                // Back goes through the view model, unlike modes 2 and 9, which navigate up
                // directly.
                playerFragmentLeanback.getViewModel().handleEvent(BackClicked.INSTANCE);
                return unit;
            case 2:
                Navigation.navigateUp(playerFragmentLeanback);
                return unit;
            case 3:
                playerFragmentLeanback.getViewModel().handleEvent(secondaryEvent);
                return unit;
            case 4:
                playerFragmentLeanback.getViewModel().handleEvent(primaryEvent);
                return unit;
            case 5:
                playerFragmentLeanback.getViewModel().handleEvent(extraEvent);
                return unit;
            case 6:
                // Mode 6 always hands the fragment to the leanback controller, while mode 14 does
                // so only when DeviceChecks accepts the context.
                playerFragmentLeanback.getLeanbackController().handle(playerFragmentLeanback);
                return unit;
            // Modes 7 and 8 back the overlay buttons built in the default branch. The primary
            // button sends previous and the secondary sends next, the same events as modes 11 and
            // 10.
            case 7:
                playerFragmentLeanback.getViewModel().handleEvent(primaryEvent);
                return unit;
            case 8:
                playerFragmentLeanback.getViewModel().handleEvent(secondaryEvent);
                return unit;
            case 9:
                Navigation.navigateUp(playerFragmentLeanback);
                return unit;
            case 10:
                playerFragmentLeanback.getViewModel().handleEvent(secondaryEvent);
                return unit;
            case 11:
                playerFragmentLeanback.getViewModel().handleEvent(primaryEvent);
                return unit;
            case 12:
                playerFragmentLeanback.getViewModel().handleEvent(CastClicked.INSTANCE);
                return unit;
            case 13:
                playerFragmentLeanback.getViewModel().handleEvent(extraEvent);
                return unit;
            case 14:
                if (DeviceChecks.isSupported(playerFragmentLeanback.requireContext())) {
                    playerFragmentLeanback.getLeanbackController().handle(playerFragmentLeanback);
                }
                return unit;
            // Every mode outside 0 to 14 ends up here, and each call builds a new PlayerControls,
            // dependencies and config.
            default:
                {
                    PlayerLayoutBinding uiControlsView = ((ChannelPlayerBinding) playerFragmentLeanback.getBinding()).controlsView;
                    PlayerDependencies requester = new PlayerDependencies(playerFragmentLeanback.requireActivity());
                    PlayerConfig style = new StreamFunctions().controlsConfig(true);
                    AppController callback = new AppController(playerFragmentLeanback);
                    PrimaryButton primaryButton = new PrimaryButton(new PlayerFragmentActions(playerFragmentLeanback, 7));
                    // The button order is primary, then secondary. asList wraps the array as a
                    // fixed-size list, so elements cannot be added or removed later.
                    List buttons = ArraysKt.asList(new OverlayButton[]{primaryButton,
                            new SecondaryButton(new PlayerFragmentActions(playerFragmentLeanback, 8))});
                    return new PlayerControls(uiControlsView, requester, style, callback, buttons);
                }
        }
    }
}
