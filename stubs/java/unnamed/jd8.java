package unnamed;

import androidx.compose.ui.text.TextStyle;

/** TextStyle.copy under its short name (see TextStyles). */
public final class jd8 {
    private jd8() {}

    public static TextStyle a(TextStyle style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, Object textAlign, Object textDecoration, int defaults) {
        return TextStyles.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign, textDecoration, defaults);
    }
}
