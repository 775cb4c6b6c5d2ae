package unnamed;

/** Renderer stand-in for Compose's ModalBottomSheet and its state: shows nothing. */
public final class SheetHost {
    private SheetHost() {}

    /** The state of a modal sheet; the stand-in never shows it. */
    public static final class SheetState {
        public boolean visible;
    }

    public static SheetState rememberSheetState(int changed, int defaults, Composer composer) {
        ComposerImpl state = (ComposerImpl) composer;
        Object remembered = state.rememberedValue();
        if (remembered == ComposerSlots.EMPTY) {
            remembered = new SheetState();
            state.updateRememberedValue(remembered);
        }
        return (SheetState) remembered;
    }

    /**
     * The body is empty, so no sheet appears and onDismiss is never called, whereas Compose's
     * ModalBottomSheet shows its content in a window of its own.
     */
    public static void modalSheet(ActionCallbacks onDismiss, Theme modifier, SheetState sheetState, float maxWidth,
            boolean gesturesEnabled, Object shape, long containerColor, long contentColor, long scrimColor,
            Object dragHandle, Object windowInsets, Object properties, Object content, Composer composer, int changed,
            int changed1, int defaults) {}
}
