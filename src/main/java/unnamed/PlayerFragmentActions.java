package unnamed;

import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback;

import java.util.List;

public final class PlayerFragmentActions implements NoArgFunction {

    public final int mode;
    public final PlayerFragmentLeanback fragment;


    public PlayerFragmentActions(PlayerFragmentLeanback leanback, int i) {
        this.mode = i;
        this.fragment = leanback;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        ExtraControlEvent extraEvent = ExtraControlEvent.INSTANCE;
        SecondaryControlEvent secondaryEvent = SecondaryControlEvent.INSTANCE;
        PrimaryControlEvent primaryEvent = PrimaryControlEvent.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        PlayerFragmentLeanback playerFragmentLeanback = fragment;
        switch (i) {
            case 0:
                {
                    PlayerView playerViewBinding = ((PlayerBinding) playerFragmentLeanback.getBinding()).playerView;
                    PermissionRequester requester = (PermissionRequester) playerFragmentLeanback.permissionRequester.getValue();
                    return new PlayerController(
                            playerViewBinding,
                            new PlayerFragmentActions(playerFragmentLeanback, 2),
                            new PlayerFragmentActions(playerFragmentLeanback, 3),
                            new PlayerFragmentActions(playerFragmentLeanback, 4),
                            new PlayerFragmentActions(playerFragmentLeanback, 5),
                            requester);
                }
            case 1:
                playerFragmentLeanback.getViewModel().c(InitialControlEvent.INSTANCE);
                return unit;
            case 2:
                FragmentNavigation.navigateBack(playerFragmentLeanback);
                return unit;
            case 3:
                playerFragmentLeanback.getViewModel().c(secondaryEvent);
                return unit;
            case 4:
                playerFragmentLeanback.getViewModel().c(primaryEvent);
                return unit;
            case 5:
                playerFragmentLeanback.getViewModel().c(extraEvent);
                return unit;
            case 6:
                ((PlayerHandler) playerFragmentLeanback.playerLazy.getValue()).handle(playerFragmentLeanback);
                return unit;
            case 7:
                playerFragmentLeanback.getViewModel().c(primaryEvent);
                return unit;
            case 8:
                playerFragmentLeanback.getViewModel().c(secondaryEvent);
                return unit;
            case 9:
                FragmentNavigation.navigateBack(playerFragmentLeanback);
                return unit;
            case 10:
                playerFragmentLeanback.getViewModel().c(secondaryEvent);
                return unit;
            case 11:
                playerFragmentLeanback.getViewModel().c(primaryEvent);
                return unit;
            case 12:
                playerFragmentLeanback.getViewModel().c(AlternateControlEvent.INSTANCE);
                return unit;
            case 13:
                playerFragmentLeanback.getViewModel().c(extraEvent);
                return unit;
            case 14:
                if (DeviceChecks.isSupported(playerFragmentLeanback.hostContext())) {
                    ((PlayerHandler) playerFragmentLeanback.playerLazy.getValue()).handle(playerFragmentLeanback);
                }
                return unit;
            default:
                {
                    ControlsView uiControlsView = ((PlayerBinding) playerFragmentLeanback.getBinding()).controlsView;
                    PermissionRequester requester = (PermissionRequester) playerFragmentLeanback.permissionRequester.getValue();
                    OverlayStyle style = new OverlayStyle(95);
                    PlayerFragmentCallback callback = new PlayerFragmentCallback(playerFragmentLeanback, 0);
                    PrimaryButton primaryButton = new PrimaryButton(new PlayerFragmentActions(playerFragmentLeanback, 7));
                    List buttons = CollectionUtils.listOf(new OverlayButton[]{primaryButton,
                            new SecondaryButton(new PlayerFragmentActions(playerFragmentLeanback, 8))});
                    return new ControlsOverlay(uiControlsView, requester, style, callback, buttons);
                }
        }
    }
}
