/*
 * Passes values to an Android Paint's setters, converting them where the platform expects another
 * form.
 */
package unnamed;

import android.graphics.Paint;

/** A paint over an Android Paint (Compose's AndroidPaint); colours are Compose's packed colour values. */
public final class PaintWrapper {
    public final Paint paint;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
    }

    public void setColor(long color) {
        // The packed colour goes through ColorValue.toArgb before the platform Paint receives it
        // as an int.
        paint.setColor(ColorValue.toArgb(color));
    }

    public void setAlpha(float alpha) {
        // Alpha in 0..1 is scaled to the platform's 0..255 and rounded; for example, 0.5 gives
        // 127.5, which rounds to 128.
        paint.setAlpha(Math.round(alpha * 255));
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
