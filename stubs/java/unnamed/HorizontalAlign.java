package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Renderer stand-in for Compose's horizontal Alignment: bias -1 start, 0 center, 1 end (mirrored right to left). */
public class HorizontalAlign {
    public final float bias;

    public HorizontalAlign(float bias) {
        this.bias = bias;
    }

    /** The offset of content of the given size in the given space. */
    public int align(int size, int space, LayoutDirection layoutDirection) {
        float resolved = layoutDirection == LayoutDirection.Ltr ? bias : -bias;
        return Math.round((space - size) / 2F * (1F + resolved));
    }
}
