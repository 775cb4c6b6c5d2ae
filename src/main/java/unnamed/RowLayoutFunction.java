/*
 * Placement step for a row of measured items, run against a Placer. It puts the top item at the
 * origin, centres the start and end items vertically at the two edges, and places the item held in
 * the alignment box at a spot blended by bias between a resting and a collapsed position. It then
 * places the center, content, prefix and trailing items using FieldLayout.verticalOffset and puts
 * the bottom item below the content area, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.math.MathKt;

public final class RowLayoutFunction implements UnaryFunction {
    public final FieldLayout layoutInfo;
    public final int width;
    public final int height;
    public final MeasuredItem startItem;
    public final MeasuredItem endItem;
    public final MeasuredItem centerItem;
    public final MeasuredItem trailingItem;
    public final MeasuredItem contentItem;
    public final ObjectBox alignment;
    public final MeasuredItem prefixItem;
    public final MeasuredItem topItem;
    public final MeasuredItem bottomItem;
    public final DensityScope density;
    public final float bias;

    public RowLayoutFunction(
            FieldLayout info,
            int width,
            int height,
            MeasuredItem start,
            MeasuredItem end,
            MeasuredItem center,
            MeasuredItem trailing,
            MeasuredItem content,
            ObjectBox alignment,
            MeasuredItem prefix,
            MeasuredItem top,
            MeasuredItem bottom,
            DensityScope density,
            float bias) {
        this.layoutInfo = info;
        this.width = width;
        this.height = height;
        this.startItem = start;
        this.endItem = end;
        this.centerItem = center;
        this.trailingItem = trailing;
        this.contentItem = content;
        this.alignment = alignment;
        this.prefixItem = prefix;
        this.topItem = top;
        this.bottomItem = bottom;
        this.density = density;
        this.bias = bias;
    }

    @Override
    public final Object invoke(Object otherDimension) {
        Placer layoutContext = (Placer) otherDimension;
        // The aligned item is read from the box on each call and may be null; every use is either
        // guarded or handed to verticalOffset.
        MeasuredItem alignedItem = (MeasuredItem) this.alignment.element;
        DensityScope densityScope = this.density;
        float dimen1dp = densityScope.getDensity();
        LayoutDirection layoutDirection = densityScope.getLayoutDirection();
        FieldLayout info = this.layoutInfo;
        float dimen12dp = densityScope.toPx(info.iconGap);
        AlignmentSpec alignmentSpec = info.alignment;
        PaddingSpec content = info.contentPadding;

        Placer.placeAt(layoutContext, this.topItem, 0, 0);
        MeasuredItem bottom = this.bottomItem;
        int bottomHeight = bottom != null ? bottom.height : 0;
        // The width field serves as the vertical extent here: contentHeight is that value minus
        // the bottom item's height, e.g. 120 − 20 = 100, or the full 120 with no bottom item.
        int contentHeight = width - bottomHeight;

        // Top padding converted to pixels and rounded; it is the aligned item's resting y when the
        // item is not centred, and it is passed to verticalOffset.
        int startPadding = MathKt.roundToInt(content.top * dimen1dp);

        MeasuredItem start = this.startItem;
        if (start != null) {
            // Centred within contentHeight: a 24-pixel item in 100 gets y = round(76 / 2) = 38.
            int startY = Math.round((contentHeight - start.height) / 2.0f * 1.0f);
            Placer.placeRelativeAt(layoutContext, start, 0, startY);
        }

        // The height field is the horizontal extent; end and trailing items are placed against it.
        int availableWidth = this.height;
        MeasuredItem end = this.endItem;
        if (alignedItem != null) {
            int topPlacement = info.centerVertically
                    ? Math.round((contentHeight - alignedItem.height) / 2.0f * 1.0f)
                    : startPadding;
            // The collapsed y puts half of the item above y = 0; a 16-pixel item gets -8.
            int collapsedPlacement = -(alignedItem.height / 2);
            float fraction = bias;
            int verticalPlacement = Interpolation.lerpInt(fraction, topPlacement, collapsedPlacement);

            float startGapPx = ContentFunctions.startPadding(content, layoutDirection) * dimen1dp;
            float endGapPx = ContentFunctions.endPadding(content, layoutDirection) * dimen1dp;

            float startGapWithDecoration;
            if (start == null) {
                startGapWithDecoration = startGapPx;
            } else {
                float sWidth = start.width;
                // With a start item, the gap is its width plus whatever start padding remains
                // after the icon gap, floored at 0; e.g. width 48, padding 16 and gap 12 give 52,
                // while padding 8 gives 48.
                float sPadding = startGapPx - dimen12dp;
                if (sPadding < 0) {
                    sPadding = 0;
                }
                startGapWithDecoration = sWidth + sPadding;
            }

            float endGapWithDecoration;
            if (end == null) {
                endGapWithDecoration = endGapPx;
            } else {
                float eWidth = end.width;
                float ePadding = endGapPx - dimen12dp;
                if (ePadding < 0) {
                    ePadding = 0;
                }
                endGapWithDecoration = eWidth + ePadding;
            }

            float leadingPadding;
            float trailingPadding;
            // In Ltr both paddings come from the start side; in any other direction both come from
            // the end side.
            leadingPadding = (layoutDirection == LayoutDirection.Ltr) ? startGapPx : endGapPx;
            trailingPadding = (layoutDirection == LayoutDirection.Ltr) ? startGapWithDecoration : endGapWithDecoration;

            // The x position blends two candidates by bias: the spec's horizontal alignment within
            // the width minus the decorated gaps, shifted by trailingPadding, and the fallback
            // alignment within the width minus the plain gaps, shifted by leadingPadding.
            layoutContext.placeLayered(alignedItem, MathKt.roundToInt(Interpolation.lerp(
                    alignmentSpec.horizontal.align(alignedItem.width, availableWidth - MathKt.roundToInt(startGapWithDecoration + endGapWithDecoration), layoutDirection) + trailingPadding,
                    AlignmentUtil.fallback(alignmentSpec).align(alignedItem.width, availableWidth - MathKt.roundToInt(startGapPx + endGapPx), layoutDirection) + leadingPadding,
                    fraction)), verticalPlacement, 0.0F);
        }

        MeasuredItem center = this.centerItem;
        if (center != null) {
            Placer.placeRelativeAt(layoutContext, center, start != null ? start.width : 0,
                    FieldLayout.verticalOffset(0, info, contentHeight, startPadding, alignedItem, center));
        }
        // Content and prefix share this x, the combined width of the start and center items, e.g.
        // 48 + 30 = 78.
        int contentX = (start != null ? start.width : 0) + (center != null ? center.width : 0);
        MeasuredItem contentPlaceable = this.contentItem;
        Placer.placeRelativeAt(layoutContext, contentPlaceable, contentX,
                FieldLayout.verticalOffset(0, info, contentHeight, startPadding, alignedItem, contentPlaceable));
        MeasuredItem prefix = this.prefixItem;
        if (prefix != null) {
            Placer.placeRelativeAt(layoutContext, prefix, contentX,
                    FieldLayout.verticalOffset(0, info, contentHeight, startPadding, alignedItem, prefix));
        }
        MeasuredItem trailing = this.trailingItem;
        if (trailing != null) {
            // Trailing sits against the end item: 300 − 48 − 20 = 232 for an end of 48 and a
            // trailing item of 20.
            Placer.placeRelativeAt(layoutContext, trailing, availableWidth - (end != null ? end.width : 0) - trailing.width,
                    FieldLayout.verticalOffset(0, info, contentHeight, startPadding, alignedItem, trailing));
        }
        if (end != null) {
            int endCenterPlacement = Math.round((contentHeight - end.height) / 2.0f * 1.0f);
            Placer.placeRelativeAt(layoutContext, end, availableWidth - end.width, endCenterPlacement);
        }
        if (bottom != null) {
            // The bottom item starts where the content area ends, at y = contentHeight.
            Placer.placeRelativeAt(layoutContext, bottom, 0, contentHeight);
        }

        return Unit.INSTANCE;
    }
}
