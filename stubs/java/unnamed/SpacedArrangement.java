package unnamed;

/** Renderer stand-in for Compose's Arrangement.spacedBy: a fixed gap (dp) between children, aligned by the given function. */
public class SpacedArrangement {
    public final float space;
    public final boolean rtlMirror;
    public final ArrangementAlignment alignment;

    public SpacedArrangement(float space, boolean rtlMirror, ArrangementAlignment alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
