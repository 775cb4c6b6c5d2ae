/*
 * Stores a composable's arguments and replays them. Each public constructor fixes a target code
 * and fills up to four argument slots. invoke casts the slots back and calls the matching function
 * in CommonHelpers or AppUtilsKt with the composer it receives. One class therefore serves five
 * functions, so each constructor's slot order must match its target's parameter list.
 */
package unnamed;

import kotlin.Unit;

/**
 * Re-runs a composable with the same arguments when its scope is invalidated; the
 * constructor used (and its kind) tells which one.
 */
public final class RestartLambda implements ComposableFunction {
    /**
     * Target codes set by the constructors. The AppUtilsKt targets sit at 100 plus the caller's
     * kind, so kind 3 from the fourth constructor (103) cannot collide with SHEET_SURFACE (3).
     */
    private static final int HOST_CONTENT = 0;
    private static final int BOTTOM_SHEET = 1;
    private static final int SHEET_SURFACE = 3;
    private static final int EPG_ERROR_BANNER = 102;
    private static final int PRIMARY_BUTTON = 103;

    private final int target;
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;

    private RestartLambda(int target, Object first, Object second, Object third, Object fourth, int changed) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public RestartLambda(NoArgCallback callback, UiModifier modifier, HostOptions options, HostSlots slots, int changed) {
        this(HOST_CONTENT, callback, modifier, options, slots, changed);
    }

    public RestartLambda(SheetModel model, SheetHandler handler, NoArgCallback onDismiss, String title, int changed) {
        this(BOTTOM_SHEET, model, handler, onDismiss, title, changed);
    }

    /**
     * The kind is stored as the target unchanged. SHEET_SURFACE (3) is the case whose casts match
     * these argument types, with title in the third slot and modifier in the fourth.
     */
    public RestartLambda(SheetModel model, SheetHandler handler, String title, UiModifier modifier, int changed, int kind) {
        this(kind, model, handler, title, modifier, changed);
    }

    /** Kind 2: AppUtils' epgErrorBanner; kind 3: its primaryButton. */
    public RestartLambda(ActionCallbacks action, Theme modifier, int changed, int kind) {
        // Kind 2 gives 102 and kind 3 gives 103; the two unused slots stay null.
        this(100 + kind, action, modifier, null, null, changed);
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The second argument is ignored. The stored flags, with their lowest bit set, go through
        // ComposeFlags.updateChangedFlags and are passed to whichever function runs.
        int updated = ComposeFlags.updateChangedFlags(changed | 1);
        switch (target) {
            case HOST_CONTENT:
                CommonHelpers.hostContent((NoArgCallback) first, (UiModifier) second, (HostOptions) third, (HostSlots) fourth,
                        (ComposerApi) composer, updated);
                break;
            case BOTTOM_SHEET:
                CommonHelpers.bottomSheet((SheetModel) first, (SheetHandler) second, (NoArgCallback) third, (String) fourth,
                        (ComposerApi) composer, updated);
                break;
            case SHEET_SURFACE:
                CommonHelpers.sheetSurface((SheetModel) first, (SheetHandler) second, (String) third, (UiModifier) fourth,
                        (ComposerApi) composer, updated);
                break;
            case EPG_ERROR_BANNER:
                AppUtilsKt.epgErrorBanner((ActionCallbacks) first, (Theme) second, (ComposerHandle) composer, updated);
                break;
            case PRIMARY_BUTTON:
                AppUtilsKt.primaryButton((ActionCallbacks) first, (Theme) second, (ComposerHandle) composer, updated);
                break;
            default:
                throw new IllegalStateException("Unknown restart " + target);
        }
        return Unit.INSTANCE;
    }
}
