package unnamed;

/** Renderer stand-ins for two rows of ComposeUtils' composables. */
public final class ShowRows {
    private ShowRows() {
    }

    /** The row of the show on now (live mark, name, time, detail): shows nothing. */
    public static void showOnNow(boolean isLive, boolean highlighted, String name, String time, String detail, NoArgCallback onClick,
            Theme modifier, Object style, Composer composer, int changed) {
    }

    /** The row shown when no show is on: shows nothing. */
    public static void noShowOn(Theme modifier, Composer composer, int changed) {
    }
}
