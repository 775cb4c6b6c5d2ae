package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Renderer stand-in for Compose's Text: shows nothing (the running screens use real Compose). */
public final class TextComposables {
    private TextComposables() {}

    public static void text(String text, Theme modifier, long color, long fontSize, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {}
}
