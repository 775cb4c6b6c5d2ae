/*
 * Walks text runs while advancing a pen position along the baseline y, adding each run's measured
 * fill-paint width to currentX. The constructor used fixes the mode: mode 0 appends glyph outlines
 * to a Path supplied by the caller, and mode 1 grows a RectF of bounds. Runs are measured and
 * advanced even when shouldRender is false, so later runs keep their positions. isAllowedInClip
 * rejects textPath nodes in both modes, and in mode 1 it first adds the bounds of the referenced
 * path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public final class TextPathVisitor extends TextRunVisitor {
    // 0: collects text outlines into a Path; 1: collects bounds into a RectF
    public final int mode;
    public final SvgRenderer renderer;
    // Path in mode 0, RectF in mode 1
    public final Object bbox;
    public float currentX;
    /**
     * The baseline y stays fixed; only x moves from run to run.
     */
    public final float y;

    public TextPathVisitor(SvgRenderer renderer, float x, float y) {
        this.mode = 1;
        this.renderer = renderer;
        this.bbox = new RectF();
        this.currentX = x;
        this.y = y;
    }

    public TextPathVisitor(SvgRenderer renderer, float x, float y, Path path) {
        this.mode = 0;
        this.renderer = renderer;
        this.currentX = x;
        this.y = y;
        this.bbox = path;
    }

    @Override
    public final void visitText(String text) {
        switch (mode) {
            case 0: {
                if (renderer.shouldRender()) {
                    Path textPath = new Path();
                    ((RenderState) renderer.state).fillPaint.getTextPath(text, 0, text.length(), currentX, y, textPath);
                    ((Path) bbox).addPath(textPath);
                }
                // The pen advances even when nothing is drawn; for example, starting at x 10, a
                // run 20 units wide moves the next run to x 30.
                currentX += ((RenderState) renderer.state).fillPaint.measureText(text);
                return;
            }
            default: {
                if (renderer.shouldRender()) {
                    Rect rect = new Rect();
                    ((RenderState) renderer.state).fillPaint.getTextBounds(text, 0, text.length(), rect);
                    // getTextBounds gives bounds relative to the start of the text baseline, so
                    // they are shifted to the current pen position before the union.
                    RectF textbounds = new RectF(rect);
                    textbounds.offset(currentX, y);
                    ((RectF) bbox).union(textbounds);
                }
                currentX += ((RenderState) renderer.state).fillPaint.measureText(text);
                return;
            }
        }
    }

    @Override
    public final boolean isAllowedInClip(SvgNode node) {
        switch (mode) {
            case 0:
                if (node instanceof TextPathNode) {
                    Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                    return false;
                }
                return true;
            default:
                if (node instanceof TextPathNode) {
                    TextPathNode textPath = (TextPathNode) node;
                    SvgElement ref = node.document.findElement(textPath.href);
                    if (ref == null) {
                        SvgRenderer.warn("TextPath path reference '%s' not found", textPath.href);
                    } else {
                        PathElement pathElem = (PathElement) ref;
                        // The referenced element is cast to PathElement; its path data is
                        // converted and moved by the element's transform, if it has one, before
                        // its bounds are merged.
                        PathConverter pathObj = new PathConverter(pathElem.pathData);
                        Matrix transform = pathElem.transform;
                        Path path = pathObj.path;
                        if (transform != null) path.transform(transform);
                        RectF pathBounds = new RectF();
                        path.computeBounds(pathBounds, true);
                        ((RectF) bbox).union(pathBounds);
                    }
                    // A textPath node returns false whether or not its reference was found.
                    return false;
                }
                return true;
        }
    }
}
