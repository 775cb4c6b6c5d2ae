package unnamed;

/** Renderer stand-in for a composable colour lookup: with no animation running, the colour itself. */
public final class ColorUtils {
    private ColorUtils() {}

    public static long resolveColor(long color, Composer composer) {
        return color;
    }

    /** An ARGB int as Compose's packed colour. */
    public static long toColorLong(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
