package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The alignment of a spaced arrangement: where content of a size goes when the children leave
 * room (size, layout direction) -> offset. Case 1 aligns to the start.
 */
public final class ArrangementAlignment implements Function2<Integer, LayoutDirection, Integer> {
    public final int kind;

    public ArrangementAlignment(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown alignment " + kind);
        }
        return Alignments.start.align(0, size, layoutDirection);
    }
}
