package unnamed;

import android.graphics.Paint;

/** Compose's AndroidPaint: a graphics paint over an Android Paint. */
public final class PaintWrapper {
    public final Paint paint;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
    }
}
