/*
 * Thin wrapper over android.graphics.Canvas: translate and drawRect pass through, and drawRect
 * takes the Android Paint out of a PaintWrapper.
 */
package unnamed;

/** A drawing surface over an Android canvas (Compose's Canvas). */
public final class Canvas {
    public final android.graphics.Canvas nativeCanvas;

    public Canvas(android.graphics.Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    /**
     * Translation changes the native canvas's matrix, so it applies to everything drawn on it
     * afterwards.
     */
    public void translate(float dx, float dy) {
        nativeCanvas.translate(dx, dy);
    }

    public void drawRect(float left, float top, float right, float bottom, PaintWrapper paint) {
        nativeCanvas.drawRect(left, top, right, bottom, paint.paint);
    }
}
