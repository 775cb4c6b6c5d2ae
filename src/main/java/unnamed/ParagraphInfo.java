/*
 * Records where one paragraph sits inside a larger text. It stores the paragraph's character
 * range, its line range, and its vertical span from top to bottom. The methods convert between the
 * paragraph's local coordinates and the enclosing ones. They shift offsets vertically by top and
 * shift character indices and packed ranges by startIndex.
 */
package unnamed;

public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(final Paragraph paragraph, final int startIndex, final int endIndex, final int startLineIndex, final int endLineIndex, final float top, final float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // The offset (x, y) is packed into a long: x in the high 32 bits, y in the low 32 bits.
    public final OffsetVector translateTop(final OffsetVector offsetVector) {
        // The y part is top and the x part is 0, so the result is the same offset moved down by
        // top.
        return offsetVector.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL);
    }

    public final OffsetVector translateByNegativeTop(final OffsetVector offsetVector) {
        // Negating top undoes translateTop. For example, with top 40, a y of 100 becomes 60.
        final float offset = -this.top;
        return offsetVector.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(offset) & 0xFFFFFFFFL);
    }

    public final int toLocalIndex(int n) {
        // The index is first bounded by startIndex and endIndex through RangeMath.clamp, then made
        // relative to startIndex. For example, with startIndex 10, an in-range 15 gives 5.
        return RangeMath.clamp(n, this.startIndex, this.endIndex) - this.startIndex;
    }

    public final long mapOffset(final boolean b, final long n) {
        final long zero = PackedTextRange.ZERO;
        // When b is set, the ZERO range is returned unshifted instead of being moved by
        // startIndex.
        if (b && PackedTextRange.equalsPacked(n, zero)) {
            return zero;
        }
        final int startIndex = this.startIndex;
        // Both 32-bit halves are shifted by startIndex. For example, with startIndex 100, a range
        // holding 3 in the high half and 7 in the low half becomes 103 and 107 before
        // QueueNodeBase.packInts repacks them.
        return QueueNodeBase.packInts(startIndex + (int)(n >> 32), startIndex + (int)(n & 0xFFFFFFFFL));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParagraphInfo)) {
            return false;
        }
        final ParagraphInfo paragraphInfo = (ParagraphInfo)o;
        // The paragraph is compared by reference, not with equals. The floats use Float.compare,
        // so NaN equals NaN while 0.0 and -0.0 differ.
        return this.paragraph == paragraphInfo.paragraph && this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The paragraph hash and the four indices are folded with a factor of 31. top is then
        // mixed in through HashUtils.mixFloat, and the raw bits of bottom are added last.
        return Float.floatToIntBits(this.bottom) + HashUtils.mixFloat(this.top, (((((this.paragraph.hashCode() * 31 + this.startIndex) * 31) + this.endIndex) * 31 + this.startLineIndex) * 31 + this.endLineIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        // The text closes with ')' after the bottom value.
        return StringBuilders.endWithFloat(sb, this.bottom, ')');
    }
}
