/*
 * Two strategies over ranges packed with the start in the high 32 bits and the end in the low 32.
 */
package unnamed;

/** The selection adjustments: none, or to whole words. */
public final class Adjustments {
    private Adjustments() {}

    public static final AdjustmentMode NONE = (layout, raw) -> raw;

    /** Each end widened to the word it is in; a backwards range stays backwards. */
    public static final AdjustmentMode WORD = (layout, raw) -> {
        int start = (int) (raw >> 32);
        int end = (int) raw;
        boolean reversed = start > end;
        long first = layout.wordBoundary(Math.min(start, end));
        long last = layout.wordBoundary(Math.max(start, end));
        // The word start comes from the lower end and the word end from the upper. Raw 10 to 3,
        // with wordBoundary giving 0 to 5 at 3 and 8 to 12 at 10, returns 12 to 0.
        int from = (int) (first >> 32);
        int to = (int) last;
        return reversed ? RangePacking.pack(to, from) : RangePacking.pack(from, to);
    };
}
