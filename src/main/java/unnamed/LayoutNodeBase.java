/*
 * Base for one coordinator in a node's chain. Subclasses do the measuring, intrinsics, alignment
 * lines and drawing, while this class stores the placement inputs and the measure result.
 * setMeasureResult must run before getMeasureResult, and it also packs the result's size into
 * measuredSize. placeSelf only records position, z-index and layer; draw later reads that position
 * to shift the canvas around performDraw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One step of a layout node's measure, place and draw chain (Compose's NodeCoordinator). Positions
 * are packed ints, x in the high 32 bits, y in the low 32.
 */
public abstract class LayoutNodeBase extends Layout {
    /**
     * The node this coordinator belongs to, fixed at construction.
     */
    public final LayoutNode layoutNode;
    /** The next coordinator inwards. */
    public LayoutNodeBase wrapped;
    /**
     * Packed as the class comment describes; written by placeSelf and read by draw.
     */
    public long position;
    public float zIndex;
    public Function1 layerBlock;
    public Paint layer;
    /**
     * Set only through applyConstraints and stored without any checking.
     */
    public long constraints;
    /** Set while placement is to be skipped. */
    public boolean skipPlacement;
    private LayoutResult measureResult;

    protected LayoutNodeBase(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract void ensureLayoutDelegate();

    public abstract Placeable getLayoutDelegate();

    public abstract ModifierElement getModifierNode();

    public abstract Size measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    public abstract int alignmentLinePosition(Alignment line);

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract void placeAtWithLayer(long position, float zIndex, Paint layer);

    public abstract void performDraw(Canvas canvas, Paint layer);

    public void applyConstraints(long constraints) {
        this.constraints = constraints;
    }

    public LayoutResult getMeasureResult() {
        // Null until setMeasureResult first runs, so reading before measuring throws instead of
        // returning an empty size.
        if (measureResult == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return measureResult;
    }

    public void setMeasureResult(LayoutResult result) {
        measureResult = result;
        // Width goes in the high 32 bits; height is masked so a negative int cannot sign-extend
        // over the width. Example: 100 by 50 packs to (100L << 32) | 50.
        measuredSize = ((long) result.getWidth() << 32) | (result.getHeight() & 0xFFFFFFFFL);
    }

    /** Nothing in this tree listens for remeasuring. */
    public void onMeasured() {}

    /** Nothing in this tree listens for placement. */
    public void onPlaced() {}

    /**
     * Records the placement inputs only; nothing is measured, laid out or drawn here.
     */
    public void placeSelf(long position, float zIndex, Function1 layerBlock, Paint layer) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.layer = layer;
    }

    /** Draws this coordinator's content at its position. */
    public void draw(Canvas canvas, Paint layer) {
        // Shifting right takes the high half as x and the int cast keeps its sign; casting the
        // whole long to int keeps the low half as y.
        float x = (int) (position >> 32);
        float y = (int) position;
        canvas.translate(x, y);
        performDraw(canvas, layer);
        // Undoes the shift so whatever draws next on this canvas starts from the same origin.
        // Without it, offsets would pile up across siblings. Example: position (10L << 32) | 20
        // translates by (10, 20) and then back by (-10, -20).
        canvas.translate(-x, -y);
    }
}
