/*
 * A measured page of items that have main-axis offsets, with visible head and tail counts,
 * viewport bounds, a scroll offset and its companion item lists. Width, height, alignment lines,
 * placement and coordinates all delegate to the wrapped measureResult. copyWithScroll tries to
 * apply a small scroll by shifting the already measured items in place, and returns null whenever
 * any of its checks fails. getSize packs the delegated width and height into one long.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Map;

public final class MeasuredPage implements LayoutResult {
  public final int totalItemCount;
  public final float scrollOffset;
  public final List items;
  public final int headCount;
  public final MeasuredItem firstItem;
  public final AnimationScope animationScope;
  public final MeasuredItem lastItem;
  public final LayoutOrientation orientation;
  public final int tailCount;
  public final int viewportStart;
  public final LayoutResult measureResult;
  public final List headItems;
  public final ItemAnimations animations;
  public final int spacing;
  public final PageLayoutInfo layoutInfo;
  public final long contentOffset;
  public final boolean isLookingAhead;
  public final boolean reverseLayout;
  public final List tailItems;
  public final int itemSpacing;
  public final int viewportEnd;

  public MeasuredPage(List items, int headCount, int tailCount, int itemSpacing, LayoutOrientation orientation, int viewportStart, int viewportEnd, int spacing, MeasuredItem firstItem, MeasuredItem lastItem, float scrollOffset, int totalItemCount, boolean reverseLayout, PageLayoutInfo layoutInfo, LayoutResult measureResult, boolean isLookingAhead, List headItems, List tailItems, ItemAnimations animations, AnimationScope animationScope, long contentOffset) {
    this.items = items;
    this.headCount = headCount;
    this.tailCount = tailCount;
    this.itemSpacing = itemSpacing;
    this.orientation = orientation;
    this.viewportStart = viewportStart;
    this.viewportEnd = viewportEnd;
    this.spacing = spacing;
    this.firstItem = firstItem;
    this.lastItem = lastItem;
    this.scrollOffset = scrollOffset;
    this.totalItemCount = totalItemCount;
    this.reverseLayout = reverseLayout;
    this.layoutInfo = layoutInfo;
    this.measureResult = measureResult;
    this.isLookingAhead = isLookingAhead;
    this.headItems = headItems;
    this.tailItems = tailItems;
    this.animations = animations;
    this.animationScope = animationScope;
    this.contentOffset = contentOffset;
  }

  /**
   * Builds an empty page: no items, no first or last item, zero scroll offset and total, not
   * reversed and not looking ahead. copyWithScroll on such a page always returns null because
   * items is empty.
   */
  public MeasuredPage(int headCount, int tailCount, int itemSpacing, LayoutOrientation orientation, int viewportStart, int viewportEnd, int spacing, PageLayoutInfo layoutInfo, LayoutResult measureResult, ItemAnimations animations, AnimationScope animationScope, long contentOffset) {
    this(EmptyList.INSTANCE, headCount, tailCount, itemSpacing, orientation, viewportStart, viewportEnd, spacing, null, null, 0.0f, 0, false, layoutInfo, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, animations, animationScope, contentOffset);
  }

  @Override // unnamed.LayoutResult
  public final Map getAlignmentLines() {
    return this.measureResult.getAlignmentLines();
  }

  @Override // unnamed.LayoutResult
  public final void onPlaced() {
    this.measureResult.onPlaced();
  }

  @Override // unnamed.LayoutResult
  public final int getHeight() {
    return this.measureResult.getHeight();
  }

  @Override // unnamed.LayoutResult
  public final PlacementCoordinates getCoordinates() {
    return this.measureResult.getCoordinates();
  }

  // Returns a copy shifted by the given scroll offset, or null if the shift cannot be applied in place.
  public final MeasuredPage copyWithScroll(int offset) {
    float fraction;
    MeasuredItem firstVisible;
    int visibleCount = this.headCount + this.tailCount;
    // Lookahead pages and pages with no items are never shifted.
    if (this.isLookingAhead || this.items.isEmpty()) {
      return null;
    }
    int newTotal = this.totalItemCount - offset;
    // newTotal must stay within 0 to visibleCount - 1. For example, headCount 2 and tailCount 3
    // give visibleCount 5, and totalItemCount 4 with offset 2 gives newTotal 2, which passes.
    if (newTotal < 0 || newTotal >= visibleCount || (firstVisible = this.firstItem) == null) {
      return null;
    }
    if (visibleCount != 0) {
      // Continuing the example, fraction is 2 / 5 = 0.4.
      fraction = (float) offset / visibleCount;
    }
    else fraction = 0.0F;
    float newScrollOffset = this.scrollOffset - fraction;
    MeasuredItem lastVisible = this.lastItem;
    if (lastVisible != null) {
      // The adjusted offset must lie strictly between -0.5 and 0.5. With scrollOffset 0.3 the
      // example gives -0.1 and continues, while scrollOffset -0.2 would give -0.6 and return null.
      if (newScrollOffset >= 0.5f || newScrollOffset <= -0.5f) {
        return null;
      }
      List list = this.items;
      MeasuredItem head = (MeasuredItem) CollectionsKt.first(list);
      MeasuredItem tail = (MeasuredItem) CollectionsKt.last(list);
      int end = this.viewportEnd;
      int start = this.viewportStart;
      // For a negative offset, the smaller of head.mainAxisOffset + visibleCount - start and
      // tail.mainAxisOffset + visibleCount - end must exceed -offset. Otherwise, the smaller of
      // start - head.mainAxisOffset and end - tail.mainAxisOffset must exceed offset. For example,
      // start 100 with head at 40 and end 300 with tail at 280 give min(60, 20) = 20, so only
      // offsets up to 19 pass.
      if (offset < 0) {
        if (Math.min(head.mainAxisOffset + visibleCount - start, tail.mainAxisOffset + visibleCount - end) <= (-offset)) {
          return null;
        }
      } else if (Math.min(start - head.mainAxisOffset, end - tail.mainAxisOffset) <= offset) {
        return null;
      }
      // Shifting begins only after every check has passed, so a null return leaves the items
      // untouched. The shift changes the MeasuredItem objects in place, and the returned page
      // shares these same lists with this one.
      int itemCount = this.items.size();
      for (int index = 0; index < itemCount; index++) {
        ((MeasuredItem) this.items.get(index)).shift(offset);
      }
      int headItemCount = this.headItems.size();
      for (int index = 0; index < headItemCount; index++) {
        ((MeasuredItem) this.headItems.get(index)).shift(offset);
      }
      int tailItemCount = this.tailItems.size();
      for (int index = 0; index < tailItemCount; index++) {
        ((MeasuredItem) this.tailItems.get(index)).shift(offset);
      }
      // Any positive offset marks the copy as reversed, even when reverseLayout was false.
      boolean reverse = this.reverseLayout || offset > 0;
      return new MeasuredPage(this.items, this.headCount, this.tailCount, this.itemSpacing, this.orientation, this.viewportStart, this.viewportEnd, this.spacing, firstVisible, lastVisible, newScrollOffset, newTotal, reverse, this.layoutInfo, this.measureResult, this.isLookingAhead, this.headItems, this.tailItems, this.animations, this.animationScope, this.contentOffset);
    }
    // Reached only when lastItem is null, before any item has been shifted.
    return null;
  }

  // Packs width into the high 32 bits and height into the low 32 bits.
  public final long getSize() {
    // For example, width 100 and height 50 give (100L << 32) | 50. The mask keeps a negative
    // height from sign-extending into the width bits.
    LayoutResult result = this.measureResult;
    return ((long) result.getWidth() << 32) | (result.getHeight() & 4294967295L);
  }

  @Override // unnamed.LayoutResult
  public final int getWidth() {
    return this.measureResult.getWidth();
  }
}
