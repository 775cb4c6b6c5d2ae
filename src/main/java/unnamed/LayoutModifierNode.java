/*
 * A layout node that wraps another node and sends measuring, intrinsic sizes and placing through
 * measurePolicy, passing itself and the wrapped node to each policy call. Placing records the
 * position, then places children from the stored measure result while the wrapped node's
 * placingForAlignment mirrors this node's. Drawing delegates to the wrapped node and, when the
 * owner asks for layout bounds, outlines this node if its size or the wrapped offset differs. A
 * LayoutDelegate exists from construction under a lookahead root, or after ensureLayoutDelegate,
 * and answers alignment line queries when present.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LayoutModifierNode extends LayoutNodeBase {

    public static final PaintWrapper BOUNDS_PARAMS;

    static {
        // Shared paint for the layout-bounds outline drawn in performDraw, using the highlight
        // colour, full alpha and a 1-pixel stroke.
        final PaintWrapper params = CommonHelpers.createPaint();
        params.setColor(ColorValue.HIGHLIGHT);
        params.setAlpha(1.0F);
        params.setStrokeWidth(1);
        BOUNDS_PARAMS = params;
    }

    public QueueNode measurePolicy;
    public LayoutDelegate layoutDelegate;

    public LayoutModifierNode(final LayoutNode layoutNode, final QueueNode measurePolicy) {
        super(layoutNode);
        this.measurePolicy = measurePolicy;
        this.layoutDelegate = layoutNode.lookaheadRoot != null ? new LayoutDelegate(this) : null;
        // A policy whose node has bit 0x200 set in kindSet is rejected at construction; after the
        // report, throw null raises a NullPointerException.
        if ((((ModifierElement) measurePolicy).node.kindSet & 0x200) != 0) {
            ErrorLogger.reportError();
            throw null;
        }
    }

    @Override
    public final void ensureLayoutDelegate() {
        if (this.layoutDelegate == null) this.layoutDelegate = new LayoutDelegate(this);
    }

    @Override
    public final Placeable getLayoutDelegate() {
        return this.layoutDelegate;
    }

    @Override
    public final int minIntrinsicWidth(final int size) {
        final QueueNode policy = this.measurePolicy;
        final LayoutNodeBase wrappedNode = this.wrapped;
        // getClass() forces a NullPointerException when wrapped is null, before the policy is
        // called. The other intrinsic methods and measure do the same.
        wrappedNode.getClass();
        return policy.minIntrinsicWidth(this, wrappedNode, size);
    }

    @Override
    public final ModifierElement getModifierNode() {
        return ((ModifierElement) this.measurePolicy).node;
    }

    @Override
    public final void placeAt(final long position, final float zIndex, final Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock, null);
        this.invalidateLayer();
    }

    @Override
    public final void placeAtWithLayer(final long position, final float zIndex, final Paint layer) {
        this.placeSelf(position, zIndex, null, layer);
        this.invalidateLayer();
    }

    @Override
    public final void performDraw(final Canvas canvas, final Paint layer) {
        final LayoutNodeBase wrappedNode = this.wrapped;
        wrappedNode.getClass();
        wrappedNode.draw(canvas, layer);
        if (((Flags) NodeOwnerUtil.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            final LayoutNodeBase boundsNode = this.wrapped;
            if (boundsNode != null && (!IntSizes.equal(this.measuredSize, boundsNode.measuredSize) || !Offsets.equal(boundsNode.position, 0L))) {
                final long size = this.measuredSize;
                // measuredSize packs the width in the high 32 bits and the height in the low 32.
                // The half-pixel inset keeps the 1-pixel stroke inside, so 100x40 gives a
                // rectangle from 0.5,0.5 to 99.5,39.5.
                canvas.drawRect(0.5f, 0.5f, (int) (size >> 32) - 0.5f, (int) (size & 0xFFFFFFFFL) - 0.5f, LayoutModifierNode.BOUNDS_PARAMS);
            }
        }
    }

    @Override
    public final int minIntrinsicHeight(final int size) {
        final QueueNode policy = this.measurePolicy;
        final LayoutNodeBase wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return policy.minIntrinsicHeight(this, wrappedNode, size);
    }

    @Override
    public final int alignmentLinePosition(final Alignment alignment) {
        final Placeable delegate = this.layoutDelegate;
        if (delegate != null){
            final Table lines = delegate.alignmentLines;
            // Looks the line up in the delegate's table. An absent line gives Integer.MIN_VALUE
            // rather than the default position.
            final int index = lines.indexOf(alignment);
            if (index >= 0) {
                final int[] values = lines.values;
                return values[index];
            }
            return Integer.MIN_VALUE;
        }
        return Measures.defaultPosition(this, alignment);
    }

    @Override
    public final int maxIntrinsicWidth(final int size) {
        final QueueNode policy = this.measurePolicy;
        final LayoutNodeBase wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return policy.maxIntrinsicWidth(this, wrappedNode, size);
    }

    public final void invalidateLayer() {
        // While skipPlacement is set, nothing is placed. Otherwise the flag is copied to the
        // wrapped node only for the duration of placeChildren and then reset to false.
        if (this.skipPlacement) return;
        this.onPlaced();
        final Layout wrappedLayout = this.wrapped;
        wrappedLayout.getClass();
        wrappedLayout.placingForAlignment = this.placingForAlignment;
        this.getMeasureResult().placeChildren();
        wrappedLayout.placingForAlignment = false;
    }

    public final void setMeasurePolicy(final QueueNode another) {
        // Only a different policy with bit 0x200 is refused, which leaves the old one in place; an
        // equal policy is stored even if the bit is set.
        if (!another.equals(this.measurePolicy) && (((ModifierElement) another).node.kindSet & 0x200) != 0x0) {
            ErrorLogger.reportError();
            return;
        }
        this.measurePolicy = another;
    }

    @Override
    public final int maxIntrinsicHeight(final int size) {
        final QueueNode policy = this.measurePolicy;
        final LayoutNodeBase wrappedNode = this.wrapped;
        wrappedNode.getClass();
        return policy.maxIntrinsicHeight(this, wrappedNode, size);
    }

    @Override
    public final Size measure(final long constraints) {
        // Constraints are recorded before the policy measures, and the result is stored before
        // onMeasured runs. The node itself is returned as the Size.
        this.applyConstraints(constraints);
        final QueueNode policy = this.measurePolicy;
        final LayoutNodeBase wrappedNode = this.wrapped;
        wrappedNode.getClass();
        this.setMeasureResult(policy.measure(this, wrappedNode, constraints));
        onMeasured();
        return this;
    }
}
